/*
 * Callbacks a paged list screen receives: success, or failure with a RestError, for the first page
 * (front data) and for each further page.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface LoadMoreView<D> extends LoadingCallback {
    void requestMoreDataSuccess(D data);

    void requestMoreDataFailed(RestError exception);

    void requestFrontDataSuccess(D data);

    void requestFrontDataFailed(RestError exception);
}
