package com.garvoza.dispensers.rest.response;

/**
 * 支付方式
 */
public class OrderPayMethod {

    private String title;
    private String subTitle;
    private String icon;
    private String subIcon;
    private int payMethod;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public int getPayMethod() {
        return payMethod;
    }
}
