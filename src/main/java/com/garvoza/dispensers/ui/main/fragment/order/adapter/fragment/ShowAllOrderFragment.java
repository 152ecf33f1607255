/*
 * Shows a pull-to-refresh, load-more list of orders of the type given by getOrderType, which
 * subclasses override to reuse this screen. On setup it shows an in-page progress view, registers
 * on the EventBus and asks the presenter for page 1. The presenter answers through the
 * OrderListView callbacks, which replace or append the adapter data. After an order action
 * succeeds it reloads page 1 and posts RefreshOrderCountEvent, and a matching ShopSelectEvent also
 * triggers a reload.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.dispensers.event.RefreshOrderCountEvent;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.response.OrderInfo;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.LoadMoreListFragment;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import java.util.List;

import util.DensityUtils;
import order.adapter.OrderViewHolder;
import app.di.FragmentInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowAllOrderFragment extends LoadMoreListFragment<OrderListPresenter, OrderViewHolder, List<OrderInfo>> implements OrderListView {
    /**
     * Filled by ShowAllOrderFragment_MembersInjector and null until then, so the loadOrders call
     * in initFragment needs inject to have run first.
     */
    OrderListPresenter mShowAllOrderFragmentPresenter;
    private View mRootView;

    public static ShowAllOrderFragment newInstance() {
        ShowAllOrderFragment fragment = new ShowAllOrderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept when the view is re-created. On reuse it is first detached from
        // its old parent, because Android refuses to add a view that already has a parent.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void initFragment(View view) {
        // super.initFragment runs initUI, so the recycler view and adapter exist before the first
        // load below can deliver data.
        super.initFragment(view);
        showInPageProgressView();
        EventBus.getDefault().register(this);
        mShowAllOrderFragmentPresenter.loadOrders(getOrderType(), getPageSize());
    }

    @Override
    public void initUI() {
        // super.initUI must run first because it assigns mSuperRecyclerView, which the divider
        // decoration is added to.
        super.initUI();
        //设置间隔线
        mSuperRecyclerView.addItemDecoration(new ColorDividerDecoration(
                getActivity(), 1,
                DensityUtils.dpToPx(getActivity(), 10), Color.parseColor("#f6f6f6")));
    }

    @Override
    public OrderViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        return OrderViewHolder.create(viewGroup, getPresenter());
    }

    @Override
    protected void inject(FragmentInjector fragmentInjector) {
        fragmentInjector.inject(this);
    }

    @Override
    public OrderListPresenter getPresenter() {
        return mShowAllOrderFragmentPresenter;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.order_list_layout;
    }

    @Override
    public void requestMoreDataFailed(RestError exception) {
        mSuperRecyclerView.hideMoreProgress();//尽管失败了,停止加载更多.
    }

    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override
    protected void refreshData() {
        mShowAllOrderFragmentPresenter.loadOrders(getOrderType(), getPageSize());
    }

    /** 加载所有的 */
    protected int getOrderType() {
        return OrderInfo.ORDER_TYPE_ALL;
    }

    @Override
    public void requestMoreDataSuccess(List<OrderInfo> data) {
        mAdapter.appendData(data);
        mSuperRecyclerView.hideMoreProgress();
    }

    @Override
    public void requestFrontDataSuccess(List<OrderInfo> data) {
        // setData resets the adapter to page 1 and then appends, so the next load-more asks for
        // page 2.
        mAdapter.setData(data);
        setRefreshComplete();
        showContent();
    }

    @Override
    public void requestFrontDataFailed(RestError exception) {
        setRefreshComplete();
        showErrorView(exception);
    }

    @Override
    public void turnToWaitWorkSuccess() {
        // Reloads page 1 so the list reflects the changed order, then posts RefreshOrderCountEvent
        // for any other subscribers.
        mPresenter.loadOrders(getOrderType(), getPageSize());
        EventBus.getDefault().post(new RefreshOrderCountEvent());
    }

    @Override
    public void finishWorderSuccess() {
        mPresenter.loadOrders(getOrderType(), getPageSize());
        EventBus.getDefault().post(new RefreshOrderCountEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any refresh spinner still showing when the fragment returns to the foreground.
        mSuperRecyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * Delivered on the main thread. Only events whose type equals 200003 reload page 1, and that
     * reload reads the current default shop id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopSelectEvent event){
        if(event.getEventType() == 200003){
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in initFragment so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
