/*
 * Loads one member's details and shows them on one screen: phone, balance, car numbers, join time
 * and a list of service cards. initActivity reads the memberId extra, binds views, sets up the
 * list, shows an in-page progress view and asks MemberDetailPresenter to load. The presenter
 * answers through showMemberDetail or showError. The card list lives in mServices, which is the
 * same list object the adapter reads, so results are copied into it in place. Tapping a card, the
 * balance row or the last-service row routes to another screen with the member id and, for a card,
 * its card and card-order ids. The lifecycle overrides report each event to tracing hooks before
 * calling the superclass.
 */
package com.garvoza.dispensers.ui.members.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.CardInfosBean;
import com.garvoza.dispensers.rest.bean.MemberDetailBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.ActivityInjector;
import util.DensityUtils;
import loading.presenter.CallbackHolder;
import router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详细信息
 *
 */

@NBSInstrumented
@XKRouter(
        path = "marketing/shopVipDetail",
        paramAlias = "memberId",
        paramName = "memberId",
        paramType = "s")
public class MemberDetailActivity extends DispensersBaseBindPresentActivity<MemberDetailPresenter> implements TraceFieldInterface, MemberDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_car_num)
    TextView mTextCarNum;
    @BindView(R.id.text_create_time)
    TextView mTextCreateTime;
    @BindView(R.id.text_balance)
    TextView mTextBalance;
    @BindView(R.id.line_last_service)
    View mLineLastService;
    @BindView(R.id.text_empty_service)
    TextView mTextEmptyService;

    /**
     * Package-visible rather than private because MemberDetailActivity_MembersInjector assigns it
     * directly.
     */
    MemberDetailPresenter mPresenter;

    private MemberServiceAdapter mAdapter;
    private List<CardInfosBean> mServices;
    private LinearLayoutManager mLayoutManager;

    /**
     * Set only by showMemberDetail, so it stays null until the first successful load.
     */
    private MemberDetailBean mMemberDetail;

    /**
     * Replaced in initActivity by the "memberId" intent extra, the parameter named in the route
     * annotation above.
     */
    private String mMemberId = "";


    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public MemberDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void initActivity(View bindedView) {
        super.initActivity(bindedView);

        // Read before the load call below, which sends this id to the presenter.
        mMemberId = getIntent().getStringExtra("memberId");

        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, bindedView);
        initRecyclerView();

        // Left up until showMemberDetail calls showContent or showError calls showErrorView.
        showInPageProgressView();
        mPresenter.loadMemberDetail(mMemberId);
    }

    private void initRecyclerView() {
        // Handed to the adapter by reference, so showMemberDetail must change this list in place
        // rather than assign a new one, or the adapter would keep showing the old list.
        mServices = new ArrayList<>();
        mAdapter = new MemberServiceAdapter(mServices) {
            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // The position is read at click time, not captured at bind time, so it
                        // matches the current list after any change; NO_POSITION means the row is
                        // no longer in the adapter.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            // Closes the tracing span opened above so every enter has a matching
                            // exit, even on this early return.
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        Router.create().from(MemberDetailActivity.this, "member/serviceRecord")
                                .withParam("memberId", mMemberId)
                                .withParam("cardId", mServices.get(adapterPosition).getCardId())
                                .withParam("cardOrderId", mServices.get(adapterPosition).getCardOrderId())
                                .navigate();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        };
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The RecyclerView's own size is treated as independent of how many items the adapter
        // holds.
        mRecyclerView.setHasFixedSize(true);
        // Draws a 1dp divider in #E5E5E5 between rows, with the dp converted to pixels for this
        // device.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, DensityUtils.dip2px(this, 1.0F), Color.parseColor("#E5E5E5")));
    }

    @OnClick(R.id.layout_balance)
    public void onClickBalance(View view) {
        // Passes the balance from the last loaded detail together with the member id.
        Router.create().from(this, "member/balanceRecord")
                .withParam("balance", mMemberDetail.getBalance())
                .withParam("memberId", mMemberId)
                .navigate();
    }

    @OnClick(R.id.layout_last_service)
    public void onClickLastService(View view) {
        Router.create().from(this, "member/latestService")
                .withParam("memberId", mMemberId)
                .navigate();
    }

    @Override
    public void showMemberDetail(MemberDetailBean memberDetail) {
        showContent();
        // Kept so onClickBalance can pass the balance to the next screen.
        mMemberDetail = memberDetail;
        mTextPhone.setText(memberDetail.getUserPhone());
        // A balance of 100 is shown as "￥100".
        mTextBalance.setText("￥" + memberDetail.getBalance());
        mTextCarNum.setText(buildCarNumberText(memberDetail));
        mTextCreateTime.setText(memberDetail.getCreateTime());

        // Clear and addAll keep the same list object the adapter holds; notifyDataSetChanged then
        // redraws every row.
        mServices.clear();
        mServices.addAll(memberDetail.getCardInfos());
        mAdapter.notifyDataSetChanged();
        // The empty-service text is shown only when the loaded card list has no entries.
        if (mServices.size() > 0) {
            mTextEmptyService.setVisibility(View.GONE);
        } else {
            mTextEmptyService.setVisibility(View.VISIBLE);
        }
    }

    // Joins the car numbers with "|", starting a new line after every three numbers
    private String buildCarNumberText(MemberDetailBean bean) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bean.getCarNumbers().size(); i++) {
            String s = bean.getCarNumbers().get(i);
            if (i == 0) {
                builder.append(s);
            } else if (i % 3 == 0) {
                builder.append("\n").append(s);
            } else {
                builder.append("|").append(s);
            }
        }
        return builder.toString();
    }

    @Override
    public void showError(RestError e) {
        showErrorView(e);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook reports to tracing first, then runs the normal Activity behaviour.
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
        // Start and stop are reported under this class's name so the monitor can track whether the
        // app is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
