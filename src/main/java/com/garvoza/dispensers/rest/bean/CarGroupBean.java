/*
 * One car series: a numeric id and its name, read through getters.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 车系
 */
public class CarGroupBean {

    private int carGroupId;
    private String carGroupName;

    public int getCarGroupId() {
        return carGroupId;
    }

    public String getCarGroupName() {
        return carGroupName;
    }
}
