/*
 * Forwards a tap on the bulk cancel button to ActivityDetailActivity.confirmCancelAll, which opens
 * the confirmation dialog. The call is wrapped by the NBSEventTraceEngine enter and exit hooks and
 * reported to VdsAgent first.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class CancelAllClickListener implements View.OnClickListener {
    private final ActivityDetailActivity activity;

    private CancelAllClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityDetailActivity activity) {
        return new CancelAllClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // No request is sent here; cancelling happens only after the dialog is confirmed.
        activity.confirmCancelAll(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
