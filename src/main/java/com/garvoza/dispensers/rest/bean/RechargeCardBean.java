/*
 * Holds a card title, a preview link, a help link and a list of RechargeDiscountBean entries, each
 * with a plain getter and setter.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class RechargeCardBean {

    /**
     * 充值卡名称
     */
    private String cardTitle;
    /**
     * 充值卡预览跳转链接
     */
    private String jumpUrl;
    /**
     * 充值卡常见问题连接
     */
    private String addCardUrl;

    /**
     * No initial value, so getCardContent returns null until set, unlike the list in
     * ServiceCardInfoBean, which starts empty.
     */
    private List<RechargeDiscountBean> cardContent;

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getAddCardUrl() {
        return addCardUrl;
    }

    public void setAddCardUrl(String addCardUrl) {
        this.addCardUrl = addCardUrl;
    }

    public List<RechargeDiscountBean> getCardContent() {
        return cardContent;
    }

    public void setCardContent(List<RechargeDiscountBean> cardContent) {
        this.cardContent = cardContent;
    }


}
