/*
 * Click listener attached to the modify button of editable wash items. A tap asks the adapter to
 * open the price-update screen for the carried item, wrapped in the same click tracing calls the
 * other row listeners use.
 */
package com.garvoza.dispensers.ui.servicemanager.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.ServiceItemBean;

@NBSInstrumented
final class UpdatePriceClickListener implements View.OnClickListener {
  private final ServiceManagerListAdapter adapter;
  private final ServiceItemBean bean;

  private UpdatePriceClickListener(ServiceManagerListAdapter adapter, ServiceItemBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  public static View.OnClickListener create(ServiceManagerListAdapter adapter, ServiceItemBean bean) {
    return new UpdatePriceClickListener(adapter, bean);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      VdsAgent.onClick(this, view);
    // Unlike the edit listener, this path leaves the alias out of the launch.
    adapter.showUpdatePriceDialog(bean, view);
      NBSEventTraceEngine.onClickEventExit();
  }
}
