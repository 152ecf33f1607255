/*
 * Shows the home screen for the selected shop: a tool list fed by the presenter, a title bar, and
 * a one-time guide popup that points at specific tools. initFragment registers for bus events and
 * starts the content and guide-info loads. The presenter answers through the MainFragmentView
 * callbacks, which refresh the adapter and title bar and call dealGuideInfo. The guide needs both
 * the content and the guide info, so it is tried after either one succeeds and appears only once
 * both are present. Shop-selection events from the event bus close the title bar popup or reload
 * the content.
 */
package com.garvoza.dispensers.ui.main.fragment.main;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.rest.response.MainContentBean;
import com.garvoza.dispensers.rest.response.MainGuideInfoBean;
import com.garvoza.dispensers.rest.response.ToolItemBean;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;
import com.garvoza.dispensers.ui.main.fragment.main.widget.title.bar.MainFragmentTitleBar;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerActivity;
import com.garvoza.dispensers.widget.MainGuidePopupWindow;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.main.adapter.ToolListAdapter;
import app.di.FragmentInjector;
import router.RouteNavigator;
import util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends DispensersBaseBindPresentFragment<MainFragmentPresenter> implements
        View.OnKeyListener, MainFragmentView, MainGuidePopupWindow.StepListener {

    /**
     * Package-private so MainFragment_MembersInjector can assign it directly; it is the same
     * object getPresenter returns.
     */
    MainFragmentPresenter mMainFragmentPresenter;
    /**
     * Kept across onCreateView calls so the inflated layout is reused instead of inflated again
     * when the view is recreated.
     */
    private View mRootView;
    private MainFragmentTitleBar mMainTitleBar;
    private RecyclerView mRecyclerView;
    private ToolListAdapter mMainContentAdapter;
    /**
     * Set once the guide popup is shown; dealGuideInfo returns early after that, so later content
     * reloads or guide-info replies never show it a second time.
     */
    private boolean hasShownGuide = false;

    /**
     * Tool codes compared against each ToolItemBean code in dealGuideInfo to find where the
     * service and accept-order guide targets sit in the grid.
     */
    private static final String TOOL_CODE_SERVICE_ON_OFF = "tools:service";
    private static final String TOOL_CODE_ACCEPT_ORDER = "tools:gdCtrol";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call inflates through the base class; every later call returns the cached
        // view.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，
            //要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }


    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        // Balanced by the unregister in onDestroy; shop events reach this fragment only after
        // initialisation.
        EventBus.getDefault().register(this);
        showInPageProgressView();
        // The title bar is assigned before either load starts, because the success callbacks and
        // onKey use it.
        mMainTitleBar = (MainFragmentTitleBar) setHeadView(R.layout.main_fragment_title_bar_layout);
        // The two requests run independently and either reply may come first; dealGuideInfo waits
        // until both are present.
        mMainFragmentPresenter.loadMainContent();
        mMainFragmentPresenter.loadMainGuideInfo();
        initView(view);
    }


    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_content);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getActivity(),
                1,
                DensityUtils.dip2px(getActivity(), 10),
                Color.parseColor("#f6f6f6")));
        // The adapter is built from the presenter itself, not from a data list.
        mMainContentAdapter = new ToolListAdapter(mMainFragmentPresenter);
        mRecyclerView.setAdapter(mMainContentAdapter);
        setScrollView(mRecyclerView);
    }



    /**
     * Computes on-screen anchor points for the guide popup and shows it. It returns early unless
     * the content has a tool list, guide info has arrived and asks for the guide, so it can be
     * called after each load in any order.
     */
    private void dealGuideInfo() {
        if (hasShownGuide) {
            return;
        }
        MainContentBean mainContent = getPresenter().getMainContent();
        if (mainContent ==null || getPresenter().getMainGuideInfo() == null || !mainContent.hasToolList()
                || !getPresenter().getMainGuideInfo().needShowGuide()) {
            return;
        }
        MainGuideInfoBean mainGuideInfo = getPresenter().getMainGuideInfo();
        // heightDp is the space above the tool grid in dp; for example, a 24 dp status bar with a
        // banner gives 45 + 24 + 120 = 189.
        int statusBarHeight = getStatusBarHeight();
        //最上面ui的占位高度
        double heightDp = 45d //top bar;
                + DensityUtils.px2dip(getContext(), statusBarHeight) //status bar
                + (mainContent.hasBanner() ? 120  : 0d); //banner view
        //默认每行展示四个tool
        int showNumInOnePage = mainContent.getToolList().size() > 4 ? 4 : mainContent.getToolList().size();
        // Screen width in dp minus 25, split across at most four columns: a 360 dp screen with six
        // tools gives showNumInOnePage 4 and itemWidth (360 - 25) / 4 = 83.75; with three tools it
        // is 335 / 3.
        double itemWidth = (DensityUtils.px2dip(getContext(),DensityUtils.getScreenWidth(getContext())) - 25) / showNumInOnePage;
        // If several tools share a code, the last one wins, because each match overwrites the
        // stored position.
        for (int i = 0; i < mainContent.getToolList().size(); i++) {
            ToolItemBean toolItem = mainContent.getToolList().get(i);
            if (TOOL_CODE_ACCEPT_ORDER.equals(toolItem.getCode())) {
                // The accept-order URL stored here is read back by goToOpenAcceptOrder.
                mainGuideInfo.setAcceptOrderJumpUrl(toolItem.getUrl());
                mainGuideInfo.setAcceptOrderPosition(getGuideServicePosition(i, itemWidth, heightDp));
            } else if (TOOL_CODE_SERVICE_ON_OFF.equals(toolItem.getCode())) {
                mainGuideInfo.setServiceOnLinePosition(getGuideServicePosition(i, itemWidth, heightDp));
            }
        }
        // The bind-card target sits at the left edge just below the status bar and is already in
        // pixels, unlike the tool positions, which are converted from dp.
        if (!mainGuideInfo.isBindCardNo()) {
            mainGuideInfo.setBindCardNoPosition(new Point(0, statusBarHeight));
        }
        MainGuidePopupWindow mainGuidePopupWindow = new MainGuidePopupWindow(getActivity());
        mainGuidePopupWindow.setListener(this);
        mainGuidePopupWindow.show(getActivity().getWindow().getDecorView(), mainGuideInfo);
        hasShownGuide = true;
    }

    /**
     * Reads the system status_bar_height dimension in pixels; returns 0 when the platform has no
     * such resource.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Turns a tool's list index into a pixel anchor: rowIndex is its place within a row of four,
     * columnIndex is its row, and rows are 100 dp tall. With index 5, itemWidth 83.75 and heightDp
     * 189: rowIndex 1, columnIndex 1, left = 15 + 83.75 + (41.875 - 17.5) - 10 = 113.125 dp, top =
     * 100 + 189 + 22 - 10 = 301 dp, and both are then converted to pixels.
     */
    private Point getGuideServicePosition(int index,
                                          double itemWidth,
                                          double heightDp) {
        double rowItemDp = 100d;
        int rowIndex = index % 4;
        int columnIndex = index / 4;
        double onePageSpace = 15d;
        double leftPosition = onePageSpace + (rowIndex * itemWidth) + ((itemWidth * 0.5) - 17.5) - 10.0;
        int leftPeek = DensityUtils.dip2px(getContext(), (float) leftPosition);
        double topPosition = columnIndex * rowItemDp + heightDp + 22d - 10d;
        int topPeak = DensityUtils.dip2px(getContext(), (float) topPosition);
        return new Point(leftPeek, topPeak);
    }


    /**
     * Pull-to-refresh reloads only the content; guide info is requested only in initFragment.
     */
    @Override
    protected void refreshData() {
        mMainFragmentPresenter.loadMainContent();
    }

    @Override
    public MainFragmentPresenter getPresenter() {
        return mMainFragmentPresenter;
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.main_fragment_layout;
    }


    /**
     * Redraws the list and title bar, ends any refresh, swaps the progress view for content, and
     * then tries the guide, which reads the content the presenter has already cached.
     */
    @Override
    public void requestMainContentSuccess(MainContentBean mainContent) {
        mMainContentAdapter.refresh();
        mMainTitleBar.refresh(mMainFragmentPresenter);
        setRefreshComplete();
        //展示成功页面
        showContent();
        dealGuideInfo();
    }

    @Override
    public void showContent() {
        super.showContent();
        ///已经加载成功了就设置回退键接收
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(this);
        }
    }

    @Override
    public void requestMainGuideInfoSuccess(MainGuideInfoBean mainGuideInfo) {
       // Guide info alone is not enough; dealGuideInfo shows nothing until content has also
       // loaded.
       dealGuideInfo();
    }

    @Override
    public void requestMainContentFailed(RestError restError) {
        showErrorView(restError);
    }

    @Override
    public void requestCommonItemDataSuccess(List<MainCommonItemBean> commonItems) {
        // The common items are held by the presenter, so only a redraw is needed here.
        mMainContentAdapter.refresh();
    }

    @Override
    public void updateUnReadMesCount() {
        mMainTitleBar.refresh(mMainFragmentPresenter);
    }


    @Override
    public void goToBindBankInfo() {
        BankEditActivity.start(getActivity(),null);
    }

    /**
     * Does nothing when no URL has been set, for example when the content had no tool with the
     * accept-order code.
     */
    @Override
    public void goToOpenAcceptOrder() {
        MainGuideInfoBean mainGuideInfo = getPresenter().getMainGuideInfo();
        if (mainGuideInfo != null && !TextUtils.isEmpty(mainGuideInfo.getAcceptOrderJumpUrl())) {
            RouteNavigator.open(getActivity(), mainGuideInfo.getAcceptOrderJumpUrl());
        }
    }

    @Override
    public void goToOnlineService() {
        ServiceManagerActivity.start(getActivity());
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key handling is left entirely to the title bar, and its return value decides whether the
        // event is consumed.
        return mMainTitleBar.onKeyDown(keyCode, event);
    }


    /**
     * Delivered on the main thread, so the view calls here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopSelectEvent event) {
        // Types 200001 and 200002 both close the title bar popup; 200003 shows the progress view
        // and reloads content, which reads the default shop id again.
        if (event.getEventType() == 200002) {
            mMainTitleBar.dismissPopup();
        } else if (event.getEventType() == 200003) {
            showInPageProgressView();
            mMainFragmentPresenter.loadMainContent();
        }else if (event.getEventType() == 200001) {//隐藏门店选择框
            mMainTitleBar.dismissPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
