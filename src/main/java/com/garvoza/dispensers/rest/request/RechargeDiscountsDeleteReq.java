/*
 * Request to delete one recharge offer from a shop, chosen by its commodity code.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 充值优惠删除请求
 */
public class RechargeDiscountsDeleteReq {

    private int shopId;
    private String commodityCode;

    public RechargeDiscountsDeleteReq(int shopId, String commodityCode) {
        this.shopId = shopId;
        this.commodityCode = commodityCode;
    }
}
