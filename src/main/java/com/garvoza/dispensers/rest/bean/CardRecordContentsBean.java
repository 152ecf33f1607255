/*
 * One usage entry within a card record: service name, used count, a use time, and an order id and
 * link. Each field has a plain getter and setter with no checks.
 */
package com.garvoza.dispensers.rest.bean;

public class CardRecordContentsBean {
    private String serviceName;
    private int usedCount;
    /**
     * The time arrives as a ready-made string; no date parsing or formatting happens here.
     */
    private String useTimeStr;

    private String orderId;
    /**
     * Stored as given; no link format is checked.
     */
    private String orderLink;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public void setOrderLink(String orderLink) {
        this.orderLink = orderLink;
    }
}
