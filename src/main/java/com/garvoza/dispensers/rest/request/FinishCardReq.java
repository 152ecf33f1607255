/*
 * Request for a member's finished service cards at one shop.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 会员已完成服务卡请求
 */
public class FinishCardReq {

    private String shopId;
    private String memberId;

    public FinishCardReq(String shopId, String memberId) {
        this.shopId = shopId;
        this.memberId = memberId;
    }
}
