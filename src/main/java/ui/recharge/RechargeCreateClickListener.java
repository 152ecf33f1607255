/*
 * Click listener for the grid's create tile. It forwards the click to its view holder's
 * onCreateClick, wrapped between tracing enter and exit calls. Instances come only from create,
 * since the constructor is private.
 */
package ui.recharge;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class RechargeCreateClickListener implements View.OnClickListener {

    private final RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder;

    private RechargeCreateClickListener(RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder) {
        return new RechargeCreateClickListener(holder);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // This enter call is paired with the exit call after the holder call, so the holder's work
        // falls inside the traced click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        holder.onCreateClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
