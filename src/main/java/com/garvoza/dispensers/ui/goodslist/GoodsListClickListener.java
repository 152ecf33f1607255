/*
 * Single click listener for the three sort options in the sort popup. It reports the click to the
 * tracing hooks, hands the view to activity.onSortOptionClicked and then reports the exit.
 * Instances are made only through create.
 */
package com.garvoza.dispensers.ui.goodslist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class GoodsListClickListener implements View.OnClickListener {

    private final GoodsListActivity activity;

    private GoodsListClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsListActivity activity) {
        return new GoodsListClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);

        // The activity dismisses the popup and picks the sort type from the view id.
        activity.onSortOptionClicked(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
