/*
 * Fragment counterpart of the presenter binding: initFragment registers this fragment as the
 * presenter's callback, loading and error callbacks go to the BaseFragment helpers, and onDestroy
 * clears the callback.
 */
package com.garvoza.business.core.base.fragment;

import android.view.View;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;
import loading.presenter.CallbackHolder;

/**
 * fragment基类,使用需要的Presenter
 */
public abstract class BaseBindPresenterFragment<P extends CallbackHolder> extends BaseFragment implements LoadingCallback {

    public P mPresenter;

    @Override
    public void initFragment(View rootView) {
        // getPresenter already returns P, so no cast is needed; null is allowed and skips
        // registration.
        mPresenter = getPresenter();
        if(mPresenter != null) {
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
    public void onExceptionDispose(RestError error) {
        commonExceptionDispose(error);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    public abstract P getPresenter();
}
