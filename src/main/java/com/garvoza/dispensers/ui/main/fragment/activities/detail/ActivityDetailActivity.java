/*
 * Shows one activity's detail screen: a list of goods with a per-item attend button, two text
 * footers, and one button that either attends every remaining item or cancels them all.
 * initActivity reads the activity id, binds views, builds the list, hands the id to the presenter
 * and starts the load. The presenter calls back into showDetail, showLoadError, showAttendError or
 * onAttendSuccess. goodsList is one list object shared with ActivityGoodsAdapter, so refilling it
 * in place and notifying the wrapping adapter is enough to redraw the rows. The bulk button's
 * listener calls attendAllGoods or confirmCancelAll, which send request type 1 or 2 through the
 * presenter.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.ActivityDetailBean;
import com.garvoza.dispensers.rest.bean.ActivityGoodsBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import loading.presenter.CallbackHolder;
import app.di.ActivityInjector;
import app.recycler.HeaderFooterAdapter;
import util.DensityUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
@NBSInstrumented
@XKRouter(paramAlias = "activityId", paramName = "activityId", paramType = "d", path = "activity/detail")
public class ActivityDetailActivity extends DispensersBaseBindPresentActivity<ActivityDetailPresenter> implements TraceFieldInterface, ActivityDetailView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.btn_all_attend)
    TextView mBtnAllAttend;

    /**
     * Assigned by ActivityDetailMembersInjector; initActivity dereferences it at once, so
     * injection must already have run.
     */
    ActivityDetailPresenter presenter;

    /**
     * Falls back to 0 when the launching intent carries no "activityId" extra.
     */
    private int activityId;

    private LinearLayoutManager layoutManager;
    private ActivityGoodsAdapter goodsAdapter;
    private HeaderFooterAdapter wrapAdapter;
    private TextView textDetail;
    private TextView textProtocol;
    /**
     * Passed to ActivityGoodsAdapter by reference; showDetail clears and refills this same object
     * and never replaces it, so the adapter keeps seeing current data.
     */
    private List<ActivityGoodsBean> goodsList;

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        activityId = getIntent().getIntExtra("activityId", 0);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, contentView);
        showInPageProgressView();
        initRecyclerView();
        // The id must be set before loadDetail, because the presenter reads it when it builds the
        // request.
        presenter.setActivityId(activityId);
        presenter.loadDetail();
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        //仅当AppBarLayout完全展开时才启用refreshLayout
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 only when the app bar is fully expanded and goes negative as it
                // collapses, so any partial collapse disables pull-to-refresh.
                if (i < 0) {
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        goodsList = new ArrayList<>();
        goodsAdapter = new ActivityGoodsAdapter(presenter, goodsList);
        wrapAdapter = new HeaderFooterAdapter(goodsAdapter);
        // The same footer layout is inflated twice and then given different titles: cooperation
        // details and order-taking agreement.
        View footDetail = LayoutInflater.from(this).inflate(R.layout.layout_foot_activity_detail, null, false);
        View footProtocol = LayoutInflater.from(this).inflate(R.layout.layout_foot_activity_detail, null, false);
        ((TextView) footDetail.findViewById(R.id.text_title)).setText("合作详情");
        ((TextView) footProtocol.findViewById(R.id.text_title)).setText("接单协议");
        // The content views are kept so that showDetail can fill them once data arrives.
        textDetail = (TextView) footDetail.findViewById(R.id.text_content);
        textProtocol = (TextView) footProtocol.findViewById(R.id.text_content);
        // Footers are added in this order, so the details block appears above the agreement block.
        wrapAdapter.addFooter(footDetail);
        wrapAdapter.addFooter(footProtocol);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(wrapAdapter);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 1.0F),
                Color.parseColor("#DDDDDD")) {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                int itemCount = wrapAdapter.getItemCount();
                // Only the last three positions get no bottom divider space. For example, with
                // itemCount 7 the threshold is 3, so positions 4, 5 and 6 get bottom 0.
                if (position > itemCount - 4) {
                    outRect.bottom = 0;
                }
            }
        });
    }

    @Override
    public void showDetail(ActivityDetailBean detail) {
        // The content view is shown even when detail or its goods list is null. In that case the
        // list, footers and button keep their previous state.
        showContent();
        if (detail != null && detail.getCommodityDetails() != null) {
            goodsList.clear();
            goodsList.addAll(detail.getCommodityDetails());
            setTitleText(detail.getTitle());
            textDetail.setText(detail.getDetail());
            textProtocol.setText(detail.getProtocol());
            // Only the outer adapter is notified, because it wraps goodsAdapter and owns the
            // footer positions.
            wrapAdapter.notifyDataSetChanged();
            updateAttendButton(detail);
        }
    }

    private void updateAttendButton(ActivityDetailBean detail) {
        //是否所有商品都接单了，如是，则显示取消接单按钮
        boolean allAttended = true;
        // If the goods list is empty the loop never runs, so allAttended stays true and the button
        // shows the cancel-all state.
        for (ActivityGoodsBean goodsBean : detail.getCommodityDetails()) {
            if (!goodsBean.isAttend()) {
                allAttended = false;
                break;
            }
        }
        if(allAttended) {
            mBtnAllAttend.setSelected(false);
            mBtnAllAttend.setText("一键取消");
            // A new listener replaces the old one on every showDetail, so the button always
            // matches the latest data.
            mBtnAllAttend.setOnClickListener(CancelAllClickListener.create(this));
        } else {
            mBtnAllAttend.setSelected(true);
            mBtnAllAttend.setText("一键接单");
            mBtnAllAttend.setOnClickListener(AttendAllClickListener.create(this));
        }
    }

    /**
     * 确认取消所有接单
     */
    void confirmCancelAll(View v) {
        // Only goods that are currently attended are collected. The list is built before the
        // dialog opens, so it reflects goodsList at tap time.
        ArrayList<String> cancelCodeList = new ArrayList<>();
        for (ActivityGoodsBean goodsBean : goodsList) {
            if(goodsBean.isAttend()) {
                cancelCodeList.add(goodsBean.getCommodityCode());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确认取消接单?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Type 2 is the cancel request; the presenter reloads the detail
                        // afterwards, which refreshes the list and the button.
                        presenter.attendGoods(2, cancelCodeList);
                    }
                });
        // builder is always an AlertDialog.Builder, so the else branch runs and the builder is
        // passed to VdsAgent.showAlertDialogBuilder.
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        }
    }

    /**
     * Attending needs no confirmation: only unattended goods are collected and sent as type 1.
     */
    void attendAllGoods(View v) {
        List<String> codes = new ArrayList<>();
        for (ActivityGoodsBean goodsBean : goodsList) {
            if(!goodsBean.isAttend()) {
                codes.add(goodsBean.getCommodityCode());
            }
        }
        presenter.attendGoods(1, codes);
    }

    @Override
    public void showLoadError(RestError error) {
        showErrorView(error);
    }

    @Override
    public void onAttendSuccess() {
        // Only records RESULT_OK for the caller; the screen stays open.
        setResult(RESULT_OK);
    }

    @Override
    public void showAttendError(RestError error) {
        ToastUtil.show(error.getMsg());
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Runs the same detail request as the first load, using the activityId already held by the
        // presenter.
        presenter.loadDetail();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public ActivityDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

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
        // The lifecycle overrides report to the tracing and app-state monitors before calling
        // through to super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
