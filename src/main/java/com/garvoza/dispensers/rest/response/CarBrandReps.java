/*
 * Response entry that pairs a list of car brands with a first-letter string; both are plain fields
 * with getters and setters, and either is null when the response leaves it out.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.CarBrandBean;

import java.util.List;

/**
 * 车品牌返回实体
 */

public class CarBrandReps {
    private List<CarBrandBean> carBrandList;
    private String firstLetter;

    public List<CarBrandBean> getCarBrandList() {
        return carBrandList;
    }

    public void setCarBrandList(List<CarBrandBean> carBrandList) {
        this.carBrandList = carBrandList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
