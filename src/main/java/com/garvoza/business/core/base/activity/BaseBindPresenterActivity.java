/*
 * Base for presenter-driven activities: initActivity takes the subclass's presenter and registers
 * this activity as its callback, the presenter's loading and error callbacks go to the
 * BaseActivity helpers, and onDestroy clears the callback.
 */
package com.garvoza.business.core.base.activity;

import android.view.View;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;
import loading.presenter.CallbackHolder;

/**
 * Activity基类,使用需要的Presenter
 */
public abstract class BaseBindPresenterActivity<P extends CallbackHolder> extends BaseActivity implements LoadingCallback {

    public P mPresenter;

    @Override
    public void initActivity(View rootView) {
        // Unchecked cast from CallbackHolder; a null presenter is allowed and simply gets no
        // callback.
        mPresenter = (P) getPresenter();
        if (mPresenter != null) {
            mPresenter.setCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.clearCallback();
        }
    }

    @Override
    public void onExceptionDispose(RestError restError) {
        commonExceptionDispose(restError);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    public abstract CallbackHolder getPresenter();
}
