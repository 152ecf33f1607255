/*
 * Callbacks the presenter uses to report to the edit screen. For each of the verify-code, save,
 * bank-list and city-list actions there is one success method and one error method that takes a
 * RestError. Local validation failures arrive through the same error methods as server errors.
 */
package com.garvoza.dispensers.ui.bank.edit;

import com.garvoza.dispensers.rest.bean.BankCityBean;
import com.garvoza.dispensers.rest.bean.BankNameBean;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface BankEditView extends LoadingCallback {

    /**
     * 验证码发送成功
     * @param msgCode 验证码信息
     */
    void onVerifyCodeSent(MsgCode msgCode);
    /**
     * 发送验证码失败
     */
    void onVerifyCodeError(RestError error);

    /**
     * 保存成功
     */
    void onSaveSuccess();

    /**
     * 保存失败
     */
    void onSaveError(RestError error);


    /**
     * 展示银行列表
     */
    void showBankNames(List<BankNameBean> list);

    /**
     * 获取银行列表失败
     */
    void onBankNamesError(RestError error);


    /**
     * 展示城市列表
     */
    void showBankCities(List<BankCityBean> list);

    /**
     * 获取城市列表失败
     */
    void onBankCitiesError(RestError error);

}
