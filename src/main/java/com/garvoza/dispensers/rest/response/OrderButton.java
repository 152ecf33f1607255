package com.garvoza.dispensers.rest.response;

/**
 * 订单操作按钮
 */
public class OrderButton {

    /** "001" 拨打电话，"002" 转为待施工，"003" 确认完工 */
    private String code;
    /** 按钮文字 */
    private String letters;

    public String getCode() {
        return code;
    }

    public String getLetters() {
        return letters;
    }
}
