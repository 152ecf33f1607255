/*
 * Callbacks BankPresenter uses to deliver a loaded bank bean or a business error to the screen.
 */
package com.garvoza.dispensers.ui.bank;

import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface BankView extends LoadingCallback {

    void onBankLoaded(BankBean bankBean);

    void onLoadError(RestError error);

}
