/*
 * Goods detail response parsed by Gson: each field is bound to the JSON key in its SerializedName
 * annotation, and the getters and setters pass values through unchanged. Item attributes nest as
 * AttrListBean entries and package components as GoodsPkgModel entries. List fields start as empty
 * lists, strings as null and numbers and booleans as 0 and false, so these defaults are what
 * callers see for keys the response leaves out.
 */
package com.garvoza.dispensers.rest.response;

import com.google.gson.annotations.SerializedName;
import com.garvoza.dispensers.rest.bean.CommodityTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailModel {

    /**
     * The annotation strings match the field names, so renaming a Java field keeps the JSON key,
     * while changing an annotation string changes what Gson reads and writes.
     */
    @SerializedName("tagOutputs")
    private List<CommodityTag> tagOutputs = new ArrayList<>(); //商品标签列表

    /**
     * An explicit JSON null replaces the empty default list, so callers still need a null check if
     * the response may send null.
     */
    @SerializedName("subStuffList")
    private List<GoodsPkgModel> subStuffList = new ArrayList<>(); // 商品子件

    @SerializedName("supplierPhone")
    private String supplierPhone;
    /**
     * Primitive int: a missing key leaves 0, and an explicit JSON null keeps that default instead
     * of failing.
     */
    @SerializedName("limitMinAmount")
    private int limitMinAmount;
    /**
     * Each entry is an attribute name/value pair deserialized into the nested AttrListBean.
     */
    @SerializedName("attrList")
    private List<AttrListBean> attrList = new ArrayList<>();
    /**
     * Image URLs in response order; getImgUrls returns the live list, so edits made by a caller
     * change this object.
     */
    @SerializedName("imgUrls")
    private List<String> imgUrls = new ArrayList<>();
    @SerializedName("description")
    private String description;
    @SerializedName("imageTextDetail")
    private String imageTextDetail;
    @SerializedName("icon")
    private String icon;

    /**
     * The accessors for purchaseJumgUrl sit above its field declaration; field order in the class
     * does not affect how Gson matches keys.
     */
    public String getPurchaseJumgUrl() {
        return purchaseJumgUrl;
    }

    public void setPurchaseJumgUrl(String purchaseJumgUrl) {
        this.purchaseJumgUrl = purchaseJumgUrl;
    }

    @SerializedName("purchaseJumgUrl")
    private String purchaseJumgUrl; // 购买的跳转链接

    @SerializedName("title")
    private String title;
    @SerializedName("serviceGuaranteeJumpUrl")
    private String serviceGuaranteeJumpUrl;// 服务保障的跳转链接
    @SerializedName("serviceGuarantees")
    private List<String> serviceGuarantees = new ArrayList<>();
    @SerializedName("tags")
    private List<String> tags = new ArrayList<>();
    /**
     * A missing key leaves false, so isSoldOut returns false unless the response sends true.
     */
    @SerializedName("soldOut")
    private boolean soldOut;

    @SerializedName("freightTypeStr")
    private String freightTypeStr;//运费情况
    /**
     * Prices arrive as strings and are passed through unparsed, so their format is whatever the
     * response holds.
     */
    @SerializedName("unitPrice")
    private String unitPrice;
    @SerializedName("freightDetail")
    private String freightDetail;// 运费详情
    @SerializedName("promotionPrice")
    private String promotionPrice; // 活动价格
    @SerializedName("stuffName")
    private String stuffName;
    @SerializedName("tradingNumberStr")
    private String tradingNumberStr;
    @SerializedName("stuffCode")
    private String stuffCode;//商品编码
    @SerializedName("sellerName")
    private String sellerName;
    @SerializedName("shipperWarehouse")
    private String shipperWarehouse;
    @SerializedName("dispatchPlace")
    private String dispatchPlace;//发货地

    @SerializedName("suitableModelJumpUrl")
    private String suitableModelJumpUrl; // 商品适用车型 跳转链接
    /**
     * A missing sellerId reads as 0, while a missing sellerName stays null.
     */
    @SerializedName("sellerId")
    private int sellerId;


    public String getServiceGuaranteeJumpUrl() {
        return serviceGuaranteeJumpUrl;
    }

    public void setServiceGuaranteeJumpUrl(String serviceGuaranteeJumpUrl) {
        this.serviceGuaranteeJumpUrl = serviceGuaranteeJumpUrl;
    }

    public String getFreightDetail() {
        return freightDetail;
    }

    public void setFreightDetail(String freightDetail) {
        this.freightDetail = freightDetail;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLimitMinAmount() {
        return limitMinAmount;
    }

    public void setLimitMinAmount(int limitMinAmount) {
        this.limitMinAmount = limitMinAmount;
    }


    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * The setter for unitPrice is declared apart from its getter further down; both read and write
     * the same field.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }


    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getShipperWarehouse() {
        return shipperWarehouse;
    }

    public void setShipperWarehouse(String shipperWarehouse) {
        this.shipperWarehouse = shipperWarehouse;
    }


    public String getStuffCode() {
        return stuffCode;
    }

    public void setStuffCode(String stuffCode) {
        this.stuffCode = stuffCode;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTradingNumberStr() {
        return tradingNumberStr;
    }

    public void setTradingNumberStr(String tradingNumberStr) {
        this.tradingNumberStr = tradingNumberStr;
    }

    public String getFreightTypeStr() {
        return freightTypeStr;
    }

    public void setFreightTypeStr(String freightTypeStr) {
        this.freightTypeStr = freightTypeStr;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    public void setDispatchPlace(String dispatchPlace) {
        this.dispatchPlace = dispatchPlace;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getImageTextDetail() {
        return imageTextDetail;
    }

    public void setImageTextDetail(String imageTextDetail) {
        this.imageTextDetail = imageTextDetail;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSuitableModelJumpUrl() {
        return suitableModelJumpUrl;
    }

    public void setSuitableModelJumpUrl(String suitableModelJumpUrl) {
        this.suitableModelJumpUrl = suitableModelJumpUrl;
    }

    /**
     * Gson works on the field directly, so the is-prefixed getter name has no effect on the JSON
     * key.
     */
    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    /**
     * Setters for list fields store the given list itself, so later changes to that list show
     * through the getters.
     */
    public void setAttrList(List<AttrListBean> attrList) {
        this.attrList = attrList;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    public List<String> getServiceGuarantees() {
        return serviceGuarantees;
    }

    public void setServiceGuarantees(List<String> serviceGuarantees) {
        this.serviceGuarantees = serviceGuarantees;
    }


    public List<CommodityTag> getTagOutputs() {
        return tagOutputs;
    }

    public void setTagOutputs(List<CommodityTag> tagOutputs) {
        this.tagOutputs = tagOutputs;
    }

    /**
     * Returns the live list, which is empty rather than null when the response had no subStuffList
     * key.
     */
    public List<GoodsPkgModel> getSubStuffList() {
        return subStuffList;
    }

    public void setSubStuffList(List<GoodsPkgModel> subStuffList) {
        this.subStuffList = subStuffList;
    }


    /**
     * Attribute entry from the attrList JSON array; being static, it needs no enclosing
     * GoodsDetailModel instance when Gson creates it.
     */
    public static class AttrListBean {

        @SerializedName("attrName")
        private String attrName;
        @SerializedName("attrValue")
        private String attrValue;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }

}
