/*
 * Child row holding a name, rank, money and order count; getOrderCount formats the count for
 * display.
 */
package com.garvoza.dispensers.rest.response;

import android.text.TextUtils;

public class MainCommonItemChildBean {
    private String name;
    private String rank;
    private String money;
    private String orderCount;//带单的数量

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderCount() {
        // Null or empty gives "", otherwise the unit 单 is appended, e.g. "12" becomes "12单".
        return TextUtils.isEmpty(orderCount)?"":orderCount+"单";
    }
}
