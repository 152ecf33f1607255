/*
 * RecyclerView adapter that lists recharge discount beans, one row each. Each row shows the top-up
 * amount and the bonus amount in separate text views. Rows have no click handling, and
 * getItemCount returns zero for a null list.
 */
package ui.marketing.cards;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;

import java.util.List;

public class RechargeDiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RechargeDiscountBean> items;

    public RechargeDiscountAdapter(List<RechargeDiscountBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tool_top_up_layout, null, false);
        return new RechargeDiscountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looks up the bean by the holder's adapter position, not by the position argument.
        int pos = holder.getAdapterPosition();
        final RechargeDiscountBean bean = items.get(pos);
        ((RechargeDiscountViewHolder) holder).bind(bean);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class RechargeDiscountViewHolder extends RecyclerView.ViewHolder {

        private TextView topUpView;
        private TextView discountView;

        public RechargeDiscountViewHolder(View itemView) {
            super(itemView);
            topUpView = (TextView) itemView.findViewById(R.id.text_top_up);
            discountView = (TextView) itemView.findViewById(R.id.text_discount);
        }

        /**
         * Formats both amounts with the same pattern: a leading character and a 元 suffix. A top-up
         * of 100 with a discount of 20 shows "充100元" and "送20元".
         */
        public void bind(RechargeDiscountBean bean) {
            topUpView.setText(new StringBuilder().append("充").append(bean.getTopup()).append("元").toString());
            discountView.setText(new StringBuilder().append("送").append(bean.getDiscount()).append("元").toString());
        }
    }


}
