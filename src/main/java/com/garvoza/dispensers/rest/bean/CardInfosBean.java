/*
 * Mutable holder for one owned card: name, id, order id, validity and price, all as strings, plus
 * a list of per-service usage entries. The nested CardContentBean records, for each service, its
 * code, name and the surplus and used counts. Every field has a plain getter and setter with no
 * validation.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class CardInfosBean {

    private String cardName;
    private String cardId;
    private String cardOrderId;
    private String cardValidity;

    /**
     * No initial value, so getCardContent returns null until setCardContent is called.
     */
    private List<CardContentBean> cardContent;

    /**
     * The price is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String cardPrice;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public String getCardValidity() {
        return cardValidity;
    }

    public void setCardValidity(String cardValidity) {
        this.cardValidity = cardValidity;
    }

    public List<CardContentBean> getCardContent() {
        return cardContent;
    }

    public void setCardContent(List<CardContentBean> cardContent) {
        this.cardContent = cardContent;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    /**
     * Static nested, so entries can be created without an enclosing CardInfosBean instance.
     */
    public static class CardContentBean {
        private String commodityCode;
        private String serviceName;
        private int surplusCount;
        private int usedCount;

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * No rule ties surplusCount to usedCount; each setter accepts any int, including negative
         * values.
         */
        public int getSurplusCount() {
            return surplusCount;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }
    }
}
