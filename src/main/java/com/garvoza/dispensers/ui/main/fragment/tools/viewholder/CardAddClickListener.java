/*
 * Click listener that forwards a tap to the CardViewHolder's onAddClick, wrapped in the calls of
 * two click-tracing agents; create is the only way to build one because the constructor is
 * private.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class CardAddClickListener implements View.OnClickListener {
    private final CardViewHolder holder;

    private CardAddClickListener(CardViewHolder holder){
        this.holder = holder;
    }

    public static View.OnClickListener create(CardViewHolder holder){
        return new CardAddClickListener(holder);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit calls bracket the forwarded call, so the exit call must stay last.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.holder.onAddClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
