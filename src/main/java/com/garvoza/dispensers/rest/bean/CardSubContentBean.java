/*
 * One service inside a card: its name, how many uses it includes and its unit price as an int.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 卡内包含的服务
 */
public class CardSubContentBean {

    private String commodityName;
    /** 次数 */
    private int commodityNum;
    private int unitPrice;

    public String getCommodityName() {
        return commodityName;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}
