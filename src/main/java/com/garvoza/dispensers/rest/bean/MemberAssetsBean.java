/*
 * One row of the member assets list: member id, phone, plate number, balance and remaining service
 * count, all read-only.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 会员资产列表项
 */
public class MemberAssetsBean {

    private String memberId;
    private String userPhone;
    private String carNumber;
    /** 余额 */
    private String balance;
    /** 剩余服务次数 */
    private String surplusCount;

    public String getMemberId() {
        return memberId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * Balance and remaining count arrive as strings, so any arithmetic needs them parsed first.
     */
    public String getBalance() {
        return balance;
    }

    public String getSurplusCount() {
        return surplusCount;
    }
}
