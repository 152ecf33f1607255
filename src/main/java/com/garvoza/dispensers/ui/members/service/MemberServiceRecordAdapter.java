/*
 * Lists the service uses of a member card, one row for each entry in a list it shares with its
 * owner. Every row uses the same layout and holder type. Binding fills the name, time, count and
 * service text, and rows whose entry has an order link open that link through the router when
 * tapped.
 */
package com.garvoza.dispensers.ui.members.service;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.CardRecordContentsBean;

import router.Router;

import java.util.List;

public class MemberServiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the activity fills; the constructor keeps the reference without
     * copying it, so changes appear after notifyDataSetChanged.
     */
    private List<CardRecordContentsBean> contents;


    public MemberServiceRecordAdapter(List<CardRecordContentsBean> contents) {
        this.contents = contents;

    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return contents == null ? 0 : contents.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_record, parent, false);
        return new BalanceRecordItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        ((BalanceRecordItemViewHolder) holder).bind(contents.get(pos));
    }


    public class BalanceRecordItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView mTextName;

        @BindView(R.id.text_time)
        TextView mTextTime;

        @BindView(R.id.text_num)
        TextView mTextNum;

        @BindView(R.id.text_content)
        TextView mTextContent;


        public BalanceRecordItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * The count is shown negated with a times suffix; for example, a usedCount of 2 is shown
         * as "-2次".
         */
        public void bind(final CardRecordContentsBean cardRecordContentBean) {

            mTextName.setText("使用服务");
            mTextTime.setText(cardRecordContentBean.getUseTimeStr());
            mTextNum.setText("-"+cardRecordContentBean.getUsedCount()+"次");
            mTextContent.setText(cardRecordContentBean.getServiceName());

            //订单链接
            if (!TextUtils.isEmpty(cardRecordContentBean.getOrderLink())) {
                // Holders are recycled, so every bind either sets the listener or clears it.
                // Without the clear, a row with no link could keep the click handler of a row
                // bound earlier.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override @Instrumented public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        onOrderClick(cardRecordContentBean, v);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                this.itemView.setOnClickListener(null);
            }

        }

        private void onOrderClick(CardRecordContentsBean contentBean, View v) {

            // The order link string is used directly as the route target, with no parameters
            // added.
            Router.create()
                    .from(itemView.getContext(), contentBean.getOrderLink())
                    .navigate();

        }
    }



}
