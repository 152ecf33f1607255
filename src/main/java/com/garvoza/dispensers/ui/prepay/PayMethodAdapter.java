/*
 * Shows a list of pay methods as RecyclerView rows, each with a title, an icon loaded from the
 * bean's icon value, and a checked or unchecked mark. The selection is a single pay-method code
 * held in the adapter, not a row index. A row is drawn checked when its bean's payMethod equals
 * that code, so a code matching no row leaves every row unchecked, and a code shared by two rows
 * checks both. setSelectedPayMethod does not redraw anything, so the caller must notify the
 * adapter afterwards.
 */
package com.garvoza.dispensers.ui.prepay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.PayMethodBean;

import image.ImageLoader;

import java.util.List;

/**
 * 支付方式 列表Adapter
 */

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder> {

    private Context context;
    /**
     * Pay-method code compared against each bean's payMethod; it stays 0 until a caller sets it.
     */
    private int selectedPayMethod;
    private List<PayMethodBean> payMethods;

    public static class PayMethodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pay_method_icon)
        ImageView mIvPayMethodIcon;

        @BindView(R.id.tv_pay_method_name)
        TextView mTvPayMethodName;

        @BindView(R.id.iv_check_status)
        ImageView mIvCheckStatus;

        public PayMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSelectedPayMethod(int selectedPayMethod) {
        this.selectedPayMethod = selectedPayMethod;
    }

    /**
     * Keeps the caller's list object rather than a copy, so edits the caller makes to it appear
     * after a notify call.
     */
    public PayMethodAdapter(Context context, List<PayMethodBean> payMethods) {
        this.payMethods = payMethods;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public PayMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayMethodViewHolder(View.inflate(context, R.layout.item_list_pay_method_layout, null));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(PayMethodViewHolder holder, int position) {
        // Takes the holder's current adapter position instead of the position argument.
        int adapterPosition = holder.getAdapterPosition();
        PayMethodBean payMethodBean = payMethods.get(adapterPosition);
        holder.mTvPayMethodName.setText(payMethodBean.title);
        ImageLoader.with(context).display(payMethodBean.icon, holder.mIvPayMethodIcon);

        if (payMethodBean.payMethod == selectedPayMethod) {
            holder.mIvCheckStatus.setImageResource(R.drawable.icon_pay_method_checked);
        } else {
            holder.mIvCheckStatus.setImageResource(R.drawable.icon_pay_method_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return payMethods == null ? 0 : payMethods.size();
    }
}
