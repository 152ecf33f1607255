/*
 * One change of a member's balance, with the amount as text, an optional order link, the service
 * name, when it happened and whether it was an adjustment.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 会员余额变动记录
 */
public class BalanceRecordBean {

    /** 变动金额，数字字符串 */
    private String balance;
    /** 订单链接，可为空 */
    private String orderLink;
    private String serviceName;
    private String useTime;
    /** 是否为余额调整 */
    private boolean adjust;

    public String getBalance() {
        return balance;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUseTime() {
        return useTime;
    }

    public boolean isAdjust() {
        return adjust;
    }
}
