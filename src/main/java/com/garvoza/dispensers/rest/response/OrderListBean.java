/*
 * Wraps an order list together with a message; any non-empty message makes isPermission return
 * false.
 */
package com.garvoza.dispensers.rest.response;

import android.text.TextUtils;

import java.util.List;

public class OrderListBean {

    private String msg;
    private List<OrderInfo> orderList;

    public String getMsg() {
        return msg;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    /**
     * True when msg is null or has length zero; any text, even a single space, gives false.
     */
    public boolean isPermission() {
        return TextUtils.isEmpty(getMsg());
    }
}
