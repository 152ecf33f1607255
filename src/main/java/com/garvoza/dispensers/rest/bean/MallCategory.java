/*
 * A top-level mall category with its id, display name and image URL, all three read-only here.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 商城一级类目
 */
public class MallCategory {

    private String categoryId;
    private String categoryName;
    private String imgUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
