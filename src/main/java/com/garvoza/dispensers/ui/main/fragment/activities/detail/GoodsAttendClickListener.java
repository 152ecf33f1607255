/*
 * Forwards a tap on a row's attend button to that row's holder, together with the bean captured at
 * bind time. The holder then decides between attending immediately and asking to confirm a cancel.
 * The call is wrapped by the NBSEventTraceEngine enter and exit hooks and reported to VdsAgent
 * first.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.ActivityGoodsBean;

@NBSInstrumented
final class GoodsAttendClickListener implements View.OnClickListener {
    private final ActivityGoodsAdapter.ActivityGoodsViewHolder holder;
    /**
     * Fixed when the row is bound; after a rebind a new listener with the new bean replaces this
     * one.
     */
    private final ActivityGoodsBean bean;

    private GoodsAttendClickListener(ActivityGoodsAdapter.ActivityGoodsViewHolder holder,ActivityGoodsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(ActivityGoodsAdapter.ActivityGoodsViewHolder holder,ActivityGoodsBean bean) {
        return new GoodsAttendClickListener(holder, bean);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // Uses the stored bean and not the view's current position, so the action targets the item
        // shown at bind time.
        holder.onAttendClick(bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
