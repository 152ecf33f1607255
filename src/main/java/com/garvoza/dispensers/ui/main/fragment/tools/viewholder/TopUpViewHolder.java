/*
 * Shows the recharge-discount section as a two-column grid of discounts with a title, a manage
 * button that routes to a URL, and an add button. The add button opens an edit dialog, and its
 * confirmed amounts go to the presenter's saveRechargeDiscount. bind stores the card for the
 * manage handler and refills the list that the adapter shares.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.rest.bean.RechargeCardBean;
import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;
import router.Router;
import ui.marketing.cards.RechargeDiscountAdapter;
import ui.recharge.RechargeEditDialog;

import java.util.ArrayList;
import java.util.List;

public class TopUpViewHolder extends BaseViewHolder<MarketingToolsPresenter> {

    private RechargeCardBean rechargeCard;

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.btn_manager)
    TextView mBtnManager;

    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    private List<RechargeDiscountBean> discounts;
    private RechargeDiscountAdapter adapter;

    public static TopUpViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_tool_top_up, parent, false);
        return new TopUpViewHolder(view);
    }

    public TopUpViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        discounts = new ArrayList<>();
        adapter = new RechargeDiscountAdapter(discounts);
        mRecyclerView.setAdapter(adapter);
        // Uses the context inherited from the base holder, not the item view's context.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // The empty view of the SuperRecyclerView must contain a text_des view; its empty-state
        // description is set once here, not per bind.
        TextView textDes = (TextView) mRecyclerView.getEmptyView().findViewById(R.id.text_des);
        textDes.setText("添加门店充值优惠让每位扫码买单车主变为你的会员");
    }

    @Override
    public void bind(final MarketingToolsPresenter presenter) {
        rechargeCard = presenter.getToolMainContent().getRechargeCard();
        // With no recharge card, the previous title, list and listeners stay as they were.
        if (rechargeCard  == null) {
            return;
        }
        mTextTitle.setText(rechargeCard.getCardTitle());
        discounts.clear();
        discounts.addAll(rechargeCard.getCardContent());
        adapter.notifyDataSetChanged();
        mBtnManager.setOnClickListener(this::onManagerClick);
        // The lambda captures the presenter passed to this bind, so new discounts go to the most
        // recently bound presenter.
        mBtnAdd.setOnClickListener(view -> onAddClick(presenter, view));
    }

    void onManagerClick(View view) {
        Router.create()
                .from(context, rechargeCard.getJumpUrl())
                .navigate();
    }

    void onAddClick(final MarketingToolsPresenter presenter, View view) {
        RechargeEditDialog.showEditDialog(itemView.getContext(), "新增充值优惠", new RechargeEditDialog.OnRechargeConfirmListener() {
            @Override
            public void onConfirm(int rechargeMoney, int givingMoney) {
                // The two amounts are forwarded as the dialog returns them; no checking happens
                // here.
                presenter.saveRechargeDiscount(rechargeMoney, givingMoney);
            }
        });
    }
}
