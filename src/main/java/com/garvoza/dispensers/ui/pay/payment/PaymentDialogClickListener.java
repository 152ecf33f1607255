/*
 * Adapts a dialog button click to PaymentActivity.handleDialogClick, passing along the activity it
 * was created for. The private constructor leaves create as the only way to build one.
 */
package com.garvoza.dispensers.ui.pay.payment;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

  private final PaymentActivity activity;

  private PaymentDialogClickListener(PaymentActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(PaymentActivity activity) {
    return new PaymentDialogClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    // The agent hook runs before the activity handles the click.
    VdsAgent.onClick(this, dialog, which);
    PaymentActivity.handleDialogClick(activity, dialog, which);
  }
}
