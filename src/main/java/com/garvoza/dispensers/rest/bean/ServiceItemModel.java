/*
 * A top-level service category: its code, its name and whether new services may be added under it.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 一级服务类目
 */
public class ServiceItemModel {

    private String categoryCode;
    private String categoryName;
    /** 是否可新增该类目下的服务 */
    private boolean canAdd;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The flag is read through canAdd() rather than a get-style method.
     */
    public boolean canAdd() {
        return canAdd;
    }
}
