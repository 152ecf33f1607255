/*
 * Request body for adding a service to a shop under a top-level category; fields are set one by
 * one, and only the price can be read back.
 */
package com.garvoza.dispensers.rest.param;

/**
 * 新增服务请求参数
 */
public class AddSkuBody {

    private String shopId;
    private String commodityName;
    /** 价格，未填写时为空，不提交 */
    private Integer commodityPrice;
    /** 一级类目编码 */
    private String lv1CategoryCode;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public Integer getCommodityPrice() {
        return commodityPrice;
    }

    /**
     * Pass null, not zero, when no price was entered.
     */
    public void setCommodityPrice(Integer commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setLv1CategoryCode(String lv1CategoryCode) {
        this.lv1CategoryCode = lv1CategoryCode;
    }
}
