/*
 * Forwards a tap on the bulk attend button to ActivityDetailActivity.attendAllGoods. The call is
 * wrapped by the NBSEventTraceEngine enter and exit hooks and reported to VdsAgent first.
 * Instances come only from create.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AttendAllClickListener implements View.OnClickListener {
    private final ActivityDetailActivity activity;

    private AttendAllClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityDetailActivity activity) {
        return new AttendAllClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        activity.attendAllGoods(view);
        // The exit hook runs only if attendAllGoods returns normally.
        NBSEventTraceEngine.onClickEventExit();
    }
}
