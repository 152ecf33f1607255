/*
 * Callback contract through which the order-count request hands the view either the loaded counts
 * or the REST error.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.dispensers.rest.response.OrderCount;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface OrderCountView extends LoadingCallback {

    void requestOrderCountSuccess(OrderCount orderCount);

    void requestOrderCountFailed(RestError error);
}
