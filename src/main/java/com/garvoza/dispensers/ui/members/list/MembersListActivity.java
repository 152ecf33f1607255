/*
 * Shows a paged list of the default shop's members under a header row that holds the total member
 * count. initActivity binds the views, builds the adapters and asks the presenter for the first
 * page; the presenter answers through showMembers or showError. Scrolling near the end asks for
 * further pages while mPresenter's hasMore and loading flags allow it. The members list is shared
 * with MemberListAdapter, so showMembers edits it in place and then notifies the header adapter; a
 * reload resets paging so the next response replaces the list.
 */
package com.garvoza.dispensers.ui.members.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.MemberAssetsBean;
import com.garvoza.dispensers.ui.members.search.MembersSearchActivity;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.ActivityInjector;
import loading.presenter.CallbackHolder;
import app.recycler.HeaderFooterAdapter;
import util.DensityUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@XKRouter(path = "marketing/shopVipList")
public class MembersListActivity extends DispensersBaseBindPresentActivity<MembersListPresenter> implements TraceFieldInterface, MembersListView {

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;

    private MemberListAdapter adapter;
    private HeaderFooterAdapter headerAdapter;
    private LinearLayoutManager layoutManager;
    private List<MemberAssetsBean> members;

    private TextView textMemberNum;

    /**
     * Injected by MembersListActivity_MembersInjector; getPresenter returns it and the header
     * count reads its total.
     */
    MembersListPresenter presenter;

    @Override
    public void initActivity(View view) {
        // Binding must run before initViews, which uses mRecyclerView, and initViews must run
        // before loading so that members and the adapters exist when showMembers is called.
        super.initActivity(view);
        ButterKnife.bind(this, view);
        initViews();
        showInPageProgressView();
        presenter.loadMembers();
    }

    private void initViews() {
        members = new ArrayList<>();
        adapter = new MemberListAdapter(members);
        // The bare adapter is wrapped so the count header can sit above the member rows; both
        // adapters share the members list.
        headerAdapter = new HeaderFooterAdapter(adapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_member_list_top, mRecyclerView, false);
        textMemberNum = (TextView) headerView.findViewById(R.id.text_member_num);
        headerAdapter.addHeader(headerView);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(headerAdapter);
        ColorDividerDecoration divider = new ColorDividerDecoration(this, 1, DensityUtils.dp2px(this, 8.0F), 0);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Another page is requested only when the last response was a full page and no
                // request is running, e.g. a first page of 10 rows allows a second request but a
                // first page of 7 does not.
                if (mPresenter.hasMore && !mPresenter.loading) {
                    mPresenter.loadMembers();
                } else {
                    // The end-of-list toast is skipped when the recycler's adapter reports fewer
                    // than 10 items; the progress indicator is hidden either way.
                    if (mRecyclerView.getAdapter().getItemCount() >= 10)
                        ToastUtil.show("没有更多数据啦");
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
        ((TextView) mRecyclerView.getEmptyView().findViewById(R.id.text_des)).setText("暂无会员信息");
    }

    @Override
    public void showMembers(List<MemberAssetsBean> list) {
        showContent();
        textMemberNum.setText(String.valueOf(presenter.total));
        // Page one replaces the current rows instead of appending to them.
        if (mPresenter.page == 1) {
            members.clear();
            if (list == null || list.size() == 0) {
                // With the list cleared, the bare adapter reports zero items and has no header, so
                // the recycler view holds no rows at all; the empty view's text was set in
                // initViews.
                mRecyclerView.setAdapter(adapter);
                return;
            }
        }
        // Later pages append, and a null page is skipped.
        if (list != null)
            members.addAll(list);
        // Puts the header adapter back after an empty first page swapped it out.
        if (mRecyclerView.getAdapter() != headerAdapter)
            mRecyclerView.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, 2, Menu.NONE, "搜索")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        super.onOptionsItemSelected(item);
        // Item 2 is the search action added in onCreateOptionsMenu; every item is reported as
        // handled.
        if (item.getItemId() == 2)
            startActivity(new Intent(this, MembersSearchActivity.class));
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void onReload() {
        // Resetting sets the page back to 0, so loadMembers requests page 1 and showMembers clears
        // the old rows before adding the new ones.
        presenter.reset();
        presenter.loadMembers();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void showError(RestError re) {
        showErrorView(re);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public MembersListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_members_list;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // These lifecycle overrides report each event to the monitoring engine before delegating
        // to the base activity.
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
