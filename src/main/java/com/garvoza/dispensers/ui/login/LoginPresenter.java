/*
 * Runs the login screen's two network calls and reports back through LoginView. Each call is
 * observed on the main thread and subscribed with a LoadingSubscriber. Business errors go to the
 * failure callback and results to the success callback, in both cases only while hasCallback() is
 * true. For login, the token is first persisted, covering user, shop list and push registration,
 * before the view hears of success.
 */
package com.garvoza.dispensers.ui.login;

import com.igexin.sdk.PushManager;
import com.garvoza.business.core.base.LoadingSubscriber;
import loading.presenter.CallbackHolder;
import com.garvoza.dispensers.app.DispensersApplication;
import app.shop.ShopStore;
import scheduler.RxSchedulers;
import com.garvoza.dispensers.push.GTReceiverService;
import com.garvoza.dispensers.rest.bean.LoginReq;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.response.UserToken;
import com.garvoza.dispensers.rest.service.LoginService;
import user.session.UserSession;
import com.garvoza.network.model.RestError;
import com.garvoza.push.PushService;

import rx.functions.Action1;

public class LoginPresenter extends CallbackHolder<LoginView> {

  LoginService loginService;

  public LoginPresenter(LoginService loginService) {
    this.loginService = loginService;
  }

  /**
   * 请求验证码
   */
  public void sendVerificationCode(String phone) {
    loginService.getMsgCode(phone)
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new LoadingSubscriber<MsgCode>(this) {
          @Override
          public boolean handleBusinessError(RestError error) {
            // When hasCallback() is false the result is dropped, so nothing is called on a missing
            // view.
            if (hasCallback()) {
              getCallback().onGetCodeFailed(error);
            }
            return true;
          }

          @Override
          public void onNext(MsgCode msgCode) {
            if (hasCallback()) {
              getCallback().onGetCodeSuccess(msgCode);
            }
          }
        });
  }

  /**
   * 登录
   */
  public void login(String phone, String code) {
    LoginReq req = new LoginReq(phone, code);

    loginService.login(req)
        .observeOn(RxSchedulers.mainThread())
        .doOnNext(new Action1<UserToken>() {
          @Override
          public void call(UserToken userToken) {
            persistLogin(userToken);
          }

          public void persistLogin(UserToken token) {
            // The phone comes from the login() argument and is set on the token before the token
            // is saved.
            token.setPhone(phone);
            UserSession.getInstance().saveUser(token);
            ShopStore.getInstance().saveShopList(token.getShopList());
            //个推的相关
            PushManager.getInstance().initialize(DispensersApplication.getInstance(), PushService.class);
            PushManager.getInstance().registerPushIntentService(DispensersApplication.getInstance(),
                GTReceiverService.class);
          }
        })
        .subscribe(new LoadingSubscriber<UserToken>(this) {
          @Override public boolean handleBusinessError(RestError error) {
            if (hasCallback()) {
              getCallback().onLoginFailed(error);
            }
            return true;
          }

          @Override public void onNext(UserToken userToken) {
            if (hasCallback()) {
              getCallback().onLoginSuccess(userToken);
            }
          }
        });
  }
}
