/*
 * The callback contract through which LoginPresenter reports code-request and login outcomes;
 * LoginActivity implements it.
 */
package com.garvoza.dispensers.ui.login;

import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.response.UserToken;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface LoginView extends LoadingCallback {
  void onGetCodeSuccess(MsgCode msgCode);

  void onLoginSuccess(UserToken token);

  void onGetCodeFailed(RestError error);

  void onLoginFailed(RestError error);
}
