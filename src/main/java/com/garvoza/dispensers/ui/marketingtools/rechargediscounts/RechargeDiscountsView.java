/*
 * Callback contract the recharge discounts presenter drives: showList receives a loaded or
 * refreshed list, and showError receives a failed list load.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import com.garvoza.dispensers.rest.response.RechargeDiscountsListReps;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface RechargeDiscountsView extends LoadingCallback{
    void showList(RechargeDiscountsListReps reps);

    void showError(RestError e);
}
