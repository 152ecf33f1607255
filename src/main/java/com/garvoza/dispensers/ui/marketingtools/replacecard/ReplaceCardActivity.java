/*
 * Form for adding a service card to a customer: the user enters a name, a phone number and a
 * texted verification code, picks a validity period and builds a list of services in
 * EditServiceContentLayout. Requesting a code checks the phone, asks ReplaceCardPresenter for the
 * code and starts a 30-second cooldown on the button. Selling validates the form, builds a
 * ReplaceCardBody and, after a confirm dialog, submits it through the presenter; results come back
 * through onReplaceSuccess or showReplaceError. A second presenter, EditCardPresenter, is attached
 * as callback in initActivity and detached in onDestroy.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.param.ReplaceCardBody;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardView;
import com.garvoza.dispensers.ui.marketingtools.widgets.EditServiceContentLayout;
import com.garvoza.dispensers.widget.DatePickerDialog;
import com.garvoza.network.model.RestError;

import util.ToastUtil;
import app.di.ActivityInjector;
import loading.presenter.CallbackHolder;
import app.shop.ShopStore;
import app.util.AppInfoUtils;

@XKRouter(path = "marketing/oldCard")
@NBSInstrumented
public class ReplaceCardActivity extends DispensersBaseBindPresentActivity<ReplaceCardPresenter> implements TraceFieldInterface, EditCardView, ReplaceCardView, EditServiceContentLayout.ServiceCountListener {

    @BindView(R.id.et_username)
    EditText mUsernameEt;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_auth_code)
    EditText mAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button mGetCodeBtn;
    @BindView(R.id.btn_card_date)
    Button mDateBtn;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.content_service)
    EditServiceContentLayout mServiceContent;

    /**
     * Package-private so injection can set it. Both initActivity and onDestroy allow it to be
     * null.
     */
    EditCardPresenter editPresenter;
    ReplaceCardPresenter presenter;

    /**
     * Built by validateForm and read by the confirm button, so it holds the form as it was when
     * the sale button was tapped.
     */
    private ReplaceCardBody replaceCardBody;

    /**
     * Written both when a code is requested and during validateForm.
     */
    private String phoneNumber;

    /**
     * Each option ends in the day character, which onDateSelected strips before parsing the
     * number.
     */
    private final String[] dayOptions = {"30天", "60天", "90天", "120天", "180天", "360天", "720天"};
    /**
     * validateForm refuses to submit until a period has been picked, so the initial validDays of 0
     * is never sent.
     */
    private boolean dateSelected = false;
    private int validDays = 0;

    @Override
    public void initActivity(View rootActivity) {
        super.initActivity(rootActivity);
        ButterKnife.bind(this, rootActivity);
        mServiceContent.setReplace(true);
        mServiceContent.setPresenter(editPresenter);
        showContent();

        if (editPresenter != null) {
            editPresenter.setCallback(this);
        }

        // The scroll view may take focus ahead of its children, which lets the touch handler below
        // pull focus out of the text fields.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the scroll area hides the keyboard and moves focus to the scroll
                // view. Returning false leaves the event to normal scrolling.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before teardown so a pending tick or finish does not update the
        // button of a destroyed activity.
        codeTimer.cancel();
        super.onDestroy();
        if (editPresenter != null) {
            editPresenter.clearCallback();
        }
    }

    @OnClick(R.id.btn_get_auth_code)
    public void onClickGetAuthCode() {

        phoneNumber = mPhoneEt.getText().toString();
        // Only an 11-digit number starting with 1 passes. Ten digits, or eleven starting with 2,
        // gets a format toast and no request is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("请填写手机号");
        } else if (!phoneNumber.matches("^1[0-9]{10}$")) {
            ToastUtil.showToast("手机号格式错误");
        } else {
            presenter.requestVerificationCode(phoneNumber);
        }
    }

    @OnClick(R.id.btn_card_date)
    public void onClickBtnDate(View view) {
        new DatePickerDialog.DatePickerBuilder()
                .setContext(this)
                .setItems(dayOptions)
                .setListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(CharSequence text) {
                        dateSelected = true;
                        mDateBtn.setText(text);
                        // The label is cut before its last day character and parsed, so the 90-day
                        // option gives 90. If parsing fails, validDays falls back to 30.
                        validDays = parseDays(text.subSequence(0, text.toString().lastIndexOf("天")), 30);
                    }
                }).build().show();
    }

    @OnClick(R.id.btn_sale)
    public void onClickBtnSale() {
        // validateForm also builds replaceCardBody, which has to happen before the dialog so the
        // confirm button has a body to send.
        if (validateForm()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("确认将服务添加至车主?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            presenter.replaceCard(replaceCardBody);
                        }
                    });
            // GrowingIO tracks the dialog when shown through its agent
            if (!(builder instanceof AlertDialog.Builder)) {
                builder.show();
            } else {
                VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
            }
        }
    }

    @Override
    public void onHasItemsChanged(boolean hasItem) {

    }

    @Override
    public void onSaveResult(Boolean saved) {

    }

    /**
     * Closes the screen after a successful submission.
     */
    @Override
    public void onReplaceSuccess() {
        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void showReplaceError(RestError e) {
        ToastUtil.showToast(e.getMsg());
    }

    @Override
    public void showVerificationCode(String code) {
        // Release builds only announce the text message. Other builds put the returned code into
        // the field and move the cursor to its end. The cooldown starts in both cases.
        if (AppInfoUtils.isRelease()) {
            ToastUtil.showToast("验证码已发送至您的手机");
        } else {
            mAuthCode.setText(code);
            mAuthCode.setSelection(mAuthCode.getText().length());
        }
        startCodeTimer();
    }

    @Override
    public void showVerificationError(RestError e) {
        ToastUtil.showToast(e.getMsg());
    }

    /**
     * Checks run in order: the first failure shows a toast and returns false, and the username is
     * optional. On success it fills a new replaceCardBody from the current fields.
     */
    private boolean validateForm() {
        phoneNumber = mPhoneEt.getText().toString();
        String authCode = mAuthCode.getText().toString().trim();
        String username = mUsernameEt.getText().toString();
        // 必填字段
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.show("请填写验证码!");
            return false;
        } else if (!dateSelected) {
            ToastUtil.show("请设置有效期!");
            return false;
        } else if (mServiceContent.getItemsData().isEmpty()) {
            ToastUtil.show("至少增加一种服务!");
            return false;
        } else if (mServiceContent.hasInvalidCount()) {
            ToastUtil.show("套餐的次数不能为0!");
            return false;
        } else {
            replaceCardBody = new ReplaceCardBody();
            // parseDays serves as a general int parser here: a non-numeric default shop id becomes
            // 0.
            replaceCardBody.setShopId(parseDays(ShopStore.getInstance().getDefaultShopId(), 0));
            replaceCardBody.setUserPhone(phoneNumber);
            replaceCardBody.setVerificationCode(authCode);
            // Taken from the last picked option, or 30 if its number could not be parsed.
            replaceCardBody.setValidDay(validDays);
            replaceCardBody.setUserName(username);
            replaceCardBody.setSubContentList(mServiceContent.getItemsData());
            return true;
        }
    }

    @Override
    protected void inject(ActivityInjector injector) {
        activityInjector.inject(this);
    }

    public ReplaceCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_card;
    }

    /**
     * A 30-second cooldown that ticks once a second. The first tick disables the button, and each
     * tick shows the remaining whole seconds, so 29500 ms left shows 29.
     */
    CountDownTimer codeTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mGetCodeBtn.isEnabled()) {
                mGetCodeBtn.setEnabled(false);
            }
            String text = String.format(getResources().getString(R.string.how_many_seconds_again), (millisUntilFinished / 1000));
            mGetCodeBtn.setText(text);
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables code requests again.
            mGetCodeBtn.setText(R.string.login_get_code);
            mGetCodeBtn.setEnabled(true);
        }
    };

    /**
     * Called after each successful code request; start on Android's CountDownTimer restarts the
     * same countdown from 30 seconds.
     */
    public void startCodeTimer() {
        codeTimer.start();
    }

    /**
     * Puts the service into the content layout, where it joins the items that validateForm
     * submits.
     */
    @Override
    public void addServiceContent(ContentServiceModel content) {
        mServiceContent.addService(content);
    }

    /**
     * Returns defaultInt whenever parsing throws, including for null input, because any Exception
     * is caught.
     */
    private int parseDays(CharSequence days, int defaultInt) {
        int intDate = defaultInt;
        try {
            intDate = Integer.parseInt(days.toString());
        } catch (Exception e) {

        }
        return intDate;
    }

    /**
     * Lifecycle hooks report to the NBS agent before the base implementation runs.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
