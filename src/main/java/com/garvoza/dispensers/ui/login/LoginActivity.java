/*
 * Phone-and-SMS-code login screen. initActivity either routes an already logged-in user onward and
 * closes, or shows the form, and typing rechecks whether the login button is enabled. Clicks
 * validate input and call LoginPresenter, which answers through the LoginView callbacks here. A
 * sent code starts a 30-second countdown on the get-code button, and a login success saves the
 * zone text and routes by shop count. Error code 1000 opens a dialog that leads to the
 * registration web page. The countdown timer is the state shared across these calls, and onDestroy
 * cancels it.
 */
package com.garvoza.dispensers.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import loading.presenter.CallbackHolder;
import analytics.EventBuilder;
import app.di.ActivityInjector;
import app.shop.ShopStore;
import app.util.AppInfoUtils;
import preference.PreferenceUtils;
import util.ToastUtil;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import router.Router;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.response.Shop;
import com.garvoza.dispensers.rest.response.UserToken;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.shop.select.SelectShopActivity;
import user.session.UserSession;
import com.garvoza.network.model.RestError;

import java.util.List;

@NBSInstrumented
public class LoginActivity extends DispensersBaseBindPresentActivity implements LoginView,TraceFieldInterface {

  /**
   * These are set by ButterKnife.bind in initActivity, so nothing may touch them before it runs.
   */
  @BindView(R.id.et_phone) EditText mPhone;
  @BindView(R.id.et_code) EditText mCode;
  @BindView(R.id.btn_login) Button mLogin;
  @BindView(R.id.btn_get_code) Button mGetCode;
  @BindView(R.id.cb_phone_number) CheckBox mPhoneNumberFocusState;
  @BindView(R.id.cb_code) CheckBox mCodeFocusState;
  @BindView(R.id.et_xkzone) EditText mXKZone;

  /**
   * Holds at most one countdown, and null means none is running. startCountDown replaces it and
   * cancelCountDown clears it.
   */
  private SmsCountDownTimer countDownTimer;

  /**
   * Assigned by LoginActivity_MembersInjector when inject() runs, not anywhere in this class.
   */
  LoginPresenter presenter;

  public static void start(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    context.startActivity(intent);
  }

  @Override public void initActivity(View rootView) {
    super.initActivity(rootView);
    ButterKnife.bind(this, rootView);

    // A user with a saved default shop goes straight to MainActivity. Otherwise navigateAfterLogin
    // chooses between shop selection and MainActivity. In both cases the login screen then closes.
    if (UserSession.getInstance().isLoggedIn()) {
      if (!TextUtils.isEmpty(ShopStore.getInstance().getDefaultShopId())) {
        MainActivity.start(this);
      } else {
        navigateAfterLogin();
      }
      finish();
    } else {
      showContent();
      initViews();
      getToolbar().setNavigationIcon(null);
      setTitleText("示例业主");
      // The zone field is shown and prefilled from the session only when isZoneEnabled() is false.
      // onLoginSuccess saves it back under the same condition.
      if (!AppInfoUtils.isZoneEnabled()) {
        mXKZone.setVisibility(View.VISIBLE);
        mXKZone.setText(UserSession.getInstance().getXKZone());
      }
    }
  }

  /**
   * Routes by the stored shop list. Two or more shops open SelectShopActivity. Otherwise the
   * single shop is saved as the default before MainActivity starts, or null is saved for a null or
   * empty list.
   */
  private void navigateAfterLogin() {
    List<Shop> shopList = ShopStore.getInstance().getShopList();
    if (hasMultipleShops(shopList)) {
      SelectShopActivity.start(this);
    } else {
      Shop shop = shopList == null || shopList.isEmpty() ? null : shopList.get(0);
      ShopStore.getInstance().saveDefaultShop(shop);
      MainActivity.start(this);
    }
  }

  /**
   * True only for two or more entries: null gives false, [] gives false, [a] gives false and [a,
   * b] gives true.
   */
  private boolean hasMultipleShops(List<Shop> list) {
    return list != null && !list.isEmpty() && list.size() != 1;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_login_layout;
  }


  /**
   * The watcher goes on both fields, so editing either rechecks the button. The setText prefill
   * below also fires it, and setSelection puts the cursor after the prefilled number.
   */
  private void initViews() {
    getToolbar().setTitle(null);
    mPhone.addTextChangedListener(textWatcher);
    mCode.addTextChangedListener(textWatcher);
    String phone = UserSession.getInstance().getPhoneNumber();
    if (!TextUtils.isEmpty(phone)) {
      mPhone.setText(phone);
      mPhone.setSelection(phone.length());
    }
  }

  TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      updateLoginButtonState();
    }
  };

  /**
   * Login is enabled only when the trimmed phone has at least 11 characters and the trimmed code
   * at least 4. For example, '13800000000' with '123' stays disabled, and with '1234' it is
   * enabled. Only lengths are checked here; login() checks the phone format.
   */
  private void updateLoginButtonState() {
    String phone = mPhone.getText().toString().trim();
    if (!"".equals(phone) && 11 <= phone.length()) {
      String code = mCode.getText().toString().trim();
      if (!"".equals(code) && 4 <= code.length()) {
        mLogin.setEnabled(true);
      } else {
        mLogin.setEnabled(false);
      }
    } else {
      mLogin.setEnabled(false);
    }
  }

  /**
   * One handler serves three views, matching the ids wired in LoginActivity_ViewBinding. Any other
   * id falls through and does nothing.
   */
  @OnClick({R.id.btn_get_code, R.id.btn_login, R.id.tv_register})
  public void processClick(View view) {
    switch (view.getId()) {
      case R.id.btn_get_code:
        requestVerificationCode();
        break;
      case R.id.btn_login:
        login();
        break;
      case R.id.tv_register:
        goToRegister();
        break;
    }
  }

  /**
   * Opens the web route, passing as its url parameter the value stored in preferences under
   * REGISTER_URL.
   */
  private void goToRegister() {
    Router.create().from(this, "web/webView")
        .withParam("url", PreferenceUtils.getString(this, "REGISTER_URL", ""))
        .navigate();
  }

  public void login() {
    String phone = mPhone.getText().toString().trim();
    String code = mCode.getText().toString().trim();

    // A phone equal to isTestPhone's literal skips every check below, and no click_login event is
    // sent for it.
    if (isTestPhone(phone)) {
      presenter.login(phone, code);
      return;
    }

    if (TextUtils.isEmpty(phone)) {
      ToastUtil.showToast("请填写手机号");
      return;
    }

    // The pattern needs exactly 11 digits starting with 1. '13800000000' passes, while
    // '23800000000' and the 10-digit '1380000000' fail. Only the code's emptiness is checked after
    // this.
    if (!phone.matches("^1[0-9]{10}$")) {
      ToastUtil.showToast("手机号格式错误");
      return;
    }

    if (TextUtils.isEmpty(code)) {
      ToastUtil.showToast("请填写验证码");
      return;
    }
    presenter.login(phone, code);
    EventBuilder.create("click_login")
        .param("phone", phone)
        .send();
  }

  private boolean isTestPhone(String phone) {
    return phone.equals("99901234567");
  }

  //获取验证码
  private void requestVerificationCode() {
    String phone = mPhone.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      ToastUtil.showToast("请填写手机号");
      return;
    }

    // The test phone skips the format check and the event, but it still disables the button and
    // requests a code.
    if (isTestPhone(phone)) {
      mGetCode.setEnabled(false);
      mGetCode.setTextColor(Color.parseColor("#0068DC"));
      presenter.sendVerificationCode(phone);
      return;
    }

    if (!phone.matches("^1[0-9]{10}$")) {
      ToastUtil.showToast("手机号格式错误");
      return;
    }

    // The button is disabled before the request, so it cannot be pressed again while a request is
    // pending. onGetCodeFailed re-enables it; on success the countdown keeps it disabled until
    // onFinish.
    mGetCode.setEnabled(false);
    mGetCode.setTextColor(Color.parseColor("#0068DC"));
    presenter.sendVerificationCode(phone);
    EventBuilder.create("click_access_login_code")
        .param("phone", phone)
        .send();
  }

  //开始倒计时
  private void startCountDown() {
    // The old timer is cancelled first so that two timers never both write the button text.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    // 30,000 ms in total with a tick every 1,000 ms, so the label counts down for about 30
    // seconds.
    countDownTimer = new SmsCountDownTimer(30000, 1000);
    countDownTimer.start();
  }

  //取消计时器
  private void cancelCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override
  public void onGetCodeSuccess(MsgCode code) {
    // With zones enabled the user only gets a toast. Otherwise the code from the response is
    // written into the field, which also fires the watcher, and the cursor moves to the end.
    if (AppInfoUtils.isZoneEnabled()) {
      ToastUtil.showToast("验证码已发送至您的手机");
    } else {
      mCode.setText(code.getCode());
      mCode.setSelection(mCode.getText().length());
    }
    startCountDown();
  }

  @Override
  public void onGetCodeFailed(RestError error) {
    // Only failure re-enables the button here; after a success the countdown controls it.
    mGetCode.setEnabled(true);
    handleRequestError(error);
  }

  @Override
  public void onLoginSuccess(UserToken token) {
    // Mirrors initActivity: the zone field is visible, and its text is saved, only when
    // isZoneEnabled() is false.
    if (!AppInfoUtils.isZoneEnabled()) {
      UserSession.getInstance().setZone(mXKZone.getText().toString());
    }
    ToastUtil.showToast("登录成功");
    // navigateAfterLogin reads the shop list that LoginPresenter saved in doOnNext, which runs
    // before this callback.
    navigateAfterLogin();
    finish();
  }

  private void handleRequestError(RestError error) {
    // 1000: the phone number has no registered account
    if (1000 == error.getCode()) {
      showRegisterDialog();
    } else {
      ToastUtil.showToast(error.getMsg());
    }
  }

  /**
   * The dialog is not cancelable, so back press and outside touches cannot close it; only its two
   * buttons can.
   */
  private void showRegisterDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("温馨提示");
    builder.setMessage("您还没有注册示例商户哟，赶紧去注册吧！");
    builder.setCancelable(false);
    builder.setPositiveButton("去注册", GoRegisterClickListener.create(this));
    builder.setNegativeButton("取消", CancelDialogClickListener.getInstance());
    builder.create().show();
  }

  /* package */ final void onRegisterDialogClick(DialogInterface dialog, int which) {
    // This method is package-private so that GoRegisterClickListener can call it. It dismisses the
    // dialog first, then opens the registration page.
    dialog.dismiss();
    goToRegister();
  }

  /* package */ static void onCancelDialogClick(DialogInterface dialog, int which) {
    // This method is static because CancelDialogClickListener is one shared instance that holds no
    // reference to an activity.
    dialog.cancel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stopping the timer here keeps onTick and onFinish from writing to the button after the
    // activity is destroyed.
    cancelCountDown();
  }

  @Override
  public void onLoginFailed(RestError error) {
    handleRequestError(error);
  }

  public LoginPresenter getPresenter() {
    return presenter;
  }

  @Override protected void inject(ActivityInjector component) {
    component.inject(this);
  }

  /**
   * An inner class, so each tick can reach the activity's views, getSystemService and
   * keyboardTickMillis.
   */
  class SmsCountDownTimer extends CountDownTimer {

    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      mGetCode.setText(R.string.login_get_code);
      mGetCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Each tick forces the button back to disabled, so it stays disabled until onFinish.
      if (mGetCode.isEnabled()) {
        mGetCode.setEnabled(false);
      }
      // Integer division compares whole seconds. A tick at 28,990 ms gives 28, which equals 28000
      // / 1000, so the code field gets focus and the keyboard opens about two seconds into the
      // countdown.
      if (millisUntilFinished / 1000 == keyboardTickMillis / 1000) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCode.requestFocus();
        imm.showSoftInput(mCode, 0);
      }
      // Shows the whole seconds left; for example, 17,400 ms becomes 17 in the formatted text.
      String str = String.format(getResources().getString(R.string.how_many_seconds_again),
          millisUntilFinished / 1000);
      mGetCode.setText(str);
    }
  }

  /**
   * The tick time, in milliseconds, at which the soft input is requested; ticks are matched by
   * whole second.
   */
  private final int keyboardTickMillis = 28000;

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    // Each of these lifecycle overrides reports the class name to the tracing agent before calling
    // super.
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStart(){
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override
  public void onStop(){
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
