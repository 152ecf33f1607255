/*
 * Handles the checkout screen for one order. It loads pre-payment info for the orderId extra, and
 * the pay button stays inert until that info arrives. A click builds a pay request from NewPayView
 * and asks for a numeric password first when required. The presenter then pays. If the balance
 * already covers the order, the result goes straight to status polling. Otherwise the payer for
 * the returned method takes over. Once a status arrives, the screen opens the success URL if there
 * is one and then closes. Pay events from CommonUtil are subscribed at init and unsubscribed in
 * onDestroy.
 */
package com.garvoza.dispensers.ui.pay.payment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.event.PayEvent;
import com.garvoza.dispensers.rest.bean.NewPayStatusRes;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.bean.PayInfoReq;
import com.garvoza.dispensers.rest.bean.PayInfoRes;
import com.garvoza.dispensers.ui.pay.payment.view.NewPayView;
import com.garvoza.network.model.RestError;

import app.di.ActivityInjector;
import pay.PayerFactory;
import router.RouteNavigator;
import rx.Subscription;
import util.CommonUtil;

/**
 * 支付收银台: 路由 pay/payment?orderId=, 余额和第三方支付
 */
public class PaymentActivity extends DispensersBaseBindPresentActivity<PaymentPresenter> implements PaymentView {

    /**
     * Filled by PaymentActivity_MembersInjector.
     */
    PaymentPresenter presenter;

    /**
     * Bound in initActivity. It builds each request and receives balance pay events.
     */
    private NewPayView newPayView;
    /**
     * Replaced each time the password dialog opens. handleDialogClick reads the most recent one.
     */
    private EditText passwordView;
    private String orderId;
    /**
     * Null until showPrePayInfo runs. onPayClick uses this to ignore taps made before loading
     * finishes.
     */
    private NewPrePayBean prePayBean;
    /**
     * Rebuilt on each pay tap, and kept so the password dialog can add the password before
     * submitting.
     */
    private PayInfoReq payInfoReq;
    private Subscription payEventSubscription;

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_layout;
    }

    @Override
    public PaymentPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        setTitleText("支付收银台");
        newPayView = (NewPayView) contentView.findViewById(R.id.new_pay_view);
        contentView.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClick();
            }
        });
        // 余额选择(20001)和支付失败对话框确认(10008)
        payEventSubscription = CommonUtil.payEvents().subscribe(PaymentEventAction.create(this));
        orderId = getIntent().getStringExtra("orderId");
        // onReload repeats these two steps, so a retry after showLoadError follows the same path
        // as the first load.
        showInPageProgressView();
        presenter.loadOrderInfo(orderId);
    }

    @Override
    protected void onReload() {
        showInPageProgressView();
        presenter.loadOrderInfo(orderId);
    }

    private void onPayClick() {
        if (prePayBean == null) {
            return;
        }
        // Each tap takes a fresh request from the view, so a changed selection is picked up. The
        // orderId comes from the intent.
        payInfoReq = newPayView.getRequestInfo();
        payInfoReq.setOrderId(orderId);
        if (prePayBean.isNeedPayPwd()) {
            showPasswordDialog();
        } else {
            submitPay();
        }
    }

    private void showPasswordDialog() {
        passwordView = new EditText(this);
        // The number class combined with the password variation gives a digit keypad and masks the
        // input.
        passwordView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(passwordView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", PaymentDialogClickListener.create(this))
                .show();
    }

    private void submitPay() {
        presenter.payOrder(payInfoReq);
    }

    /**
     * 支付密码对话框的确定
     */
    static void handleDialogClick(PaymentActivity activity, DialogInterface dialog, int which) {
        // The negative button has no listener, so only the positive button reaches this point.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String password = activity.passwordView.getText().toString();
            // An empty password shows a message and submits nothing. The user has to tap pay
            // again.
            if (TextUtils.isEmpty(password)) {
                activity.showMessage("请输入支付密码");
                return;
            }
            activity.payInfoReq.setPassword(password);
            activity.submitPay();
        }
    }

    static void handlePayEvent(PaymentActivity activity, PayEvent event) {
        // Events with any other id are ignored.
        if (event.id == 20001) {
            activity.newPayView.onPayEvent(event);
        } else if (event.id == 10008) {
            activity.finish();
        }
    }

    /**
     * 第三方支付的结果: 0 已付款, 去查询订单状态; -1 未付款
     */
    void handleIndexChanged(int result) {
        // Any value other than 0 only closes the loading dialog and leaves the screen open for
        // another try.
        if (result == 0) {
            presenter.pollPayStatus(orderId);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(int messageId) {
        showLoadingDialog(messageId);
    }

    @Override
    public void showPrePayInfo(NewPrePayBean prePayInfo) {
        prePayBean = prePayInfo;
        newPayView.bindData(prePayInfo);
        showContent();
    }

    @Override
    public void showPayInfo(PayInfoRes payInfoRes) {
        // 余额已付清时不再走第三方
        if (payInfoRes.isPaid()) {
            // The status is polled directly with the orderId, and no payer is used.
            presenter.pollPayStatus(orderId);
        } else {
            // The payer is chosen by the pay method the server returns, and it receives the
            // server's pre-pay data.
            PayerFactory.getPayer(payInfoRes.getPayMethod())
                    .pay(this, payInfoRes.getPrePayBean(), PaymentTabListener.create(this));
        }
    }

    @Override
    public void showPayStatus(NewPayStatusRes payStatusRes) {
        // The screen finishes whether or not a success URL is present. Without one it simply
        // closes.
        hideLoading();
        if (!TextUtils.isEmpty(payStatusRes.getPaySuccessUrl())) {
            RouteNavigator.open(this, payStatusRes.getPaySuccessUrl());
        }
        finish();
    }

    @Override
    public void showLoadError(RestError restError) {
        showErrorView(restError);
    }

    @Override
    public void showPayError(RestError restError) {
        // On failure the screen stays open and shows NewPayView's failure dialog.
        hideLoading();
        newPayView.showPayFailedDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // The subscription is null if initActivity never ran, so the null check keeps onDestroy
        // from throwing.
        if (payEventSubscription != null) {
            payEventSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
