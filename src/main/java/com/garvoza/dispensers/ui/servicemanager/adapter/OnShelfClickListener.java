/*
 * Click listener bound to the state button of an item that is currently off shelf. A tap hands the
 * displayed service name and the item to the adapter, which shows a confirmation dialog and, on
 * confirm, asks the presenter to put the item on shelf by its labor code.
 */
package com.garvoza.dispensers.ui.servicemanager.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.ServiceItemBean;

@NBSInstrumented
final class OnShelfClickListener implements View.OnClickListener {
  private final ServiceManagerListAdapter adapter;
  private final String name;
  private final ServiceItemBean bean;

  private OnShelfClickListener(ServiceManagerListAdapter adapter, String name, ServiceItemBean bean) {
    this.adapter = adapter;
    this.name = name;
    this.bean = bean;
  }

  public static View.OnClickListener create(ServiceManagerListAdapter adapter, String name, ServiceItemBean bean) {
    return new OnShelfClickListener(adapter, name, bean);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      VdsAgent.onClick(this, view);
    // Runs between the tracing enter and exit calls, so the dialog it shows falls inside the
    // traced click.
    adapter.showOnShelfDialog(name, bean, view);
      NBSEventTraceEngine.onClickEventExit();
  }
}
