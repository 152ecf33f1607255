/*
 * Adapts PayWapActivity's own onClick into a View.OnClickListener: each click is reported to two
 * instrumentation agents, passed to the activity, and then the trace is closed.
 */
package com.garvoza.dispensers.ui.pay.paywap;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class PayWapClickListener implements View.OnClickListener {
    private final PayWapActivity activity;

    private PayWapClickListener(PayWapActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PayWapActivity activity) {
        return new PayWapClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(android.view.View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        activity.onClick(view);
        // This runs only when activity.onClick returns normally; an exception thrown there skips
        // this exit call.
        NBSEventTraceEngine.onClickEventExit();
    }
}
