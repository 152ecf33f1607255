package com.garvoza.dispensers.ui.main;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dialog click listener that forwards every click, with the same dialog and button index, to
 * MainActivity.onExitConfirmed.
 */
final class MainActivityDialogListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private MainActivityDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new MainActivityDialogListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    // VdsAgent sees the click before the activity handles it.
    VdsAgent.onClick(this, dialog, which);
    activity.onExitConfirmed(dialog, which);
  }
}
