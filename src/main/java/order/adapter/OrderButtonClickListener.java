/*
 * Forwards a tap on one order action button to the OrderViewHolder that built it, passing along
 * the button, its order and the tapped view, with trace enter and exit calls around the forward.
 */
package order.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.response.OrderButton;
import com.garvoza.dispensers.rest.response.OrderInfo;

@NBSInstrumented
final class OrderButtonClickListener implements View.OnClickListener {

    private final OrderViewHolder holder;
    private final OrderButton button;
    private final OrderInfo info;

    /**
     * The fields are final and set once, so every inflated button view needs its own instance from
     * create, holding its own button and order.
     */
    private OrderButtonClickListener(OrderViewHolder holder, OrderButton button, OrderInfo info) {
        this.holder = holder;
        this.button = button;
        this.info = info;
    }

    public static View.OnClickListener create(OrderViewHolder holder, OrderButton button, OrderInfo info) {
        return new OrderButtonClickListener(holder, button, info);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        holder.onButtonClick(button, info, v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
