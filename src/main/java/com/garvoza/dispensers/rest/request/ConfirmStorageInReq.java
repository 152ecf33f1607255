/*
 * Request to confirm a shop's purchase order as received into stock.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 采购单确认入库请求
 */
public class ConfirmStorageInReq {

    private String shopId;
    private String orderId;

    public ConfirmStorageInReq(String shopId, String orderId) {
        this.shopId = shopId;
        this.orderId = orderId;
    }
}
