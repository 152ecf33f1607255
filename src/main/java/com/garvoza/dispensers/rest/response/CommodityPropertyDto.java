/*
 * A goods property's name with the list of values a user can choose from.
 */
package com.garvoza.dispensers.rest.response;

import java.util.List;

/**
 * 商品属性及其可选值
 */
public class CommodityPropertyDto {

    private String name;
    private List<CommodityPropertyAttr> subAttrList;

    public String getName() {
        return name;
    }

    public List<CommodityPropertyAttr> getSubAttrList() {
        return subAttrList;
    }
}
