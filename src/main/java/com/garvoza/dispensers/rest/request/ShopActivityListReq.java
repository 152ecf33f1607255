/*
 * Paged request for a shop's member card list filtered by card status; every value is fixed by the
 * constructor.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 门店会员卡列表请求
 */
public class ShopActivityListReq {

    private int shopId;
    /** 卡状态 */
    private int status;
    private int page;
    private int pageSize;

    public ShopActivityListReq(int shopId, int status, int page, int pageSize) {
        this.shopId = shopId;
        this.status = status;
        this.page = page;
        this.pageSize = pageSize;
    }
}
