/*
 * Request body for saving a membership card: Gson binds each field to the JSON key named in its
 * SerializedName annotation, and plain getters and setters fill it before it is sent. The price
 * fields and the validity length are boxed Integers, so a field left unset stays null rather than
 * 0, and Gson leaves null fields out of its output by default.
 */
package com.garvoza.dispensers.rest.param;

import com.google.gson.annotations.SerializedName;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;

import java.util.ArrayList;
import java.util.List;

public class SaveCardBody {

    @SerializedName("ruleDesc")
    private String ruleDesc;//会员卡使用规则描述
    /**
     * Starts as an empty list so callers can add sub-contents without a null check;
     * setSubContentList replaces it with whatever list is passed, null included.
     */
    @SerializedName("subContentList")
    private List<ContentServiceModel> subContentList = new ArrayList<>();
    @SerializedName("shopId")
    private String shopId;//门店id
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("commodityName")
    private String commodityName;//会员卡-名称
    /**
     * Boxed Integer so that an unset value (null) can be told apart from zero days.
     */
    @SerializedName("validDay")
    private Integer validDay;//生效多少天
    @SerializedName("price")
    private Integer price;//售价
    @SerializedName("origPrice")
    private Integer origPrice;//原价

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public List<ContentServiceModel> getSubContentList() {
        return subContentList;
    }

    public void setSubContentList(List<ContentServiceModel> subContentList) {
        this.subContentList = subContentList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public Integer getValidDay() {
        return validDay;
    }

    public void setValidDay(Integer validDay) {
        this.validDay = validDay;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(Integer origPrice) {
        this.origPrice = origPrice;
    }

}
