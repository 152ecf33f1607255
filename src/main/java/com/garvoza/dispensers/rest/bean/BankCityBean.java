/*
 * Bank city option for a picker. getOptionShowText supplies the city name to show, while the city
 * and area codes travel with the choice.
 */
package com.garvoza.dispensers.rest.bean;

import com.garvoza.dispensers.rest.interfaces.OptionShowTextConvert;

/**
 * 开户城市
 */
public class BankCityBean implements OptionShowTextConvert {

    private String bankCity;
    /** 城市编码 */
    private String code;
    /** 地区编码 */
    private String areaCode;

    public String getBankCity() {
        return bankCity;
    }

    public String getCode() {
        return code;
    }

    public String getAreaCode() {
        return areaCode;
    }

    @Override
    public String getOptionShowText() {
        return bankCity;
    }
}
