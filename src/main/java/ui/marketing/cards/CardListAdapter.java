/*
 * RecyclerView adapter that renders each card bean as a card item. Each card shows a title, a
 * styled line of included services, a validity period, a rule text, a price line and one shared
 * text set through setContentMaxText. The holder's bind does all the formatting and builds
 * spannable text for the service line and the price. The list passed in is used as is, and
 * getItemCount reports zero when it is null.
 */
package ui.marketing.cards;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.CardBean;
import com.garvoza.dispensers.rest.bean.CardSubContentBean;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CardBean> cards;
    /**
     * Shared by every row. A new value appears only on rows bound after it is set, because the
     * setter does not refresh the list.
     */
    private String contentMaxText;

    public CardListAdapter(List<CardBean> cards) {
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_tool_card_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        final CardBean bean = cards.get(pos);
        ((CardViewHolder) holder).bind(bean);
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled pool.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }


    public void setContentMaxText(String text) {
        this.contentMaxText = text;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView subTitleView;
        private TextView contentView;
        private TextView timeView;
        private TextView desView;
        private TextView contentMaxView;

        public CardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_title);
            subTitleView = (TextView) itemView.findViewById(R.id.text_sub_title);
            contentView = (TextView) itemView.findViewById(R.id.text_content);
            timeView = (TextView) itemView.findViewById(R.id.text_time);
            desView = (TextView) itemView.findViewById(R.id.text_des);
            contentMaxView = (TextView) itemView.findViewById(R.id.text_content_max);
        }

        /**
         * Fills every view from the bean on each bind, so nothing from a previous card carries
         * over.
         */
        public void bind(CardBean bean) {
            contentMaxView.setText(contentMaxText);
            titleView.setText(bean.getCommodityName());
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            // For each sub item, appends the name, then the count followed by 次, then the unit
            // price in parentheses followed by the 、 separator. Only the count part is colored.
            // Example: items (A, 2, 10) and (B, 1, 5) give "A2次(10元/次)、B1次(5元/次)、", with "2次" and
            // "1次" colored.
            for (CardSubContentBean subBean : bean.getSubContentList()) {
                if (subBean.getCommodityName() != null) {
                    contentBuilder.append(subBean.getCommodityName());
                }
                // start and end bracket only the count and 次, so the color span covers neither the
                // name nor the price.
                int start = contentBuilder.length();
                contentBuilder.append(String.valueOf(subBean.getCommodityNum())).append("次");
                int end = contentBuilder.length();

                contentBuilder.append("(").append(String.valueOf(subBean.getUnitPrice())).append("元/次)、");

                contentBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0077FB")), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Removes the final character, which is the trailing 、 left by the last item. An empty
            // list leaves the builder empty and skips this step.
            if (contentBuilder.length() > 0) {
                contentBuilder.delete(contentBuilder.length() - 1, contentBuilder.length());
            }
            contentView.setText(contentBuilder);

            timeView.setText(new StringBuilder().append("有效期").append(bean.getValidDay()).append("天").toString());

            desView.setText(bean.getRuleDesc());

            // An original price of zero means there is no comparison price, so only the current
            // price shows, e.g. "￥30".
            if (bean.getOrigPrice() == 0) {
                subTitleView.setText(new StringBuilder().append("￥").append(bean.getPrice()).toString());
            } else {
                // Otherwise builds "￥price ￥orig", e.g. "￥30 ￥50". The original price is struck
                // through, grayed and sized 12 in dp units, while the current price keeps the
                // view's own style.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("￥").append(String.valueOf(bean.getPrice()));
                builder.append(" ");
                int beforeStart = builder.length();
                builder.append("￥").append(String.valueOf(bean.getOrigPrice()));
                int beforeEnd = builder.length();
                builder.setSpan(new StrikethroughSpan(), beforeStart, beforeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")), beforeStart, beforeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(12, true), beforeStart, beforeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                subTitleView.setText(builder);
            }
        }
    }

}
