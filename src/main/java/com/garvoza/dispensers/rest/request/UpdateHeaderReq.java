/*
 * Request to change a shop's avatar to a new image URL; both fields are set through setters.
 */
package com.garvoza.dispensers.rest.request;

/**
 * 修改门店头像请求
 */
public class UpdateHeaderReq {

    private String shopId;
    private String headUrl;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
