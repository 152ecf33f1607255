/*
 * Shows a paged list of activities for one list type, passed in through newInstance's arguments,
 * in a SuperRecyclerView. initFragment binds the views, builds the adapter over the shared mList
 * and asks the injected ActivitiesPresenter for the first page. Scrolling near the end asks for
 * the next page while the presenter reports more data and no load in flight. The presenter answers
 * through getActivitiesSuccess or getActivitiesFailure: a success on page 1 replaces the list and
 * later pages append to it. A ShopSelectEvent of type 200003, or an OK result from the detail
 * screen, resets the presenter and reloads from page 1.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.bean.ActivityBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.FragmentInjector;
import util.DensityUtils;
import util.ToastUtil;
import router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesListFragment extends DispensersBaseBindPresentFragment<ActivitiesPresenter> implements ActivitiesView {

    /**
     * Request code for the detail screen opened from a row; onActivityResult reloads only when a
     * result carries this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE =123;
    /**
     * Set by ActivitiesListFragment_MembersInjector, so it stays package-visible; it is null until
     * injection has run, which is why refreshData checks it.
     */
    ActivitiesPresenter mPresenter;

    @BindView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ActivityAdapter mAdapter;
    /**
     * Shared by reference with the adapter: getActivitiesSuccess changes it in place and then
     * notifies, so it must not be replaced after initRecyclerView.
     */
    List<ActivityBean> mList;
    /**
     * Read from the "type" argument; it is sent with each request, picks the empty-view text (1
     * versus any other value) and decides whether the adapter shows tags.
     */
    private int mType;

    /**
     * Kept across view re-creation so the same list view, adapter and loaded rows come back when
     * the fragment's view is rebuilt.
     */
    private View mRootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from its previous parent first
        if(mRootView == null){
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }else{
            // A view that still has a parent cannot be added to a new container, so it is removed
            // from the old one first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null){
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * initFragment reads "type" back through getArguments(), so the fragment needs arguments built
     * this way.
     */
    public static ActivitiesListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ActivitiesListFragment fragment = new ActivitiesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        mType = getArguments().getInt("type");
        // Registered here and unregistered in onDestroy, so the subscription follows the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // The in-page progress stays until a success calls showContent or a failure shows the
        // error view. The type must be set before the first load, because loadNextPage sends it
        // with the request.
        showInPageProgressView();
        mPresenter.setType(mType);
        mPresenter.loadNextPage();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        // The anonymous subclass adds click handling at bind time; each bind replaces the row's
        // previous listener.
        mAdapter = new ActivityAdapter(mList, mType){
            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(holder,view);
                    }
                });
            }

            private void onItemClick(RecyclerView.ViewHolder holder, View view) {
                // A holder being removed or not yet laid out reports NO_POSITION, and mList.get
                // would fail on it, so such clicks are dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Passes the clicked activity's id to the detail route with REQUEST_CODE, so its
                // result comes back to onActivityResult.
                Router.create().fromFragment(ActivitiesListFragment.this, "activity/detail", REQUEST_CODE)
                        .withIntParam("activityId", mList.get(holder.getAdapterPosition()).getActivityId())
                        .navigate();
            }
        };
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Besides the divider, the first row gets a 10dp top gap and every row gets 8dp left and
        // right margins.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getActivity(), 1, DensityUtils.dipToPx(getActivity(),10.0F),0){
            @Override
            public void getItemOffsets(Rect outRect, int adapterPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, adapterPosition, parent);
                if (adapterPosition == 0) {
                    outRect.top = DensityUtils.dipToPx(getActivity(),10.0F);
                }
                outRect.left = DensityUtils.dipToPx(getActivity(),8.0F);
                outRect.right = DensityUtils.dipToPx(getActivity(),8.0F);
            }
        });

        // The 1 is the library's threshold for asking for more. When nothing more exists or a load
        // is running, the footer progress is hidden; the toast appears only once the list holds at
        // least 10 rows, one full page, so a single short page shows no message.
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int itemsBefore, int maxLastVisiblePosition, int numBefore) {
                if (mPresenter.hasMore && !mPresenter.loading) {
                    mPresenter.loadNextPage();
                } else {
                    if (mRecyclerView.getAdapter().getItemCount() >= 10) {
                        ToastUtil.showToast("没有更多数据啦");
                    }
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
        // Type 1 gets one empty-list text and every other type gets the other.
        View emptyView = mRecyclerView.getEmptyView();
        if(mType == 1) {
            ((TextView) emptyView.findViewById(R.id.tv_exception_tip)).setText("暂无活动");
        }else{
            ((TextView) emptyView.findViewById(R.id.tv_exception_tip)).setText("暂无参与的活动");
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopSelectEvent event) {
        // Only event type 200003 triggers a reload; other types are ignored.
        switch (event.getEventType()) {
            case 200003:
                refreshData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK){
            refreshData();
        }
    }

    @Override
    public void getActivitiesSuccess(List<ActivityBean> activityBeans) {
        showContent();
        // Page 1 means a fresh load, either the first one or the one after reset, so old rows are
        // dropped first. For example, after refreshData the page goes from 0 to 1 and the list is
        // rebuilt, while page 3 appends to pages 1 and 2.
        if(mPresenter.page == 1){
            mList.clear();
        }
        // A null result adds nothing, so a null first page leaves the list empty.
        if(activityBeans != null) {
            mList.addAll(activityBeans);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getActivitiesFailure(RestError error) {
        showErrorView(error);
    }

    @Override
    public void refreshData() {
        // reset returns the page to 0 and clears loading, so the next load asks for page 1 even if
        // an earlier request is still running, and its success clears the list.
        if(mPresenter != null){
            mPresenter.reset();
            mPresenter.loadNextPage();
        }
    }

    @Override
    public void setScrollView(View scrollView) {
        super.setScrollView(scrollView);
    }

    /**
     * Returns true so the base fragment uses a swipe refresh layout.
     */
    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_activities_list_layout;
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);

    }

    @Override
    public ActivitiesPresenter getPresenter() {
        return mPresenter;
    }
}
