/*
 * Drives the payment screen through three service calls whose results go back to the attached
 * PaymentView. loadOrderInfo fetches the prepay data and keeps it. payOrder sends the chosen
 * payment and returns the server reply stamped with the request's method and balance flag.
 * pollPayStatus keeps re-requesting the order status until it reports success or the retry policy
 * gives up. Results reach the view only while a callback is attached, and clearCallback also
 * cancels the polling subscription.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.NewPayStatusRes;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.bean.PayInfoReq;
import com.garvoza.dispensers.rest.bean.PayInfoRes;
import com.garvoza.dispensers.rest.service.NewPayService;
import com.garvoza.network.model.RestError;
import com.garvoza.network.rest.RetryWithDelay;
import app.network.error.ApiException;
import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import user.session.UserSession;
import rx.Subscription;

public class PaymentPresenter extends CallbackHolder<PaymentView> {

    private NewPrePayBean prePayBean;
    /**
     * Package-visible service used for every request, set once in the constructor.
     */
    NewPayService payService;
    /**
     * Holds only the latest polling subscription, which clearCallback cancels.
     */
    private Subscription subscription;

    public boolean isSubmitting() {
        return submitting;
    }

    private boolean submitting = false;

    public PaymentPresenter(NewPayService service) {
        this.payService = service;
    }

    /**
     * 查询支付信息
     */
    public void loadOrderInfo(String orderId) {
        // Each request runs on the io scheduler and delivers on the main thread through ioToMain.
        // The order id and current user id identify the order, and the other two arguments are
        // sent as given.
        payService.requestOrderInfo(orderId, UserSession.getInstance().getUserId(), 6, 2)
                .compose(RxSchedulers.<NewPrePayBean>ioToMain())
                .subscribe(new LoadingSubscriber<NewPrePayBean>(this, false) {
                    @Override
                    public void onNext(NewPrePayBean o) {
                        handlePrePayBean(o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        PaymentPresenter.this.getCallback().showLoadError(error);
                        return false;
                    }

                    public void handlePrePayBean(NewPrePayBean prePayBean) {
                        if (prePayBean == null) {
                            // A null reply is raised as an ApiException from onNext, which the
                            // subscriber's error path then handles, so the view is never fed null.
                            throw new ApiException("数据异常");
                        }
                        // Skipped when the view has detached, so a late reply is dropped and
                        // prePayBean stays as it was.
                        if (PaymentPresenter.this.hasCallback()) {
                            PaymentPresenter.this.prePayBean = prePayBean;
                            PaymentPresenter.this.getCallback().showPrePayInfo(prePayBean);
                        }
                    }
                });
    }

    /**
     * 通知服务器支付信息
     */
    public void payOrder(final PayInfoReq payInfoReq) {
        payService.requestPayInfo(payInfoReq)
                .compose(RxSchedulers.<PayInfoRes>ioToMain())
                .subscribe(new LoadingSubscriber<PayInfoRes>(this) {
                    @Override
                    public void onNext(PayInfoRes o) {
                        handlePayInfo(o);
                    }

                    @Override
                    public void onStart() {
                        // Shows the loading state and the paying message as the request starts.
                        if (PaymentPresenter.this.hasCallback()) {
                            PaymentPresenter.this.getCallback().showLoading();
                            PaymentPresenter.this.getCallback().showMessage(R.string.pay_paying);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // On a business error only the loading indicator is hidden; no message is
                        // shown here.
                        PaymentPresenter.this.getCallback().hideLoading();
                        return false;
                    }

                    // Empty and without a super call, so none of the base subscriber's completion
                    // handling runs for this request.
                    @Override
                    public void onCompleted() {

                    }

                    public void handlePayInfo(PayInfoRes payInfoRes) {
                        if (PaymentPresenter.this.hasCallback()) {
                            // The reply is stamped with the request's pay method and balance flag
                            // before the view sees it, so the view can read both from one object.
                            payInfoRes.setPayMethod(payInfoReq.getPayMethod());
                            payInfoRes.setUseBalance(payInfoReq.getUseBalance());
                            PaymentPresenter.this.getCallback().showPayInfo(payInfoRes);
                        }
                    }
                });
    }

    /**
     * 查询支付状态，未支付成功时延时重试
     */
    public void pollPayStatus(String orderId) {
        // map turns a not-yet-paid status into an error through checkPaySuccess, and retryWhen
        // with RetryWithDelay(10, 3000) re-subscribes on that error. As a result, only a
        // successful status ever reaches onNext. The subscription is kept so clearCallback can
        // stop the polling.
        subscription = payService.requestOrderStatus(orderId, 6, 2).map(PaymentStatusFunc.getInstance())
                .retryWhen(new RetryWithDelay(10, 3000))
                .compose(RxSchedulers.<NewPayStatusRes>ioToMain())
                .subscribe(new LoadingSubscriber<NewPayStatusRes>(this) {
                    @Override
                    public void onNext(NewPayStatusRes o) {
                        handlePayStatus(o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // Errors reach this subscriber only after the retry policy lets them
                        // through, and the view then shows them as a pay error.
                        PaymentPresenter.this.getCallback().showPayError(error);
                        return false;
                    }

                    @Override
                    public void onStart() {
                        if (PaymentPresenter.this.hasCallback()) {
                            PaymentPresenter.this.getCallback().showMessage(R.string.pay_fetch_status);
                        }
                    }

                    public void handlePayStatus(NewPayStatusRes statusRes) {
                        if (PaymentPresenter.this.hasCallback()) {
                            PaymentPresenter.this.getCallback().showPayStatus(statusRes);
                        }
                    }
                });
    }

    /**
     * Package-visible so PaymentStatusFunc can call it. It returns the status unchanged when paid
     * and otherwise throws, so the stream errors and can be retried. A null status fails with a
     * NullPointerException.
     */
    static NewPayStatusRes checkPaySuccess(NewPayStatusRes status) {
        if (!status.isPaySuccess()) {
            throw new RuntimeException("支付失败");
        }
        return status;
    }

    @Override
    public void clearCallback() {
        // The callback is cleared first, then polling is cancelled, so no further status reaches
        // the detached view.
        super.clearCallback();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
