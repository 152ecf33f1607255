/*
 * One car model: a numeric id and its name, read through getters.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 车型
 */
public class CarModelBean {

    private int carModelId;
    private String carModelName;

    public int getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }
}
