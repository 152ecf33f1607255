/*
 * A mall product as listed: picture, names, codes, seller, minimum order, prices, sales text,
 * ship-from place, a link to open and its tags. All values are Strings apart from the tag list,
 * and each is read through a getter.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

/**
 * 商城商品
 */
public class Commodity {

    /** 商品图片 */
    private String url;
    private String stuffName;
    private String brandName;
    /**
     * Product code, kept apart from the display name.
     */
    private String stuffCode;
    /** 供应商id，数字字符串 */
    private String sellerId;
    /** 起订量 */
    private String limitMinAmount;
    /** 优惠价，为空时只显示unitPrice */
    private String promotionPrice;
    private String unitPrice;
    /** 销量文案 */
    private String tradingNumberStr;
    /** 发货地 */
    private String dispatchPlace;
    private String jumpUrl;
    /**
     * Tags as CommodityTag objects, null if never set.
     */
    private List<CommodityTag> tagOutputs;

    public String getUrl() {
        return url;
    }

    public String getStuffName() {
        return stuffName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getStuffCode() {
        return stuffCode;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getLimitMinAmount() {
        return limitMinAmount;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTradingNumberStr() {
        return tradingNumberStr;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<CommodityTag> getTagOutputs() {
        return tagOutputs;
    }
}
