/*
 * Hosts two card lists in swipeable tabs and opens the card editor from a create button.
 * initActivity binds the views, builds the tabs and then shows the content. setupTabs puts each
 * title and its CardListFragment into an insertion-ordered map, so the tab titles and the adapter
 * pages come out in the same order. The create button always targets the first page's fragment,
 * the on-sale list. The lifecycle overrides report each event to the NBS tracing agent before
 * passing it to the superclass.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseActivity;
import com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListFragment;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import app.di.ActivityInjector;
import fragment.pager.TabFragmentAdapter;
import ui.tabs.TabLayoutUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * @des 卡列表
 */

@NBSInstrumented
@XKRouter(path = "marketing/cardList")
public class CardListActivity extends DispensersBaseActivity implements TraceFieldInterface {

      @BindView(R.id.tabs) TabLayout mTabLayout;

    @BindView(R.id.viewpager) ViewPager mViewPager;
    /**
     * 售卖中
     */
    private CardListFragment onSaleFragment;

    /**
     * 以前售卖过
     */
    private CardListFragment soldFragment;

    private TabFragmentAdapter pagerAdapter;


    /**
     * A LinkedHashMap keeps insertion order, so the first entry put becomes tab and page 0. A
     * plain HashMap could swap the two tabs and break onClickCreateCard, which relies on page 0.
     */
    LinkedHashMap<Spanned,Fragment> tabFragments = new LinkedHashMap<>();


    @Override public void initActivity(View savedInstanceState) {

        // The parameter is the activity's root view. Binding must happen before setupTabs touches
        // mTabLayout or mViewPager, which are null until then.
        ButterKnife.bind(this, savedInstanceState);

        setupTabs();

        TabLayoutUtils.setTabPadding(this,mTabLayout,32,32);

        showContent();
    }

        /**
         * Tab 选项卡初始化
         */
    private void setupTabs() {



        Spanned firstTab =  new SpannableString("售卖中的卡");

        // Status 1 asks the fragment for cards on sale; the 0 below asks for cards sold before.
        onSaleFragment = CardListFragment.newInstance(1);

        Spanned secondTab = new SpannableString("以前卖过的卡");

        soldFragment = CardListFragment.newInstance(0);

        tabFragments.put(firstTab,onSaleFragment);
        tabFragments.put(secondTab,soldFragment);


        for (Spanned title : tabFragments.keySet()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }



        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
                new ArrayList<>(tabFragments.values()), new ArrayList<>(tabFragments.keySet()));



        mViewPager.setAdapter(pagerAdapter);

        // A limit of 3 exceeds the two pages, so neither fragment's view is destroyed while
        // swiping. Both therefore stay registered for the refresh event.
        mViewPager.setOffscreenPageLimit(3);

        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

    }

    @OnClick(R.id.btn_create_card) public void onClickCreateCard(View view) {

        // Page 0 is onSaleFragment because it was inserted first. The editor is started with that
        // fragment and its REQUEST_CODE, which the fragment's onActivityResult checks before
        // refreshing.
        EditCardActivity.start((CardListFragment) pagerAdapter.getItem(0), CardListFragment.REQUEST_CODE);

    }


    @Override public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
