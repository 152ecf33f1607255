/*
 * Stateless click handler for the cancel button of the register dialog, shared through one
 * instance. Each click goes first to VdsAgent, then to LoginActivity.onCancelDialogClick, which
 * cancels the dialog.
 */
package com.garvoza.dispensers.ui.login;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * The class has no fields, so this one instance can serve every dialog.
   */
  private static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

  private CancelDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  @Instrumented
  public void onClick(final DialogInterface dialog, final int which) {
    VdsAgent.onClick(this, dialog, which);
    LoginActivity.onCancelDialogClick(dialog, which);
  }
}
