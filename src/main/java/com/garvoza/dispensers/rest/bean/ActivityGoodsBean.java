/*
 * Describes one product inside an activity's detail: its code, its name, its price as text and
 * whether it has been taken on.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 活动详情中的商品
 */
public class ActivityGoodsBean {

    private String commodityCode;
    private String name;
    private String price;
    /** 是否已接单 */
    private boolean attend;

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isAttend() {
        return attend;
    }
}
