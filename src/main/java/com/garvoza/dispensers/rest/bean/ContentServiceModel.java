/*
 * A service held in a card, also what comes back when a service is added. Code, name, count and
 * price are each set through setters, but only code and name can be read back.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 卡内服务项，也是新增服务的返回
 */
public class ContentServiceModel {

    private String commodityCode;
    private String commodityName;
    /** 次数 */
    private int commodityNum;
    /** 价格，为空时不提交 */
    private Integer price;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    /**
     * A null price means no price was given; the boxed Integer keeps that apart from a price of
     * zero.
     */
    public void setPrice(Integer price) {
        this.price = price;
    }
}
