/*
 * Hosts two pages in a ViewPager under a sliding tab strip, with one ServiceManagerFragment per
 * page, and lets any page ask both pages to reload. initActivity binds the views, then setupTabs
 * builds the tabs and fragments lists in step, then shows the content. refreshFragments calls
 * loadData on each entry of the fragments list, and the adapter keeps that list pointing at the
 * instances the pager really holds. The lifecycle overrides report post-create, post-resume, start
 * and stop to the tracing agent before calling super.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseActivity;
import com.garvoza.xksupportui.fragment.tab.SlidingTabLayout;

import app.di.ActivityInjector;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@XKRouter(path = "serviceOnOff")
public class ServiceManagerActivity extends DispensersBaseActivity implements TraceFieldInterface {

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,ServiceManagerActivity.class));
    }

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager_content)
    ViewPager viewPager;

    /**
     * tabs and fragments must have the same size and order. getCount reads tabs.size() while
     * getItem indexes fragments, so index i of tabs titles page i of fragments.
     */
    private List<TabItem> tabs;

    private List<ServiceManagerFragment> fragments;

    @Override
    public void initActivity(View root) {
        ButterKnife.bind(this, root);
        setupTabs();
        showContent();
    }


    public void setupTabs() {
        tabs = new ArrayList<>();
        // The first tab is paired with newInstance(1) and the second with newInstance(0).
        // Reordering one list without the other puts a title over the wrong content.
        tabs.add(new TabItem("已上架服务", R.color.color_light_blue, R.color.line_grey));
        tabs.add(new TabItem("已下架服务", R.color.color_light_blue, R.color.line_grey));

        fragments = new ArrayList<>();
        fragments.add(ServiceManagerFragment.newInstance(1));
        fragments.add(ServiceManagerFragment.newInstance(0));

        // The pager stores back into fragments whichever instance it uses, restored or new, so
        // refreshFragments reaches the same objects that are on screen.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The cast assumes every page is a ServiceManagerFragment, which holds because
                // getItem only returns entries of fragments.
                ServiceManagerFragment fragment = (ServiceManagerFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        };
        // With a limit of 2 and only two pages, neither fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mAdapter);
        slidingTabs.setViewPager(viewPager);

        slidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // TabItem stores a color resource id, not a color, so it is resolved against this
                // activity here. Both tabs use the same indicator color.
                return ContextCompat.getColor(ServiceManagerActivity.this, tabs.get(position).getIndicatorColor());
            }
        });
    }

    public void refreshFragments(){
        // Reloads every page, including the one off screen, so a change made from one tab also
        // shows in the other.
        for (int i=0; i<fragments.size(); i++){
            fragments.get(i).loadData(true);
        }
    }

    /**
     * Holds a tab's title and two color resource ids. getIndicatorColor returns the id as stored,
     * and the caller must resolve it.
     */
    public static class TabItem {
        public String title;
        private final int indicatorColor;
        private final int dividerColor;

        TabItem(String title, int indicatorColor, int dividerColor) {
            this.title = title;
            this.indicatorColor = indicatorColor;
            this.dividerColor = dividerColor;
        }

        public CharSequence getTitle() {
            return title;
        }

        public int getIndicatorColor() {
            return indicatorColor;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_servicemanager_main;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    /**
     * Each of these lifecycle overrides tells the tracing agent the class name first and then
     * defers to super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
