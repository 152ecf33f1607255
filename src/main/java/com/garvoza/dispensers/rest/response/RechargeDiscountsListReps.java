/*
 * Pairs a description text with a list of recharge discount entries. Both can be read and
 * replaced, and the list is stored and returned as the same object, not copied.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.RechargeDiscountBean;

import java.util.List;

public class RechargeDiscountsListReps {
    private String description;
    private List<RechargeDiscountBean> commodities;

    public List<RechargeDiscountBean> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<RechargeDiscountBean> commodities) {
        this.commodities = commodities;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
