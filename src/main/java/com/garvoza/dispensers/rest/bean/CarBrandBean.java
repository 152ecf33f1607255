/*
 * One car brand with a numeric id, a name, a grouping letter and an icon, all read-only through
 * getters.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 车品牌
 */
public class CarBrandBean {

    private int carBrandId;
    private String carBrandName;
    /** 首字母，用于分组 */
    private String firstLetter;
    private String icon;

    public int getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getIcon() {
        return icon;
    }
}
