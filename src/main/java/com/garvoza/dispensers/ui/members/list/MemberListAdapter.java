/*
 * Feeds member asset rows to a RecyclerView: each item inflates one layout, the holder fills four
 * text views from a MemberAssetsBean, and tapping a row opens the member detail route with that
 * member's id. The adapter keeps the caller's list reference instead of copying it, so the owner
 * changes rows by editing that list and then calling a notify method.
 */
package com.garvoza.dispensers.ui.members.list;

import android.support.v7.widget.RecyclerView;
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
import com.garvoza.dispensers.rest.bean.MemberAssetsBean;

import router.Router;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MemberAssetsBean> members;

    public MemberListAdapter(List<MemberAssetsBean> members) {
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_assets, parent, false);
        return new MemberAssetsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        MemberAssetsItemViewHolder itemViewHolder = (MemberAssetsItemViewHolder) holder;
        itemViewHolder.bind(members.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return members == null ? 0 : members.size();
    }

    public class MemberAssetsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_phone)
        TextView mTextPhone;
        @BindView(R.id.text_license)
        TextView mTextLicense;
        @BindView(R.id.text_balance)
        TextView mTextBalance;
        @BindView(R.id.text_service_left)
        TextView mTextServiceLeft;

        public MemberAssetsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final MemberAssetsBean bean) {
            mTextPhone.setText(bean.getUserPhone());
            mTextLicense.setText(bean.getCarNumber());
            // The balance is shown with a ￥ prefix, e.g. a balance of 25.5 displays as ￥25.5.
            mTextBalance.setText("￥" + bean.getBalance());
            mTextServiceLeft.setText(bean.getSurplusCount());
            // A new listener replaces the previous one on every bind, so a recycled row always
            // navigates with the bean it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // This monitoring enter call and the exit call at the end bracket the whole
                    // handler body.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Router.create()
                            .from(itemView.getContext(), "marketing/shopVipDetail")
                            .withParam("memberId", bean.getMemberId())
                            .navigate();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
