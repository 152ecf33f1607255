/*
 * Request for the consumption records of one service card, naming the shop, the member, the card
 * and the card order.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 服务卡消费记录请求
 */
public class CardRecordReq {

    private String shopId;
    private String memberId;
    private String cardId;
    private String cardOrderId;

    public CardRecordReq(String shopId, String memberId, String cardId, String cardOrderId) {
        this.shopId = shopId;
        this.memberId = memberId;
        this.cardId = cardId;
        this.cardOrderId = cardOrderId;
    }
}
