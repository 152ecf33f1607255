package com.garvoza.dispensers.ui.login;

import android.util.Log;

import app.network.StartupCallback;

/**
 * Forwards the startup verification result to the splash screen.
 */
class SplashStartupCallback implements StartupCallback {

  final SplashActivity splashActivity;

  SplashStartupCallback(SplashActivity activity) {
    splashActivity = activity;
  }

  @Override
  public void onSuccess() {
    splashActivity.onSignatureVerified();
  }

  /**
   * Failure logs an error and lets the splash activity offer a retry.
   */
  @Override
  public void onFailure(Throwable e) {
    Log.e("XXX", "验签不通过");
    splashActivity.onStartupFailed();
  }
}
