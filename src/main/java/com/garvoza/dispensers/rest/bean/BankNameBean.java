/*
 * A bank choice for a picker, showing the name while the id is carried as the chosen value.
 */
package com.garvoza.dispensers.rest.bean;

import com.garvoza.dispensers.rest.interfaces.OptionShowTextConvert;

/**
 * 银行名称
 */
public class BankNameBean implements OptionShowTextConvert {

    /** 银行id，保存时作为bankType */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getOptionShowText() {
        return name;
    }
}
