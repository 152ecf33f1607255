/*
 * Mutable holder for one card entry: a code, name, count, item id, int pricing, validity and
 * activity numbers, a rule description, and an optional list of sub-content beans.
 * ServiceCardInfoBean keeps a list of these as its card content. Every field has a plain getter
 * and setter that stores or returns the value with no checks.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class CardBean {

    private String commodityCode;
    private String ruleDesc;
    private String commodityName;
    private int commodityNum;
    private int itemId;

    /**
     * Prices here are ints, while CardInfosBean and CardRecordBean keep cardPrice as a String;
     * nothing in this class converts between them.
     */
    private int price;
    private int origPrice;
    private int commoditySale;
    private int validDay;
    private int shopActId;
    /**
     * Not initialised, so it stays null until setSubContentList is called, unlike the list in
     * ServiceCardInfoBean, which starts empty.
     */
    private List<CardSubContentBean> subContentList;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(int origPrice) {
        this.origPrice = origPrice;
    }

    public int getCommoditySale() {
        return commoditySale;
    }

    public void setCommoditySale(int commoditySale) {
        this.commoditySale = commoditySale;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getShopActId() {
        return shopActId;
    }

    public void setShopActId(int shopActId) {
        this.shopActId = shopActId;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits to it show up in this
     * bean.
     */
    public List<CardSubContentBean> getSubContentList() {
        return subContentList;
    }

    public void setSubContentList(List<CardSubContentBean> subContentList) {
        this.subContentList = subContentList;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
}
