/*
 * Paged request for one member's balance records at a shop; page and pageSize go out as given,
 * with no check here.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 会员余额记录请求
 */
public class BalanceRecordReq {

    private String shopId;
    private String memberId;
    private int page;
    private int pageSize;

    public BalanceRecordReq(String shopId, String memberId, int page, int pageSize) {
        this.shopId = shopId;
        this.memberId = memberId;
        this.page = page;
        this.pageSize = pageSize;
    }
}
