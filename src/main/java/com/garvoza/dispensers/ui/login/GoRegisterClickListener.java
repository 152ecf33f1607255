/*
 * Click handler for the register dialog's positive button. It keeps the LoginActivity that built
 * the dialog, passes each click to VdsAgent, then calls onRegisterDialogClick, which dismisses the
 * dialog and opens registration.
 */
package com.garvoza.dispensers.ui.login;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GoRegisterClickListener implements DialogInterface.OnClickListener {

  private final LoginActivity activity;

  private GoRegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(LoginActivity activity) {
    return new GoRegisterClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(final DialogInterface dialog, final int which) {
    VdsAgent.onClick(this, dialog, which);
    activity.onRegisterDialogClick(dialog, which);
  }
}
