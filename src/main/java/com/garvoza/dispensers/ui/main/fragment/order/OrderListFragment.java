/*
 * Order list screen that fetches order counts through its presenter and shows three tabbed child
 * lists, two of whose tab labels carry those counts. The first successful count response builds
 * the tabs, the pager and the adapter. Later responses only relabel the first two tabs, and a
 * failure shows the error view. Each call to onCreateView triggers a new count request, as does a
 * refresh event that arrives while the fragment is resumed.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.event.RefreshOrderCountEvent;
import com.garvoza.dispensers.rest.response.OrderCount;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowUnOrdersFragment;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowUndoneOrderFragment;
import com.garvoza.network.model.RestError;

import app.di.FragmentInjector;

import fragment.pager.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment  extends DispensersBaseBindPresentFragment<OrderListPresenter> implements OrderCountView {

    /**
     * Two-tone tab label: the first argument is drawn in light grey and the second in dark grey.
     */
    private static final String TAP_TEMPLATE = "<font color='#9C9C9C'>%s </font><font color='#4A4A4A'>%s</font>";
    @Inject
    OrderListPresenter  mOrderListFragmentPresenter;
    private View mRootView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Insertion order is kept, so tab order, page order and the title list handed to the adapter
     * all line up. The map being non-empty also marks the tabs as already built.
     */
    LinkedHashMap<Spanned,Fragment> mFragments = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle savedInstanceState) {

        // The root view is created once and reused whenever the view is recreated. It is detached
        // from any old parent first, because a view that still has a parent cannot be added to a
        // new one.
        if (null == mRootView) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        ViewGroup parent = ((ViewGroup) mRootView.getParent());
        if (null != parent) {
            parent.removeView(mRootView);
        }
        mOrderListFragmentPresenter.loadOrderCount();
        return mRootView;
    }


    @Override
    public void initFragment(View rootView) {
        super.initFragment(rootView);

        setHeadView(R.layout.order_fragment_title_bar_layout);
        ButterKnife.bind(this,rootView);
        initView(rootView);
        // The in-page progress stays up until the first count response replaces it with content or
        // an error.
        showInPageProgressView();

    }

    @Override
    public OrderListPresenter getPresenter() {
        return mOrderListFragmentPresenter;
    }

    private void initChildFragmentData(OrderCount orderCount) {

        mFragments.put(getUndoneOrderTapStr(orderCount),ShowUnOrdersFragment.newInstance());
        mFragments.put(getUnOrdersTapStr(orderCount), ShowUndoneOrderFragment.newInstance());
        mFragments.put(new SpannableString("全部"), ShowAllOrderFragment.newInstance());
        for (Spanned spanned : mFragments.keySet()){
            mTabLayout.addTab(mTabLayout.newTab().setText(spanned));
        }
        TabFragmentAdapter  mAdapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager(),new ArrayList<>(mFragments.values()),new ArrayList<>(mFragments.keySet()));

        mViewPager.setAdapter(mAdapter);
        // A limit of 3 keeps all three child pages alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }

    /**
     * E.g. ("未完成 ", "2") formats to two font spans, the label and then the count, and
     * Html.fromHtml turns them into a styled Spanned.
     */
    private Spanned getTapString(String firstStr,String secondStr) {
        return  Html.fromHtml(String.format(TAP_TEMPLATE, firstStr, secondStr));
    }

    private void initView(View rootView) {
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.order_list_fragment;
    }

    @Override
    public void requestOrderCountSuccess(OrderCount result) {
        if (isChangeData())  {
            changeOrderCountUI(result);
        } else {
            initChildFragmentData(result);
            showContent();
        }
    }

    private void changeOrderCountUI(OrderCount result) {
        // Positions 0 and 1 match the first two map entries, so this relies on the insertion order
        // used in initChildFragmentData.
        mTabLayout.getTabAt(0).setText(getUndoneOrderTapStr(result));
        mTabLayout.getTabAt(1).setText(getUnOrdersTapStr(result));
    }

    private Spanned getUndoneOrderTapStr(OrderCount orderCount) {
        return getTapString("待接单 ", orderCount.getDistributing());
    }

    private Spanned getUnOrdersTapStr(OrderCount orderCount) {
        return getTapString( "未完成 ", orderCount.getUnfinished());
    }

    private boolean isChangeData() {
        return !mFragments.isEmpty();
    }

    @Override
    public void requestOrderCountFailed(RestError error) {
        showErrorView(error);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. Refresh events are therefore
        // delivered only while the fragment is resumed, and it is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void refreshOrderCount(RefreshOrderCountEvent refreshOrderCountEvent) {

        // Sends the same count request as onCreateView. Once the tabs exist, the response takes
        // the relabel path.
        mPresenter.loadOrderCount();
    }
}
