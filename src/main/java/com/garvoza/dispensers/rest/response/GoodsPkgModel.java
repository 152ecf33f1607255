/*
 * Component of a package product from the goods detail response: image URL, name, quantity and
 * code, each bound by Gson to the JSON key in its SerializedName annotation.
 */
package com.garvoza.dispensers.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * 套餐 商品 子件
 */
public class GoodsPkgModel {

    @SerializedName("imageUrl")
    private String imageUrl;// 图片
    @SerializedName("stuffName")
    private String stuffName;// 商品名称
    /**
     * Primitive int, so a component without a count key reads as 0 rather than null.
     */
    @SerializedName("count")
    private int count;// 数量
    @SerializedName("stuffCode")
    private String stuffCode;

    public String getStuffCode() {
        return stuffCode;
    }

    public void setStuffCode(String stuffCode) {
        this.stuffCode = stuffCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
