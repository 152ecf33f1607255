/*
 * A member's details: phone, balance, creation time, the member's plate numbers and card
 * information, all read-only.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

/**
 * 会员详情
 */
public class MemberDetailBean {

    private String userPhone;
    private String balance;
    private String createTime;
    private List<String> carNumbers;
    /**
     * CardInfosBean resolves from this same package, which is why no import names it.
     */
    private List<CardInfosBean> cardInfos;

    public String getUserPhone() {
        return userPhone;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getCarNumbers() {
        return carNumbers;
    }

    public List<CardInfosBean> getCardInfos() {
        return cardInfos;
    }
}
