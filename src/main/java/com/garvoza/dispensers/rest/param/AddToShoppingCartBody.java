/*
 * Request body for adding goods to the cart, filled only through the constructor; every value, the
 * amount too, is a string.
 */
package com.garvoza.dispensers.rest.param;

/**
 * 加入购物车请求参数
 */
public class AddToShoppingCartBody {

    /** 门店id */
    private String shopId;
    /** 商品编码 */
    private String stuffCode;
    /** 供应商id */
    private String sellerId;
    /** 加入数量（起订量） */
    private String limitMinAmount;

    /**
     * Arguments run shop, goods code, seller, amount; all four are strings, so swapping two still
     * compiles.
     */
    public AddToShoppingCartBody(String shopId, String stuffCode, String sellerId, String limitMinAmount) {
        this.shopId = shopId;
        this.stuffCode = stuffCode;
        this.sellerId = sellerId;
        this.limitMinAmount = limitMinAmount;
    }
}
