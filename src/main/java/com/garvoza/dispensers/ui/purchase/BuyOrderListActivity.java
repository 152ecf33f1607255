/*
 * Hosts two order list pages in a view pager with matching tabs, reachable by three route paths.
 * initActivity binds views, registers for events, builds the pages, selects the page named by the
 * route path and shows content, in that order. onNewIntent reselects the page and reloads every
 * page whose view exists. The first tab's title follows the RefreshOrderTabEvent counts that the
 * pages post, and back navigation calls MainActivity.start instead of the default behaviour.
 */
package com.garvoza.dispensers.ui.purchase;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseActivity;
import com.garvoza.dispensers.event.RefreshOrderTabEvent;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.widget.UnScrollViewPager;

import app.di.ActivityInjector;

import util.DensityUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物订单列表
 */

@XKRouter(path = {"purchaseOrder/list", "purchaseOrder/list/payWait", "purchaseOrder/list/paid"})
public class BuyOrderListActivity extends DispensersBaseActivity {
    @BindView(R.id.unScrollViewPager)
    UnScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private FragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    public void initActivity(View activity) {
        ButterKnife.bind(this, activity);
        // Pairs with unregister in onDestroy, so the bus stops calling setTabTitle once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        initViewPager();
        // Must follow initViewPager, because it moves a pager that needs its adapter already set.
        selectTabFromIntent(getIntent());
        showContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabFromIntent(intent);
        // Orders may have been paid, cancelled or received meanwhile, so the loaded pages reload.
        for (Fragment fragment : fragments) {
            // A page without a view has not run initFragment, so its status and list are not set
            // up yet and it is skipped.
            if (fragment.getView() != null) {
                ((BuyOrderListFragment) fragment).refreshData();
            }
        }
    }

    private void selectTabFromIntent(Intent intent) {
        // A missing path, or plain "purchaseOrder/list", matches neither branch and leaves the
        // current page.
        String path = intent.getStringExtra("xkrouterpath");
        if ("purchaseOrder/list/paid".equals(path)) {
            mViewPager.setCurrentItem(1);
            // Both the pager and the tab are set, because the tab listener only moves the pager
            // and nothing in this class moves the tabs when the pager changes.
            mTabLayout.getTabAt(1).select();
        } else if ("purchaseOrder/list/payWait".equals(path)) {
            mViewPager.setCurrentItem(0);
            mTabLayout.getTabAt(0).select();
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>(2);
        // Page 0 is built with status code 1 and page 1 with status code 2; the codes go to
        // BuyOrderListFragment.getInstance.
        fragments.add(findOrCreatePage(0, 1));
        fragments.add(findOrCreatePage(1, 2));
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };


        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //用户自己点击切换
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTabDividers();
    }

    // Reuses the page fragment the adapter restored after recreation, or creates a new one.
    private Fragment findOrCreatePage(int position, int status) {
        // The tag is the one FragmentPagerAdapter gives the page it adds. After recreation the
        // fragment manager restores those fragments and the adapter reuses them without calling
        // getItem, so the list must hold the same instances for onNewIntent to refresh the pages
        // on screen. Uses mViewPager, so views must be bound first.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return fragment != null ? fragment : BuyOrderListFragment.getInstance(status);
    }

    private void initTabDividers() {
        // TabLayout's first child is the LinearLayout that holds the tab views, so dividers set on
        // it appear between the tabs.
        LinearLayout parent = (LinearLayout) mTabLayout.getChildAt(0);
        parent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 5 dp is converted to pixels for the current screen density.
        parent.setDividerPadding(DensityUtils.dip2px(this, 5));
        parent.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_list_layout;
    }

    @Subscribe
    public void setTabTitle(RefreshOrderTabEvent event) {
        mTabLayout.getTabAt(0).setText("待付款(" + event.count + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this method does not itself finish the activity; it only calls
        // MainActivity.start.
        MainActivity.start(this);
    }
}
