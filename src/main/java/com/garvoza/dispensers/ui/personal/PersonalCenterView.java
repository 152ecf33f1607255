/*
 * Callbacks the presenter uses to hand update-check and bank-info results to the screen, on top of
 * LoadingCallback.
 */
package com.garvoza.dispensers.ui.personal;

import com.garvoza.dispensers.rest.bean.UpdateInfo;
import com.garvoza.dispensers.rest.response.BankBean;

import loading.callback.LoadingCallback;

public interface PersonalCenterView extends LoadingCallback {
    void showUpdateInfo(UpdateInfo updateInfo);

    void showBankInfo(BankBean bankBean);
}
