/*
 * Callback that ActivitiesPresenter reports to, with one method for each outcome of the exchange
 * URL request; ActivitiesFragment implements it.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface ActivitiesView extends LoadingCallback {

    void getExchangeUrlSuccess(String exchangeUrl);

    void getExchangeUrlFailure(RestError error);
}
