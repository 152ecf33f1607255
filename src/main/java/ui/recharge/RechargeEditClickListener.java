/*
 * Click listener for a discount tile's edit button. It keeps the holder and bean given to create
 * and forwards each click to the holder's onEditClick with that bean, between tracing enter and
 * exit calls. The bean is fixed when the listener is made, so each bind installs a new listener.
 */
package ui.recharge;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;

@NBSInstrumented
final class RechargeEditClickListener implements View.OnClickListener {

    private final RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder;
    private final RechargeDiscountBean bean ;

    private RechargeEditClickListener(RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder,RechargeDiscountBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(RechargeDiscountGridAdapter.RechargeDiscountGridViewHolder holder,RechargeDiscountBean bean) {
        return new RechargeEditClickListener(holder,bean);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        holder.onEditClick(bean,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
