/*
 * Callbacks through which H5Presenter returns a bridge request's result to the page, as a raw
 * response body or an error message, on top of the loading callbacks.
 */
package com.garvoza.dispensers.ui.h5;

import com.garvoza.business.core.base.h5.jsbridge.JavaCallJs;

import loading.callback.LoadingCallback;

import okhttp3.ResponseBody;

public interface H5View extends LoadingCallback {
    void replyWithString(JavaCallJs js, String body);

    void replyWithBody(JavaCallJs js, ResponseBody body);
}
