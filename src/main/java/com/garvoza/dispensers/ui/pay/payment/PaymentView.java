/*
 * Callbacks that PaymentPresenter uses to report to the payment screen: loading state, messages,
 * the prepay data, the pay reply, the final status and two kinds of error.
 */
package com.garvoza.dispensers.ui.pay.payment;

import com.garvoza.dispensers.rest.bean.NewPayStatusRes;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.bean.PayInfoRes;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface PaymentView extends LoadingCallback {

    /**
     * Takes a string resource id, for example R.string.pay_paying while a payment is being sent.
     */
    void showMessage(int messageId);

    void showPayStatus(NewPayStatusRes payStatusRes);

    void showPrePayInfo(NewPrePayBean prePayInfo);

    void showPayInfo(PayInfoRes payInfoRes);

    void showLoadError(RestError restError);

    void showPayError(RestError restError);

    void showLoading();

    void hideLoading();
}
