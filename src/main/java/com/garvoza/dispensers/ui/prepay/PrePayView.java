/*
 * Defines the screen side of the top-up flow that PrePayPresenter drives: it receives loaded info
 * and payment results, and its confirm button is disabled while a payment runs and re-enabled when
 * a business error comes back.
 */
package com.garvoza.dispensers.ui.prepay;

import com.garvoza.dispensers.rest.bean.PayResponseBean;
import com.garvoza.dispensers.rest.bean.PrePayBean;

import loading.callback.LoadingCallback;

public interface PrePayView extends LoadingCallback {

    /**
     * 展示"余额充值"相关信息
     */
    void showPrePayInfo(PrePayBean prepayBean);

    /**
     * 支付结果
     */
    void showPayResult(PayResponseBean payResponseBean);

    /**
     * 展示正在支付的提示信息
     */
    void showLoadingMessage(int resId);

    /**
     * 充值成功
     */
    void onRechargeSuccess();

    /**
     * 禁用"充值"按钮
     */
    void disableConfirmButton();

    /**
     * 启用"充值"按钮
     */
    void enableConfirmButton();
}
