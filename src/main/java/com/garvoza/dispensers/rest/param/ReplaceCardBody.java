/*
 * Request body for replacing a car owner's old card, set field by field: the shop, the owner's
 * phone and name, the code the owner received, the days valid and the card's services.
 */
package com.garvoza.dispensers.rest.param;

import com.garvoza.dispensers.rest.bean.ContentServiceModel;

import java.util.List;

/**
 * 车主旧卡替换请求参数
 */
public class ReplaceCardBody {

    /**
     * The shop id is an int here, while several other request bodies carry it as a String.
     */
    private int shopId;
    private String userPhone;
    /** 车主收到的验证码 */
    private String verificationCode;
    /** 有效天数 */
    private int validDay;
    private String userName;
    private List<ContentServiceModel> subContentList;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSubContentList(List<ContentServiceModel> subContentList) {
        this.subContentList = subContentList;
    }
}
