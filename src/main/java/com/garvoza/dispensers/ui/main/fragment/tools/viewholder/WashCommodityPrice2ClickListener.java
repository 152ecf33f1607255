/*
 * Click listener for the second slot's edit button; it forwards the tap to
 * WashCommodityViewHolder.onEditPrice2Click, which reads list entry 1, between the enter and exit
 * calls of two click-tracing agents.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class WashCommodityPrice2ClickListener implements View.OnClickListener {
    private final WashCommodityViewHolder holder;

    private WashCommodityPrice2ClickListener(WashCommodityViewHolder holder){
        this.holder = holder;
    }

    public static View.OnClickListener create(WashCommodityViewHolder holder){
        return new WashCommodityPrice2ClickListener(holder);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit calls bracket the forwarded call, so the handler's work falls inside
        // the traced click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.holder.onEditPrice2Click(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
