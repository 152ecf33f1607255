/*
 * Shows a shop's recharge discount packages in a two-column grid with a fixed header row and a
 * footer that carries a description. initActivity wires the commodities list into the grid
 * adapter, wraps that adapter with the header and footer, shows in-page progress and asks the
 * presenter to load. The presenter answers through showList or showError. showList clears and
 * refills the same list object that was handed to the grid adapter, then refreshes the wrapper
 * adapter. The lifecycle overrides report to the NBS monitoring agent before running the base
 * behaviour.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;
import com.garvoza.dispensers.rest.response.RechargeDiscountsListReps;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import util.DensityUtils;
import app.di.ActivityInjector;
import ui.recharge.RechargeDiscountGridAdapter;
import loading.presenter.CallbackHolder;
import app.recycler.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

@XKRouter(path = "marketing/recharge")
@NBSInstrumented
public class RechargeDiscountsActivity extends DispensersBaseBindPresentActivity<RechargeDiscountsPresenter>
        implements TraceFieldInterface, RechargeDiscountsView {

    @BindView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;
    /**
     * Package-private so RechargeDiscountsActivityInjector can assign it. It must be set before
     * initActivity, which passes it to the grid adapter and calls loadList.
     */
    RechargeDiscountsPresenter presenter;
    /**
     * The one list handed to the grid adapter; showList clears and refills it rather than
     * replacing it.
     */
    private List<RechargeDiscountBean> commodities;

    private RechargeDiscountGridAdapter adapter;
    private HeaderFooterAdapter headerFooterAdapter;
    private View topView;
    private View footView;
    private GridLayoutManager layoutManager;

    @Override
    public void initActivity(View rootActivity) {
        super.initActivity(rootActivity);
        ButterKnife.bind(this, rootActivity);
        commodities = new ArrayList<>();
        adapter = new RechargeDiscountGridAdapter(presenter, commodities);
        headerFooterAdapter = new HeaderFooterAdapter(adapter);

        // Inflated without a parent, so these rows appear only through headerFooterAdapter.
        // footView is kept so showList can set its description text later.
        topView = LayoutInflater.from(this).inflate(R.layout.layout_recharge_discounts_top, null, false);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_recharge_discounts_foot, null, false);

        headerFooterAdapter.addHeader(topView);
        headerFooterAdapter.addFooter(footView);

        // Two spans per row; the decoration's odd/even spacing below is built around this column
        // count.
        layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(headerFooterAdapter);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, DensityUtils.dp2px(this, 8.0F), 0) {
            @Override
            public void getItemOffsets(Rect outRect, int pos, RecyclerView view) {
                super.getItemOffsets(outRect, pos, view);
                // the last item (footer) keeps the default offsets; grid columns get mirrored side spacing
                if (pos == headerFooterAdapter.getItemCount() - 1) {
                    return;
                }
                // Odd positions get 10dp on the left and 2dp on the right, and even positions the
                // reverse; the header at position 0 counts as even. With 4 packages the adapter
                // has 6 rows: position 5 is the footer and returns early, and position 1 gets left
                // 10dp and right 2dp.
                if (pos % 2 == 1) {
                    outRect.left = DensityUtils.dp2px(RechargeDiscountsActivity.this, 10.0F);
                    outRect.right = DensityUtils.dp2px(RechargeDiscountsActivity.this, 2.0F);
                }else {
                    outRect.left = DensityUtils.dp2px(RechargeDiscountsActivity.this, 2.0F);
                    outRect.right = DensityUtils.dp2px(RechargeDiscountsActivity.this, 10.0F);
                }
            }
        });

        // The progress view stays until showList calls showContent or showError shows the error
        // view.
        showInPageProgressView();
        presenter.loadList();
    }

    @Override
    public void showList(RechargeDiscountsListReps reps) {
        showContent();
        // Because the list is cleared first, null commodities leave the grid empty rather than
        // keeping the previous entries.
        commodities.clear();
        if (reps.getCommodities() != null) {
            commodities.addAll(reps.getCommodities());
        }
        // The RecyclerView is attached to the wrapper, so the change is announced there and not on
        // the inner grid adapter.
        headerFooterAdapter.notifyDataSetChanged();

        // The two characters backslash and n are turned into a real line break, so a description
        // A\nB shows A and B on separate lines. When the description is null, the footer keeps
        // whatever text it already had.
        if (reps.getDescription() != null) {
            ((TextView) footView.findViewById(R.id.text_description))
                    .setText(reps.getDescription().replace("\\n", "\n"));
        }
    }

    /**
     * Only failures of the list load reach here, and they go to the base activity's error view.
     */
    @Override
    public void showError(RestError e) {
        showErrorView(e);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public RechargeDiscountsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_discounts;
    }

    /**
     * Each lifecycle hook from here on notifies the NBS agent first and then runs the base
     * implementation.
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
