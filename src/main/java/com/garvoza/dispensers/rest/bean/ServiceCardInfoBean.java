/*
 * Holds a card title, a preview link, a help link and a list of CardBean entries, each with a
 * plain getter and setter.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardInfoBean {

    /**
     * 服务卡购买名称
     */
    private String cardTitle;
    /**
     * 预览跳转链接
     */
    private String jumpUrl;
    /**
     * 常见问题连接
     */
    private String addCardUrl;

    /**
     * Starts as an empty ArrayList; setCardContent(null) replaces it with null.
     */
    private List<CardBean> cardContent = new ArrayList<>();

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

    public List<CardBean> getCardContent() {
        return cardContent;
    }

    public void setCardContent(List<CardBean> cardContent) {
        this.cardContent = cardContent;
    }


}
