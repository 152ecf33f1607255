/*
 * One selectable value of a goods property, as an id string and a display name.
 */
package com.garvoza.dispensers.rest.response;

/**
 * 商品属性值
 */
public class CommodityPropertyAttr {

    /** 属性id，数字字符串 */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
