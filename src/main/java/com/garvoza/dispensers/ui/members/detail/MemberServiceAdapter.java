/*
 * Shows a member's service cards as rows in a RecyclerView. The adapter reads a list it was given
 * and does not own; the caller fills that list and calls notifyDataSetChanged. Each row is
 * inflated from item_detail_service and filled by ServicesItemViewHolder.bind, which sets name,
 * price and validity. It then rebuilds a sub-list of child views, one per service left on the
 * card, showing each service's remaining count.
 */
package com.garvoza.dispensers.ui.members.detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DensityUtils;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.CardInfosBean;

import java.util.List;

/**
 * @类描述: 会员服务的列表
 */

public class MemberServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller keeps, so changes the caller makes show up after a notify
     * call.
     */
    private List<CardInfosBean> mServices;

    public MemberServiceAdapter(List<CardInfosBean> services) {
        mServices = services;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_service, parent, false);
        return new ServicesItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item index is read from the holder rather than from the position argument.
        int adapterPosition = holder.getAdapterPosition();
        ((ServicesItemViewHolder) holder).bind(mServices.get(adapterPosition));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mServices == null ? 0 : mServices.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class ServicesItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_price)
        TextView mTextPrice;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.layout_card_content)
        LinearLayout mLayoutCardContent;

        public ServicesItemViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated view binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(CardInfosBean service) {
            mTextName.setText(service.getCardName());
            // The price is shown only when it is non-empty and not the literal text "null". "30"
            // shows as "￥30". A recycled row is cleared first.
            mTextPrice.setText("");
            if (!TextUtils.isEmpty(service.getCardPrice()) && !"null".equals(service.getCardPrice())) {
                mTextPrice.setText("￥" + service.getCardPrice());
            }
            mTextTime.setText(service.getCardValidity());
            LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());
            List<CardInfosBean.CardContentBean> cardContent = service.getCardContent();
            // A recycled row still holds the children of the card it last showed, so they are
            // removed before the new ones are added.
            mLayoutCardContent.removeAllViews();
            for (CardInfosBean.CardContentBean cardContentBean : cardContent) {
                // Inflated without a parent, so the root's layout params from XML are not applied;
                // params are set explicitly below instead.
                View childView = layoutInflater.inflate(R.layout.layout_item_card_detail, null);
                TextView text_num = (TextView) childView.findViewById(R.id.text_num);
                TextView text_content = (TextView) childView.findViewById(R.id.text_content);
                // A surplus count of 3 shows as "3次".
                text_num.setText(cardContentBean.getSurplusCount() + "次");
                text_content.setText(cardContentBean.getServiceName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 2dp above and below each child, converted to pixels for the current screen
                // density.
                layoutParams.setMargins(0, DensityUtils.dp2px(itemView.getContext(), 2.0F),
                        0, DensityUtils.dp2px(itemView.getContext(), 2.0F));
                childView.setLayoutParams(layoutParams);
                mLayoutCardContent.addView(childView);
            }
        }

    }
}
