/*
 * Records a payment for one order: its id, trade number, amount, status flag, and a nested PayResp
 * with the values a payment client reads. Both classes implement Serializable, so a whole
 * OrderPay, PayResp included, can pass through Java serialization.
 */
package com.garvoza.dispensers.rest.response;

import java.io.Serializable;

/**
 * 描述 ：用户支付订单信息
 */
public class OrderPay implements Serializable {

    private int orderId;// 订单ID
    private String outTradeNo;// 支付单号
    /**
     * The amount is a double, so a value such as 0.1 is not held exactly; round or format it
     * before showing or comparing.
     */
    private double orderPayPrice;// 订单支付金额
    /**
     * PayResp must stay Serializable, because serializing the outer object throws if a
     * non-transient field's type is not serializable.
     */
    private PayResp resp; // 支付信息
    private boolean orderPayStatus; // 支付状态

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public boolean isOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(boolean orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }
    public void setOrderPayPrice(double orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public void setResp(PayResp resp) {
        this.resp = resp;
    }

    public PayResp getResp() {
        return resp;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public double getOrderPayPrice() {
        return orderPayPrice;
    }

    /**
     * A read-only set of links and signing values. Nothing in this class builds or checks them.
     */
    public static class PayResp implements Serializable {

        private String payUrl;// 微信、支付宝支付链接
        private String submitUrl;// 支付提交地址

        private String successUrl;// 支付成功跳转链接

        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private String packageValue;
        private String payInfo;

        public String getSubmitUrl() {
            return submitUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }

}
