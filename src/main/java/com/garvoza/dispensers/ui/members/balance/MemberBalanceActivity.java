/*
 * Screen that lists one member's balance records under a header showing the balance. initActivity
 * reads memberId and balance from the intent extras, builds the recycler, and asks the injected
 * presenter for page 1. The presenter calls back into showBalanceRecords, which fills the records
 * list shared with MemberBalanceAdapter. The paging state kept on the presenter (pageIndex,
 * hasMore, loading) drives load-more and whether the list is cleared. onReload resets that paging
 * before loading again.
 */
package com.garvoza.dispensers.ui.members.balance;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.di.ActivityInjector;
import app.recycler.HeaderFooterAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.BalanceRecordBean;
import com.garvoza.dispensers.rest.response.BalanceRecordReps;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import util.DensityUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员余额记录页面
 */
@NBSInstrumented
@XKRouter(path = "member/balanceRecord", paramName = {"memberId","balance"},paramType = {"s","s"},paramAlias = { "memberId","balance"})
public class MemberBalanceActivity extends DispensersBaseBindPresentActivity<MemberBalancePresenter> implements TraceFieldInterface, MemberBalanceView {

	// Package-private so MemberBalanceActivity_MembersInjector can assign it; it is null until
	// injection runs.
	MemberBalancePresenter presenter;
	@BindView(R.id.recycler_view)
	SuperRecyclerView mRecyclerView;

	private MemberBalanceAdapter balanceAdapter;
	private HeaderFooterAdapter headerAdapter;
	private LinearLayoutManager layoutManager;
	private List<BalanceRecordBean> records;
	private String memberId;
	// Taken from the inflated header view rather than bound with @BindView, because the header is
	// not part of the activity layout.
	TextView balanceText;
	private String balance;

	@Override
	public MemberBalancePresenter getPresenter() {
		return getMemberPresenter();
	}

	@Override
	public void initActivity(View view) {
		super.initActivity(view);
		memberId = getIntent().getStringExtra("memberId");
		balance = getIntent().getStringExtra("balance");
		// Must run before initRecyclerView, which dereferences mRecyclerView.
		ButterKnife.bind(this, view);
		initRecyclerView();
		// The progress view stays until showBalanceRecords calls showContent, or until showError
		// swaps in the error view.
		showInPageProgressView();
		presenter.loadRecords(memberId);
	}

	private void initRecyclerView() {
		// The same list object is handed to the adapter, so adding to records and notifying
		// headerAdapter is how new rows appear.
		records = new ArrayList<>();
		balanceAdapter = new MemberBalanceAdapter(records);
		headerAdapter = new HeaderFooterAdapter(balanceAdapter);
		View headerView = LayoutInflater.from(this).inflate(R.layout.layout_member_balance_top, mRecyclerView, false);
		balanceText = (TextView) headerView.findViewById(R.id.text_balance);
		headerAdapter.addHeader(headerView);
		layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(headerAdapter);
		// Draws a 1 dp #E5E5E5 divider between rows; the override suppresses it under position 0.
		mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px
				(this, 1), Color.parseColor("#E5E5E5")) {
			@Override
			public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
				super.getItemOffsets(outRect, position, parent);
				// no divider below the header
				if (position  == 0) {
					outRect.bottom = 0;
				}
			}
		});
		mRecyclerView.setupMoreListener(new OnMoreListener() {
			@Override
			public void onMoreAsked(int itemsCount, int maxLastVisiblePosition, int
					lastVisibleItemPosition) {
				// Skips a second request while one is in flight or after a short page. Otherwise
				// it hides the load-more spinner so it does not spin forever.
				if (mPresenter.hasMore && !mPresenter.loading) {
					mPresenter.loadRecords(memberId);
				} else {
					// The "no more data" toast appears only once the list holds at least 10 items,
					// so a short first page shows no toast.
					if(mRecyclerView.getAdapter().getItemCount() >= 10){
						ToastUtil.show("没有更多数据啦");
					}
					mRecyclerView.hideMoreProgress();
				}

			}
		}, 1);
		// Sets the empty-state text to "no records yet".
		final TextView textView = (TextView) mRecyclerView.getEmptyView().findViewById(R.id.text_des);
		textView.setText("暂无记录");
	}

	@Override
	public void showBalanceRecords(BalanceRecordReps repsBean) {
		showContent();
		balanceText.setText("￥"+balance);
		// pageIndex is 1 only for the first page of a fresh load, either initial or after
		// resetPaging. Old rows are replaced then, and later pages are appended.
		if(mPresenter.pageIndex  == 1){
			records.clear();
		}
		// Null data adds nothing but still refreshes the list and the header balance.
		if (repsBean.getData() != null) {
			records.addAll(repsBean.getData());
		}
		// Notifies the wrapping headerAdapter, since that is the adapter attached to the recycler.
		headerAdapter.notifyDataSetChanged();
	}


	@Override
	public boolean isRefreshable() {
		return true;
	}

	@Override
	public void showError(RestError error) {
		showErrorView(error);
	}

	@Override
	protected void inject(ActivityInjector injector) {
		injector.inject(this);
	}

	@Override
	protected void onReload() {
		// Dropping pageIndex to 0 makes the next load request page 1, which in turn makes
		// showBalanceRecords clear the old rows.
		presenter.resetPaging();
		presenter.loadRecords(memberId);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_member_balance;
	}

	// Returns the injected field; getPresenter delegates here to supply the base class.
	public MemberBalancePresenter getMemberPresenter() {
		return presenter;
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		// Each lifecycle override reports the event to the NBS monitor before calling super.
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
