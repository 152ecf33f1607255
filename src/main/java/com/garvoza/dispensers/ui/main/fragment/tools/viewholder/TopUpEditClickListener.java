/*
 * Click listener that forwards a tap, together with the item it was created for, to the
 * TopUpViewHolder's onAddClick, between the calls of two click-tracing agents.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;

@NBSInstrumented
final class TopUpEditClickListener implements View.OnClickListener {
    private final TopUpViewHolder holder;
    /**
     * The item is fixed at creation, so a holder that rebinds must set a new listener for taps to
     * carry the new item.
     */
    private final MarketingToolsPresenter item;

    private TopUpEditClickListener(TopUpViewHolder holder, MarketingToolsPresenter item){
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(TopUpViewHolder holder, MarketingToolsPresenter item){
        return new TopUpEditClickListener(holder, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit calls bracket the forwarded call, so the exit call must stay last.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.holder.onAddClick(item, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
