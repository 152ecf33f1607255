/*
 * Runs the top-up's three server calls and reports to the attached PrePayView: loading balance
 * info, creating a payment, and confirming an order's status. Each request runs on the io-to-main
 * schedule with a LoadingSubscriber, and business errors are shown as a toast and reported as
 * handled. The screen calls loadPrePayInfo at setup, pay on confirm, and checkOrderStatus after
 * the external payer returns 0.
 */
package com.garvoza.dispensers.ui.prepay;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.OrderStatusBean;
import com.garvoza.dispensers.rest.bean.PayResponseBean;
import com.garvoza.dispensers.rest.bean.PrePayBean;
import com.garvoza.dispensers.rest.service.PayService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import rx.functions.Func1;
import scheduler.RxSchedulers;
import util.ToastUtil;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class PrePayPresenter extends CallbackHolder<PrePayView> {

    PayService payService;

    public PrePayPresenter(PayService payService) {
        super();
        this.payService = payService;
    }

    /**
     * 加载"余额充值"界面需要的数据
     */
    public void loadPrePayInfo(String userId) {
        payService.getPrePayInfo(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(this) {

                    @Override
                    public void onNext(Object o) {
                        onPrePayInfo((PrePayBean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        return true;
                    }

                    public void onPrePayInfo(PrePayBean prepayBean) {
                        // The view may be detached by the time the response arrives, so it is
                        // called only while a callback is attached.
                        if (hasCallback()) {
                            getCallback().showPrePayInfo(prepayBean);
                        }
                    }
                });
    }

    /**
     * 校验订单状态
     */
    public void checkOrderStatus(String orderId) {
        // Waits 2 seconds after the response, then maps it through OrderStatusChecker, which
        // throws unless orderStatus is true. retry(3) resubscribes up to three more times after an
        // error, so a status that stays false is checked up to 4 times before the error reaches
        // the subscriber.
        payService.queryOrderStatus(orderId)
                .delay(2L, TimeUnit.SECONDS)
                .map(OrderStatusChecker.getInstance())
                .retry(3L)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(this) {

                    @Override
                    public void onNext(Object o) {
                        onOrderStatus((Boolean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        // Re-enables confirm, which pay() disabled, so the user can retry.
                        getCallback().enableConfirmButton();
                        return true;
                    }

                    // success is always TRUE here, because the checker throws for any other
                    // status.
                    public void onOrderStatus(Boolean success) {
                        if (hasCallback()) {
                            getCallback().onRechargeSuccess();
                        }
                    }
                });
    }

    /**
     * Either returns TRUE or throws; the exception becomes a stream error, which is what triggers
     * the retry.
     */
    private static Boolean verifyOrderStatus(OrderStatusBean order) {
        if (order.orderStatus) {
            return Boolean.TRUE;
        }

        throw new RuntimeException("充值失败");
    }

    /**
     * 支付
     */
    public void pay(String orderId, BigDecimal amount, int payMethod) {
        payService.pay(orderId, amount, payMethod)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(this) {

                    // onStart runs at subscription, before any result, so the loading message and
                    // the disabled button cover the whole request.
                    @Override
                    public void onStart() {
                        if (hasCallback()) {
                            getCallback().showLoadingMessage(R.string.pay_paying);
                            getCallback().disableConfirmButton();
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        // Gives the button back after a rejected payment so the user can try
                        // again.
                        getCallback().enableConfirmButton();
                        return true;
                    }

                    @Override
                    public void onNext(Object o) {
                        onPayResponse((PayResponseBean) o);
                    }

                    public void onPayResponse(PayResponseBean payResponseBean) {
                        if (hasCallback()) {
                            getCallback().showPayResult(payResponseBean);
                        }
                    }
                });
    }

    /**
     * 校验订单状态
     */
    static final class OrderStatusChecker implements Func1 {

        /**
         * One shared instance with no state serves every checkOrderStatus call.
         */
        private static final OrderStatusChecker INSTANCE = new OrderStatusChecker();

        private OrderStatusChecker() {
        }

        public static Func1 getInstance() {
            return INSTANCE;
        }

        @Override
        public Object call(Object value) {
            // Func1 is used raw, so the value is cast; anything other than an OrderStatusBean
            // throws ClassCastException into the stream.
            return verifyOrderStatus((OrderStatusBean) value);
        }
    }
}
