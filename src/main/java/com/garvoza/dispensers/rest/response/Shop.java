/*
 * Keeps a shop's id and name as strings; both can be read but not set here.
 */
package com.garvoza.dispensers.rest.response;

import java.io.Serializable;

/**
 * 描述 ：只用取id和name
 */
public class Shop implements Serializable {
    private String shopId;
    private String shopName;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
