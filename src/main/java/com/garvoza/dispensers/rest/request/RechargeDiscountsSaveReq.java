/*
 * Request body for saving a recharge bonus rule: the shop id, top-up amount, discount value and
 * commodity code are passed to the constructor and exposed through getters and setters.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 充值 赠送 保存
 */
public class RechargeDiscountsSaveReq {
    private String shopId ;
    private int topup;
    private int price;
    private int discount;
    private String commodityCode;
    public RechargeDiscountsSaveReq(String shopId,int topup,int discount,String commodityCode){
        this.shopId=shopId;
        this.topup=topup;
        // price is filled from topup here rather than from its own argument, e.g. topup 100 gives
        // price 100; setTopup afterwards changes only topup, not price.
        this.price=topup;
        this.discount=discount;
        this.commodityCode=commodityCode;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getTopup() {
        return topup;
    }

    public void setTopup(int topup) {
        this.topup = topup;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }
}
