package com.garvoza.dispensers.rest.response;

/**
 * 商城二级类目
 */
public class MallCategoryOutput {

    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
