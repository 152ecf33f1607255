/*
 * Shop details for the marketing tools page: avatar, address and phone, read-only. WxShareImgModel
 * has its own nested class with the same name.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 营销工具页的门店信息
 */
public class ShopInfoBean {

    private String shopAvatar;
    private String shopAddress;
    private String shopPhone;

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }
}
