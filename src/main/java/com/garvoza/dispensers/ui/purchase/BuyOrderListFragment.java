/*
 * Shows one page of purchase orders for the status code given to getInstance, loading them in
 * pages through the injected presenter. initFragment binds the view, then initVariables builds the
 * adapter around mList, sets up load-more and asks for the first page. Results arrive through the
 * PurchaseOrderListView callbacks here: a page-1 result replaces the list and later pages append
 * to it. A successful cancel or receipt confirmation reloads from the start, and the status 1 page
 * also posts the wait-pay count for the activity's tab title.
 */
package com.garvoza.dispensers.ui.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.event.RefreshOrderTabEvent;
import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.network.model.RestError;

import util.ToastUtil;


import app.di.FragmentInjector;

import purchaseorder.presenter.PurchaseOrderListPresenter;
import purchaseorder.view.PurchaseOrderListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购物列表
 */
public class BuyOrderListFragment extends DispensersBaseBindPresentFragment<PurchaseOrderListPresenter>
        implements PurchaseOrderListView {

    @Inject
    PurchaseOrderListPresenter mPresenter;

    @BindView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;
    private int mStatus;
    private List<PurchaseOrder> mList;
    private BuyOrderAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The status travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so initVariables reads it from there.
     */
    public static BuyOrderListFragment getInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        BuyOrderListFragment fragment = new BuyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        ButterKnife.bind(this, view);
        initVariables();
        showInPageProgressView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_buy_order_list_layout;
    }

    private void initVariables() {
        mStatus = getArguments().getInt("status");
        mList = new ArrayList<>();
        // The subclass adds a row click that opens the order's detail screen; the click reads the
        // holder's position when it happens, not when the row was bound.
        mAdapter = new BuyOrderAdapter(getActivity(), mList, mPresenter, mStatus) {
            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了选项
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        PurchaseOrderDetailActivity.start(getActivity(),
                                mList.get(holder.getAdapterPosition()).orderCode);
                    }
                });
            }
        };
        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                if (mPresenter.hasMore && !mPresenter.loading) {
                    mPresenter.loadOrders(mStatus);
                } else {
                    // The "no more" toast appears only once at least 10 orders are listed, so a
                    // short list that simply ended stays quiet; either way the load-more spinner
                    // is hidden.
                    if (mRecyclerView.getAdapter().getItemCount() >= 10) {
                        ToastUtil.showToast("没有更多数据啦");
                    }
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
        // Starts the first load; later pages come from onMoreAsked and reloads from refreshData.
        mPresenter.loadOrders(mStatus);
    }

    @Override
    public void getOrderListSuccess(List<PurchaseOrder> orders) {
        showContent();
        // Example: with 10 rows shown, a page-2 result of 10 orders gives 20 rows, while a page-1
        // result of 10 replaces them and leaves 10.
        if (mPresenter.page == 1) {
            mList.clear();
        }

        if (orders != null) {
            mList.addAll(orders);
            // Only the first page of the status 1 list updates the tab count, taken from the first
            // order's waitPayOrderCount. An empty result sets it to 0.
            if (mPresenter.page == 1 && mStatus == 1) {
                //第一次更新，通知父Activity刷新待付款数量
                int count = orders.isEmpty() ? 0 : orders.get(0).waitPayOrderCount;
                // Example: a first page whose first order has waitPayOrderCount 4 posts count 4,
                // which the activity's setTabTitle shows on the first tab.
                RefreshOrderTabEvent event = new RefreshOrderTabEvent(count);
                EventBus.getDefault().post(event);
            }
        }
        // Runs even when orders is null, so a first page that cleared the list still redraws as
        // empty.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailed(RestError ex) {
        // Hides the load-more spinner so a failed next page does not leave it running.
        mRecyclerView.hideMoreProgress();
        showErrorView(ex);
    }

    @Override
    public void cancelOrderFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void cancelOrderSuccess() {
        // Reloading from the first page shows the changed order with its new status and buttons;
        // on the status 1 page it also posts the wait-pay count again.
        refreshData();
    }

    @Override
    public void confirmOrderFail(RestError e) {
        ToastUtil.show(e.getMsg());
    }

    @Override
    public void confirmOrderSuccess() {
        refreshData();
    }

    @Override
    public PurchaseOrderListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void refreshData() {
        // The presenter is reset before loading; the activity's onNewIntent also calls this for
        // every page with a view.
        mPresenter.reset();
        mPresenter.loadOrders(mStatus);
    }


    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }
}
