/*
 * Shows one member card's usage record, with the card's name, price and validity at the top and a
 * list of service uses below. The screen is opened through the member/serviceRecord route with
 * memberId, cardId and cardOrderId strings. It reads these from the intent, shows an in-page
 * progress view and asks the presenter to load the record once. The presenter replies with
 * showCardRecords, which fills the header and replaces the list, or with showError.
 */
package com.garvoza.dispensers.ui.members.service;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.CardRecordBean;
import com.garvoza.dispensers.rest.bean.CardRecordContentsBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.ActivityInjector;

import javax.inject.Inject;

import util.DensityUtils;

import loading.presenter.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The three route parameters are string-typed and use the same names that initActivity reads as
 * intent extras.
 */
@NBSInstrumented
@XKRouter(path = "member/serviceRecord",
        paramName = {"memberId","cardId","cardOrderId"}, paramAlias = {"memberId","cardId","cardOrderId"},
        paramType = {"s", "s","s"})
public class MemberServiceRecordActivity extends DispensersBaseBindPresentActivity<MemberServiceRecordPresenter> implements TraceFieldInterface, MembersView{


    @BindView(R.id.text_name)
    TextView  mTextName;

    @BindView(R.id.text_price)
    TextView  mTextPrice;

    @BindView(R.id.text_time)
    TextView  mTextTime;

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;


    // Set by the members injector during inject; initActivity calls loadRecord on it, so injection
    // must already have run by then.
    @Inject
    MemberServiceRecordPresenter presenter;


    private MemberServiceRecordAdapter adapter;

    private LinearLayoutManager layoutManager;
    // This is the same list object the adapter holds. showCardRecords changes it in place, so
    // reassigning the field would leave the adapter showing the old list.
    private List<CardRecordContentsBean> contents;
    private String memberId;
    private String cardId;
    private String cardOrderId;

    @Override
    public CallbackHolder getPresenter() {
        return getRecordPresenter();
    }

    @Override public void initActivity(View v) {
        super.initActivity(v);
        // getStringExtra returns null for a missing extra, and that null is passed on to the
        // presenter unchanged.
        memberId = getIntent().getStringExtra("memberId");
        cardId = getIntent().getStringExtra("cardId");
        cardOrderId = getIntent().getStringExtra("cardOrderId");
        ButterKnife.bind(this, v);
        initRecyclerView();

        // The in-page progress stays until showCardRecords calls showContent or showError shows
        // the error view.
        showInPageProgressView();
        presenter.loadRecord(memberId,cardId,cardOrderId);
    }


    private void initRecyclerView() {
        contents = new ArrayList<>();
        adapter = new MemberServiceRecordAdapter(contents);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Converts 1dp to pixels for the light-grey divider drawn between rows.
        int space = DensityUtils.dp2px(this, 1);

        mRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new ColorDividerDecoration(this,
                1, space, Color.parseColor("#E5E5E5")));

        // Replaces the empty view's description text with a no-records message.
        TextView textDes = (TextView) mRecyclerView.getEmptyView()
                .findViewById(R.id.text_des);
        textDes.setText("暂无记录");

    }


    @Override protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public MemberServiceRecordPresenter getRecordPresenter() {
        return presenter;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_member_service_record;
    }


    @Override public void showCardRecords(CardRecordBean cardRecordBeans) {
        showContent();
        mTextName.setText(cardRecordBeans.getCardName());
        // The price is set only when it is non-empty and not the literal text "null". For example,
        // "99" shows as ￥99; otherwise the view keeps the text from the layout.
        if (!TextUtils.isEmpty(cardRecordBeans.getCardPrice()) && !"null".equals(cardRecordBeans.getCardPrice())) {

            mTextPrice.setText("￥"+cardRecordBeans.getCardPrice());
        }
        mTextTime.setText(cardRecordBeans.getCardValidity());

        // Clearing and then adding replaces the earlier rows. getCardContent must not be null,
        // because addAll throws on a null collection.
        contents.clear();
        contents.addAll(cardRecordBeans.getCardContent());
        adapter.notifyDataSetChanged();
    }

    // Hands the error to the base activity's error view.
    @Override public void showError(RestError e) {
        showErrorView(e);
    }

    // Each lifecycle override reports the event to the monitoring agent first and then delegates
    // to super.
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
