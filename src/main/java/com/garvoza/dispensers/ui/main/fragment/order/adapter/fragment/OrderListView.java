/*
 * View callbacks for the order list: the load-more list callbacks plus one success callback for
 * each of the two order actions.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.dispensers.rest.response.OrderInfo;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.LoadMoreView;

import java.util.List;

public interface OrderListView extends LoadMoreView<List<OrderInfo>> {
    public void turnToWaitWorkSuccess();
    public void finishWorderSuccess();

}
