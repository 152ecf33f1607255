/*
 * A car wash service with its commodity code, name and price; the price is a double, unlike the
 * Integer prices in ContentServiceModel and AddSkuBody.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 洗车服务及价格
 */
public class WashCommodityListBean {

    private String commodityCode;
    private String name;
    private double price;

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
