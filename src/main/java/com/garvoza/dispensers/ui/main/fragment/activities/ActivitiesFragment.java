/*
 * Shows two ActivitiesListFragment pages in a ViewPager, with the matching tabs in a custom title
 * bar and a verification button that appears only after the presenter loads an exchange URL.
 * initFragment binds the views, builds the title tabs, fills the pager, selects page 0 and then
 * requests the URL, so the tabs and fragment list exist before selectPage first runs. Tab clicks
 * and pager swipes both go through selectPage. That method updates the tab highlight and the pager
 * position, then refreshes the chosen list. The presenter answers through getExchangeUrlSuccess or
 * getExchangeUrlFailure, which show or hide the button.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListFragment;
import com.garvoza.network.model.RestError;

import app.di.FragmentInjector;
import fragment.pager.TabFragmentAdapter;
import router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesFragment extends DispensersBaseBindPresentFragment<ActivitiesPresenter> implements ActivitiesView {

    /**
     * Package-visible because ActivitiesFragmentMembersInjector writes it directly. initFragment
     * calls it, so it must be injected first.
     */
    ActivitiesPresenter mPresenter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TextView mTabAll;
    private TextView mTabJoin;
    private TextView mBtnVerification;

    /**
     * These lists are filled in initViewPager and kept index-aligned, and selectPage reads
     * mFragments by the same index as the tab.
     */
    private List<Spanned> mTabText;
    private List<Fragment> mFragments;

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is created once and reused; detach it from its old parent first.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
            // On reuse, the URL is requested again only while the button is hidden, meaning no
            // earlier request has succeeded. Once the button is visible, its click listener
            // already holds a URL.
            if (mBtnVerification.getVisibility() != View.VISIBLE) {
                mPresenter.loadExchangeUrl();
            }
        }
        return mRootView;
    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        // Binding must precede initViewPager, which uses the mViewPager field that this call
        // fills.
        ButterKnife.bind(this, view);
        View titleView = setHeadView(R.layout.activities_fragment_title_bar_layout);
        initTab(titleView);
        showContent();
        initViewPager();
        selectPage(0);
        mPresenter.loadExchangeUrl();
    }

    private void initTab(View titleView) {
        mTabAll = (TextView) titleView.findViewById(R.id.tab_all);
        mTabJoin = (TextView) titleView.findViewById(R.id.tab_join);
        mBtnVerification = (TextView) titleView.findViewById(R.id.btn_verification);
        // INVISIBLE rather than GONE, so the button keeps its place in the title bar until
        // getExchangeUrlSuccess shows it.
        mBtnVerification.setVisibility(View.INVISIBLE);
        mTabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                selectPage(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mTabJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                selectPage(1);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    private void initViewPager() {

        mTabText = new ArrayList<>();
        mFragments = new ArrayList<>();

        mTabText.add((new SpannableString("全部合作")));
        mTabText.add((new SpannableString("参与的合作")));

        mFragments.add(ActivitiesListFragment.newInstance(1));
        mFragments.add(ActivitiesListFragment.newInstance(2));

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragments, mTabText);

        mViewPager.setAdapter(tabAdapter);
        // There are only two pages, so a limit of 3 keeps both pages and their fragments alive
        // when they are off screen.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Swipes reach selectPage here. Its setCurrentItem call targets the page already
                // current, and ViewPager does not report that as a new selection.
                selectPage(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Any index other than 0 highlights the second tab and page, but mFragments.get uses the raw
     * index, so only 0 and 1 are valid. For example, selectPage(1) clears both tabs, selects
     * mTabJoin, moves to page 1 and refreshes the second list.
     */
    public void selectPage(int index) {
        mTabAll.setSelected(false);
        mTabJoin.setSelected(false);
        if (index == 0) {
            mTabAll.setSelected(true);
            mViewPager.setCurrentItem(0);
        } else {
            mTabJoin.setSelected(true);
            mViewPager.setCurrentItem(1);
        }
        // Every selection refreshes its list, including the first selectPage(0) from initFragment.
        ActivitiesListFragment fragment = (ActivitiesListFragment) mFragments.get(index);
        fragment.refreshData();
    }

    @Override
    protected void inject(FragmentInjector injector) {
        // Passes this fragment to the injector so that mPresenter is set.
        injector.inject(this);
    }

    @Override
    public ActivitiesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_main_activities;
    }

    @Override
    public void getExchangeUrlSuccess(final String exchangeUrl) {
        // The listener captures this exchangeUrl, so a later success replaces the click target
        // with the newer URL. The URL is opened through RouteNavigator from the host activity.
        mBtnVerification.setVisibility(View.VISIBLE);
        mBtnVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                RouteNavigator.open(getActivity(), exchangeUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void getExchangeUrlFailure(RestError error) {
        // Only hides the button and does not show the error. An invisible view receives no clicks,
        // so any earlier listener stays inert.
        mBtnVerification.setVisibility(View.INVISIBLE);
    }

}
