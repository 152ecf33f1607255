/*
 * A product tag's name and background colour; the class reads both but never sets them.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 商品标签
 */
public class CommodityTag {

    private String tagName;
    /** 背景色，如"#FF4900" */
    private String tagBackColor;

    public String getTagName() {
        return tagName;
    }

    public String getTagBackColor() {
        return tagBackColor;
    }
}
