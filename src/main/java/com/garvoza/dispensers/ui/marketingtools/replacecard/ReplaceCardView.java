/*
 * Callbacks that ReplaceCardPresenter invokes on the screen: one error method per request type,
 * delivery of the received code, and replacement success.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface ReplaceCardView extends LoadingCallback {
    void showReplaceError(RestError error);

    void showVerificationError(RestError error);

    void showVerificationCode(String s);

    void onReplaceSuccess();
}
