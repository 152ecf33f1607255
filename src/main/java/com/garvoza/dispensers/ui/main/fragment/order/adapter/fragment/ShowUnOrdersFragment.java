/*
 * Reuses the all-orders screen and overrides only getOrderType, so its first-page loads and
 * refreshes request ORDER_TYPE_UN_ORDERS.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.dispensers.rest.response.OrderInfo;

public class ShowUnOrdersFragment extends ShowAllOrderFragment {
    public static ShowUnOrdersFragment newInstance() {
        ShowUnOrdersFragment fragment = new ShowUnOrdersFragment();
        return fragment;
    }

    @Override
    protected int getOrderType() {
        return OrderInfo.ORDER_TYPE_UN_ORDERS;
    }
}
