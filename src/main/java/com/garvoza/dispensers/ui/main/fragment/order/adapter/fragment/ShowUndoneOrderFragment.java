/*
 * Reuses the all-orders screen and overrides only getOrderType, so its first-page loads and
 * refreshes request ORDER_TYPE_UN_DONE orders.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.dispensers.rest.response.OrderInfo;

public class ShowUndoneOrderFragment extends ShowAllOrderFragment {
    public static ShowUndoneOrderFragment newInstance() {
        ShowUndoneOrderFragment fragment = new ShowUndoneOrderFragment();
        return fragment;
    }

    @Override
    protected int getOrderType() {
        return OrderInfo.ORDER_TYPE_UN_DONE;
    }
}
