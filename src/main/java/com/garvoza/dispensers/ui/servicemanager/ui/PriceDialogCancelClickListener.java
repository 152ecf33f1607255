/*
 * Routes a click on the price dialog's cancel view to the static
 * ServiceManagerUpdatePriceDialogActivity.onClickCancel, passing the activity this listener was
 * built with. Both tracing agents are told about the click before the handler runs, and the exit
 * trace is recorded after it returns.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that hands the click to the price dialog activity through onClickCancel.
 */
@NBSInstrumented
final class PriceDialogCancelClickListener implements View.OnClickListener {

  private final ServiceManagerUpdatePriceDialogActivity activity;

  private PriceDialogCancelClickListener(
      ServiceManagerUpdatePriceDialogActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only way to get an instance, and callers only see
   * it as a View.OnClickListener.
   */
  public static View.OnClickListener create(ServiceManagerUpdatePriceDialogActivity activity) {
    return new PriceDialogCancelClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The enter and exit calls bracket the handler so the traced event spans its whole run.
    NBSEventTraceEngine.onClickEventEnter(view,this);
    VdsAgent.onClick(this, view);
    ServiceManagerUpdatePriceDialogActivity.onClickCancel(activity,view);
    NBSEventTraceEngine.onClickEventExit();
  }
}
