/*
 * Mutable record of a card's name, validity and price as strings, plus a list of
 * CardRecordContentsBean usage entries. Each field has a plain getter and setter.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.ArrayList;
import java.util.List;

public class CardRecordBean {

    /**
     * 服务卡名称
     */
    private String cardName;
    /**
     * 服务卡购买有效期
     */
    private String cardValidity;

    private String cardPrice;
    /**
     * Starts as an empty ArrayList, so getCardContent returns a non-null list until setCardContent
     * is given null.
     */
    private List<CardRecordContentsBean> cardContent = new ArrayList<>();

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardValidity() {
        return cardValidity;
    }

    public void setCardValidity(String cardValidity) {
        this.cardValidity = cardValidity;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public List<CardRecordContentsBean> getCardContent() {
        return cardContent;
    }

    /**
     * Replaces the list reference outright, and null is accepted.
     */
    public void setCardContent(List<CardRecordContentsBean> cardContent) {
        this.cardContent = cardContent;
    }
}
