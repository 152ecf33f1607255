/*
 * Renders ActivityBean rows for the activity list. Each row shows the title, the subtitle, up to
 * two content lines with a styled price and a count of any further content entries; for list type
 * 1 it also shows a joined or new tag. The adapter reads the list it was given without copying it,
 * so the owner's changes appear after a notify call. Each holder looks up its views once in its
 * constructor, and bind fills them for each item.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.ActivityBean;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ActivityBean> activities;
    /**
     * The list type from the fragment; only type 1 touches the join and new tags.
     */
    private int type;

    public ActivityAdapter(List<ActivityBean> activities, int type) {
        this.activities = activities;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_list_layout, parent, false);
        return new ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityBean activityBean = activities.get(holder.getAdapterPosition());
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).bind(activityBean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return activities != null ? activities.size() : 0;
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.text_sub_title)
        TextView mTextSubTitle;
        @BindView(R.id.text_content1)
        TextView mTextContent1;
        @BindView(R.id.text_content2)
        TextView mTextContent2;

        @BindView(R.id.text_price1)
        TextView mTextPrice1;
        @BindView(R.id.layout_content2)
        FrameLayout mLayoutContent2;
        @BindView(R.id.text_price2)
        TextView mTextPrice2;
        @BindView(R.id.text_more)
        TextView mTextMore;
        @BindView(R.id.text_new)
        TextView mTextNew;
        @BindView(R.id.text_join)
        TextView mTextJoin;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ActivityBean activityBean) {
            mTextTitle.setText(activityBean.getTitle());
            mTextSubTitle.setText(activityBean.getSubTitle());
            bindContent(activityBean);
            bindJoinTag(activityBean);
        }

        private void bindContent(ActivityBean activityBean) {
            // Zero width with weight 1 lets a name take the row width left beside its price; both
            // name views share this one params object.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // The first content entry fills line one and its price. With no entries both are
            // hidden, because a recycled holder may still show an earlier row's values.
            if (activityBean.getContent().size() > 0) {
                mTextContent1.setVisibility(View.VISIBLE);
                mTextPrice1.setVisibility(View.VISIBLE);
                mTextContent1.setText(activityBean.getContent().get(0).getName());
                mTextContent1.setLayoutParams(params);
                setPriceText(mTextPrice1, activityBean.getContent().get(0).getPrice());
            } else {
                mTextContent1.setVisibility(View.GONE);
                mTextPrice1.setVisibility(View.GONE);
            }
            // The second entry shows or hides its whole container, price included.
            if (activityBean.getContent().size() > 1) {
                mLayoutContent2.setVisibility(View.VISIBLE);
                mTextContent2.setText(activityBean.getContent().get(1).getName());
                mTextContent2.setLayoutParams(params);
                setPriceText(mTextPrice2, activityBean.getContent().get(1).getPrice());
            } else {
                mLayoutContent2.setVisibility(View.GONE);
            }
            // Entries past the second are only counted: 5 entries show two lines and a count of 3.
            if (activityBean.getContent().size() > 2) {
                mTextMore.setVisibility(View.VISIBLE);
                mTextMore.setText("还有更多" + (activityBean.getContent().size() - 2) + "项服务");
            } else {
                mTextMore.setVisibility(View.GONE);
            }
        }

        // Tags are only shown for list type 1
        private void bindJoinTag(ActivityBean activityBean) {
            if (type == 1) {
                // Joined takes priority over new, so an activity that is both attended and new
                // shows only the join tag.
                if (activityBean.isAttend()) {
                    mTextJoin.setVisibility(View.VISIBLE);
                    mTextNew.setVisibility(View.GONE);
                } else if (activityBean.isNewActivity()) {
                    mTextJoin.setVisibility(View.GONE);
                    mTextNew.setVisibility(View.VISIBLE);
                } else {
                    mTextJoin.setVisibility(View.GONE);
                    mTextNew.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Appends " ￥" and the price after the fixed label, then colors that part and sets it to
         * 15dp. For example, a price of "99" styles " ￥99" from the label's end to the end of the
         * text; a null price prints as "null".
         */
        private void setPriceText(TextView textView, String price) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("结算价");
            int start = builder.length();
            builder.append(" ￥");
            builder.append(String.valueOf(price));
            int endIndex = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4900")), start, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(15, true), start, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }
}
