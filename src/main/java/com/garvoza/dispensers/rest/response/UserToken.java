/*
 * Implements UserInfo using the user's id, token, phone and shop list. Only the phone can be
 * changed after the object is built.
 */
package com.garvoza.dispensers.rest.response;

import user.session.UserInfo;

import java.util.List;

public class UserToken implements UserInfo {
    private String userId;
    private String token;
    private String phone;
    private List<Shop> shopList;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTokenStr() {
        return token;
    }

    @Override
    public String getPhoneNumber() {
        return phone;
    }

    /**
     * Always returns null, so any caller of getXKZone must cope with a missing value.
     */
    @Override
    public String getXKZone() {
        return null;
    }

    public List<Shop> getShopList() {
        return shopList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
