/*
 * Lets the user top up the balance for the default shop. On setup it asks the presenter for the
 * balance, the pay methods and the default method. The user then picks a method from the list and
 * types an amount, and the confirm button sends both to the presenter. Results come back through
 * PrePayView: a payment answer with status 0 starts the payer for the returned method, and a payer
 * result of 0 leads to an order status check that, on success, posts a refresh event and closes
 * the screen. selectedPayMethod lives here and is copied into the adapter after each change; 0
 * means nothing is selected.
 */
package com.garvoza.dispensers.ui.prepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.event.RefreshHtml5Event;
import com.garvoza.dispensers.rest.bean.PayMethodBean;
import com.garvoza.dispensers.rest.bean.PayResponseBean;
import com.garvoza.dispensers.rest.bean.PrePayBean;
import com.garvoza.dispensers.rest.response.OrderPay;

import app.di.ActivityInjector;
import org.greenrobot.eventbus.EventBus;
import ui.banner.PageSelectListener;
import pay.PayerFactory;
import app.shop.ShopStore;
import money.MoneyUtils;
import util.ToastUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额充值页
 */
@NBSInstrumented
public class PrePayActivity extends DispensersBaseBindPresentActivity<PrePayPresenter> implements PrePayView, TraceFieldInterface {

    /**
     * Must be injected before initActivity, because initViews already calls loadPrePayInfo on it.
     */
    PrePayPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_account_balance)
    TextView mTvAccountBalance;

    @BindView(R.id.et_input_money)
    EditText mEtInputMoney;

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * 支付方式列表Adapter
     */
    private PayMethodAdapter payMethodAdapter;

    /**
     * 支付方式列表
     */
    private List<PayMethodBean> payMethods;

    /**
     * 选中的支付方式
     */
    private int selectedPayMethod;

    /**
     * Puts no extras in the intent; all data is loaded through the presenter once the screen is
     * set up.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrePayActivity.class);
        context.startActivity(intent);
    }

    /**
     * Dagger注入
     */
    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_pay_layout;
    }

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        // Binding has to happen before initViews, which reads the bound RecyclerView, EditText and
        // button.
        ButterKnife.bind(this, view);

        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        setTitleText("余额充值");

        payMethods = new ArrayList<>();
        // Subclasses the adapter inline so that every bind attaches a click listener to the row. A
        // click reads the row's current position, ignores rows no longer in the adapter, stores
        // that row's payMethod code as the selection, and redraws all rows.
        payMethodAdapter = new PayMethodAdapter(this, payMethods) {

            @Override
            public void onBindViewHolder(final PayMethodViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        // Example: in a list whose codes are 1 and 2, tapping the second row sets
                        // selectedPayMethod to 2, and after the notify call only that row shows
                        // the checked icon.
                        selectedPayMethod = payMethods.get(adapterPosition).payMethod;
                        payMethodAdapter.setSelectedPayMethod(selectedPayMethod);
                        payMethodAdapter.notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(payMethodAdapter);

        // 监听用户输入
        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, deletions included, so the button state follows the current
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                // 更新"确认"按钮状态
                updateConfirmButton();
            }
        });

        // 获取焦点
        mEtInputMoney.requestFocus();

        // 获取"余额充值"相关信息
        presenter.loadPrePayInfo( ShopStore.getInstance().getDefaultShopId());
    }

    /**
     * 更新"确认"按钮状态
     */
    private void updateConfirmButton() {
        // Empty or unparsable text (such as ".") counts as 0. Confirm is enabled only for
        // 0 < amount <= 50000.
        double amount = MoneyUtils.parseAmount(mEtInputMoney.getText().toString(), 0);
        // The toast repeats on each edit while the amount stays over the limit: typing 60000 shows
        // it once, and adding another digit to make 600001 shows it again.
        if (amount > 50000) {
            ToastUtil.show("最多充值50000元");
        }
        mBtnConfirm.setEnabled(amount > 0 && amount <= 50000);
    }

    /**
     * 点击
     */
    @OnClick({R.id.btn_confirm})
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        switch (view.getId()) {

            case R.id.btn_confirm:
                // 0 counts as no selection. The value stays 0 until showPrePayInfo applies the
                // default or the user taps a row.
                if (selectedPayMethod == 0) {
                    ToastUtil.show("请选择支付方式");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                String inputAmount = mEtInputMoney.getText().toString();

                // BigDecimal keeps the typed decimal digits exactly; for example, 12.30 is sent
                // with its scale rather than as a binary double.
                BigDecimal amount = new BigDecimal(inputAmount);
                presenter.pay(ShopStore.getInstance().getDefaultShopId(), amount, selectedPayMethod);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public PrePayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoadingMessage(int resId) {
        showLoadingDialog(resId);
    }

    @Override
    public void showPrePayInfo(PrePayBean prepayBean) {
        // When the bean is null, nothing is updated and showContent is not called.
        if (prepayBean != null) {
            mTvAccountBalance.setText(formatMoney(prepayBean.balance));
            selectedPayMethod = prepayBean.defaultPayMethod;
            // The list is refilled in place, not replaced, because the adapter holds this same
            // list object.
            payMethods.clear();
            payMethods.addAll(prepayBean.orderPayMethodList);

            // The server's default becomes the selection and replaces any earlier tap.
            payMethodAdapter.setSelectedPayMethod(selectedPayMethod);
            payMethodAdapter.notifyDataSetChanged();

            showContent();
        }
    }

    /**
     * 格式化钱数
     */
    public static String formatMoney(String balance) {
        // Parses the text as a double and formats it with the default locale's grouping after a
        // fixed prefix character; for example, "12345.5" gives 12,345.5 in an English locale.
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException.
        return "\uffe5" + NumberFormat.getInstance().format(Double.parseDouble(balance));
    }

    @Override
    public void showPayResult(PayResponseBean payResponseBean) {
        // payStatus 0 hands the returned payment data to the payer for the order's method, 1 only
        // shows payDesc, and any other value does nothing.
        if (payResponseBean.payStatus == 0) {
            OrderPay orderPay = new OrderPay();
            orderPay.setOrderId(payResponseBean.orderId);
            orderPay.setOrderPayStatus(false);
            orderPay.setOutTradeNo(payResponseBean.outTradeNo);
            orderPay.setResp(payResponseBean.resp);
            // The numeric order id is turned into a string because the result callback and the
            // status query take a string id.
            startPayment(payResponseBean.orderId + "", orderPay, payResponseBean.orderPaymentMethod);

        } else if (payResponseBean.payStatus == 1) {
            ToastUtil.show(payResponseBean.payDesc);
        }
    }

    /**
     * 发起支付
     */
    void startPayment(String orderId, OrderPay orderPay, int payMethod) {
        // 支付结果回调
        PageSelectListener listener = PayResultCallback.create(this, orderId);
        // The payer reports its result through PayResultCallback, which passes it to
        // handleQueryResult with this order id.
        PayerFactory.getPayer(payMethod).pay(this, orderPay, listener);
    }

    /**
     * 处理支付结果
     */
    private void handleQueryResult(String orderId, int result) {
        // A result of 0 asks the server to confirm the order. Any other result re-enables confirm
        // and dismisses the loading dialog that the presenter's pay opened.
        if (result == 0) {
            presenter.checkOrderStatus(orderId);
        } else {
            enableConfirmButton();
            dismissLoadingDialog();
        }
    }

    @Override
    public void onRechargeSuccess() {
        ToastUtil.show("充值成功");

        // 通知H5页面刷新
        EventBus.getDefault().post(new RefreshHtml5Event());

        finish();
    }

    @Override
    public void disableConfirmButton() {
        mBtnConfirm.setEnabled(false);
    }

    @Override
    public void enableConfirmButton() {
        mBtnConfirm.setEnabled(true);
    }

    /**
     * Each lifecycle override reports the activity class name to a tracing monitor before calling
     * super.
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

    /**
     * 支付结果回调
     */
    final static class PayResultCallback implements PageSelectListener {

        private final PrePayActivity activity;
        /**
         * The order id is fixed at creation, so a result always maps back to the order that was
         * paid.
         */
        private final String orderId;

        private PayResultCallback(PrePayActivity activity, String orderId) {
            this.activity = activity;
            this.orderId = orderId;
        }

        public static PageSelectListener create(PrePayActivity activity, String orderId) {
            return new PayResultCallback(activity, orderId);
        }

        @Override
        public void onIndexChanged(int result) {
            // Passes the payer's result code on unchanged, together with the stored order id.
            activity.handleQueryResult(orderId, result);
        }
    }
}
