/*
 * Base class for API subscribers that drive a loading dialog and error reporting through the
 * callback held by a presenter. Every hook first checks that the presenter and its callback exist,
 * so a detached screen is skipped silently. onStart shows the dialog and onCompleted hides it,
 * both only when showLoading is set.
 */
package com.garvoza.business.core.base;

import com.garvoza.network.model.RestError;

import subscriber.ApiSubscriber;
import loading.callback.LoadingCallback;
import loading.presenter.CallbackHolder;
import errorparse.ErrorParser;

public abstract class LoadingSubscriber<T> extends ApiSubscriber<T> {
    private boolean showLoading = true;
    private CallbackHolder presenter;

    public LoadingSubscriber(CallbackHolder presenter) {
        this.presenter = presenter;
    }

    public LoadingSubscriber(CallbackHolder presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public final void onError(Throwable e) {
        // The dialog is dismissed here even when showLoading is false.
        if(isAttached()) {
            LoadingCallback callback = presenter.getCallback();
            callback.onDismissLoadingDialog();
            RestError error = ErrorParser.parse(e);
            // Types 500 and 501 always go to the framework callback; any other error goes to the
            // subclass first and reaches the callback only when handleBusinessError returns false.
            if(error.getErrorType() == 501 || error.getErrorType() == 500){
                callback.onExceptionDispose(error);
            } else {
                if (!handleBusinessError(error)) {
                    callback.onExceptionDispose(error);
                }
            }
        }
    }

    /**
     * 处理业务错误.
     * @param error 解析后的错误
     * @return true是自己处理，false让框架处理
     */
    public abstract boolean handleBusinessError(RestError error);

    @Override
    public void onCompleted() {
        if(isAttached() && showLoading)
            presenter.getCallback().onDismissLoadingDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(isAttached() && showLoading)
            presenter.getCallback().onShowLoadingDialog();
    }

    private boolean isAttached(){
        return presenter != null && presenter.hasCallback();
    }
}
