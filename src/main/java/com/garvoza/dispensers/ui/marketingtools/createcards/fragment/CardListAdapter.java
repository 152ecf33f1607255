/*
 * Shows card rows for one status, on sale or sold before, and lets the user move a card between
 * the two. setStatus picks one of two layouts and holders for every row. Each holder's bind writes
 * the title, sales count, item list, validity and price, and wires a button. When the user
 * confirms that button's dialog, it calls CardListPresenter.updateCardStatus. The list is the
 * fragment's own list object, so rows change when the fragment edits it and notifies the adapter.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.CardBean;
import com.garvoza.dispensers.rest.bean.CardSubContentBean;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * This is held by reference, not copied: CardListFragment fills and clears this same list and
     * then calls notifyDataSetChanged.
     */
    private List<CardBean> cards;

    private CardListPresenter presenter;

    /**
     * 1 在售  0 以前卖过
     */
    private int status ;

    public CardListAdapter(CardListPresenter presenter, List<CardBean> list) {
        this.presenter = presenter;
        this.cards = list;

    }

    /**
     * Must be called before the RecyclerView creates holders; holders already made keep the layout
     * of the old status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // The view type is ignored, so every row of this adapter uses the layout chosen by status.
        // A status of 1 means on sale; any other value gets the sold-before layout.
        if (status==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list_layout, parent, false);

            viewHolder = new OnSaleCardViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list_old_layout, parent, false);

            viewHolder = new OldCardViewHolder(view);
        }

        return viewHolder;

    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Reads the holder's current adapter position rather than the position argument.
        int realPosition = holder.getAdapterPosition();

        CardBean card = cards.get(realPosition);

        // At most one of the two checks can match, since the holder classes are unrelated.
        if (holder instanceof OnSaleCardViewHolder) {
            ((OnSaleCardViewHolder) holder).bind(card);

        }

        if (holder instanceof OldCardViewHolder) {
            ((OldCardViewHolder) holder).bind(card);

        }


    }


    @Override public int getItemCount() {
        // A null list counts as empty.
        return cards ==null?0: cards.size();
    }



    /**
     * Row for a card sold before; its reset button puts the card back on sale.
     */
    public class OldCardViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView saleNumView;

        private TextView subTitleView;

        private TextView contentView;

        private TextView timeView;

        private TextView resetButton;


        public OldCardViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.text_title);

            saleNumView = (TextView) itemView.findViewById(R.id.text_sale_num);

            subTitleView = (TextView) itemView.findViewById(R.id.text_sub_title);

            contentView = (TextView) itemView.findViewById(R.id.text_content);

            timeView = (TextView) itemView.findViewById(R.id.text_time);

            resetButton = (TextView) itemView.findViewById(R.id.btn_reset);

        }

        /**
         * Expects a non-null sub content list, since the for-each below would throw on null.
         */
        public void bind(final CardBean card) {


            titleView.setText(card.getCommodityName());

            saleNumView.setText("已购"+card.getCommoditySale());

            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Each sub item becomes its name, its count and "次、". For example, ("Wash",3) and
            // ("Wax",1) give "Wash3次、Wax1次、". A null name leaves only the count.
            for (CardSubContentBean sub : card.getSubContentList()){
                if(sub.getCommodityName()!=null){
                    builder.append(sub.getCommodityName());
                }
                builder.append(String.valueOf(sub.getCommodityNum()));

                builder.append("次、");

            }

            // Deletes the trailing "、", so the example ends as "Wash3次、Wax1次". An empty list skips
            // the delete.
            if(builder.length()>0){//删除最后的、
                builder.delete(builder.length()-1,builder.length());
            }

            contentView.setText(builder);

            timeView.setText("有效期"+card.getValidDay()+"天");

            // An original price of 0 means there is no crossed-out price to show.
            if(card.getOrigPrice() == 0){//没有划线价，直接显示

                subTitleView.setText("￥"+card.getPrice());

            }else {

                SpannableStringBuilder spb = new SpannableStringBuilder();

                spb.append("￥").append(String.valueOf(card.getPrice()));

                spb.append(" ");

                // start marks the first character of the original price. If the price text is
                // "99", the builder holds "￥99 ", so start is 4; appending "￥199" then makes end
                // 8.
                int start = spb.length();

                spb.append("￥").append(String.valueOf(card.getOrigPrice()));

                int end = spb.length();

                // The three spans strike through, grey and shrink to 12dp only the original price,
                // leaving the current price unstyled.
                spb.setSpan(new StrikethroughSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spb.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spb.setSpan(new AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                subTitleView.setText(spb);
            }

            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override @Instrumented public void onClick(View v) {

                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);

                    // The negative button passes a null listener, so 取消 only closes the dialog. 确定
                    // sends status 1 for this card's item id.
                    new AlertDialog.Builder(itemView.getContext())
                            .setMessage("确认重新卖这张卡了？")
                            .setTitle("提示")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override @Instrumented public void onClick(DialogInterface dialog, int which) {

                                    VdsAgent.onClick(this, dialog, which);

                                    presenter.updateCardStatus(card.getItemId(),1);

                                }
                            })
                            .show();

                    // Closes the trace opened on entry. show returns at once, so this runs before
                    // the user confirms.
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Row for a card on sale; its cancel button takes the card off sale.
     */
    public class OnSaleCardViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView saleNumView;

        private TextView subTitleView;

        private TextView contentView;

        private TextView timeView;

        private TextView cancelButton;



        public OnSaleCardViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.text_title);

            saleNumView = (TextView) itemView.findViewById(R.id.text_sale_num);

            subTitleView = (TextView) itemView.findViewById(R.id.text_sub_title);

            contentView = (TextView) itemView.findViewById(R.id.text_content);

            timeView = (TextView) itemView.findViewById(R.id.text_time);

            cancelButton = (TextView) itemView.findViewById(R.id.btn_cancel);

        }

        public void bind(final CardBean card) {


            titleView.setText(card.getCommodityName());

            saleNumView.setText("已购"+card.getCommoditySale());

            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (CardSubContentBean sub : card.getSubContentList()){
                if(sub.getCommodityName()!=null){
                    builder.append(sub.getCommodityName());
                }
                // start is taken after the name, so only the count and "次" are coloured; end stops
                // one short to leave "、" plain. With "Wash" appended, start is 4. Appending "3次、"
                // makes the length 7, so end is 6 and the span covers "3次".
                int start = builder.length();
                builder.append(String.valueOf(sub.getCommodityNum()));

                builder.append("次、");

                int end = builder.length() - 1;
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0077FB")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            if(builder.length()>0){//删除最后的、
                builder.delete(builder.length()-1,builder.length());
            }

            contentView.setText(builder);

            timeView.setText("有效期"+card.getValidDay()+"天");

            if(card.getOrigPrice() == 0){//没有划线价，直接显示

                subTitleView.setText("￥"+card.getPrice());

            }else {

                SpannableStringBuilder spb = new SpannableStringBuilder();

                spb.append("￥").append(String.valueOf(card.getPrice()));

                spb.append(" ");

                int start = spb.length();

                spb.append("￥").append(String.valueOf(card.getOrigPrice()));

                int end = spb.length();

                spb.setSpan(new StrikethroughSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spb.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spb.setSpan(new AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                subTitleView.setText(spb);
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override @Instrumented public void onClick(View v) {

                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);

                    new AlertDialog.Builder(itemView.getContext())
                            .setMessage("确认不再卖这张卡了？")
                            .setTitle("提示")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override @Instrumented public void onClick(DialogInterface dialog, int which) {

                                    VdsAgent.onClick(this, dialog, which);

                                    // Status 0 takes the card off sale. On success the fragment's
                                    // onOfLineSuccess posts an event that reloads the lists.
                                    presenter.updateCardStatus(card.getItemId(),0);

                                }
                            })
                            .show();

                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

}
