/*
 * One recharge offer with the top-up amount, the bonus amount and its commodity code, all
 * read-only here.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 充值优惠：充topup送discount
 */
public class RechargeDiscountBean {

    private int topup;
    private int discount;
    private String commodityCode;

    public int getTopup() {
        return topup;
    }

    public int getDiscount() {
        return discount;
    }

    public String getCommodityCode() {
        return commodityCode;
    }
}
