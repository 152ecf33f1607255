/*
 * Wraps the list of balance records returned for a member; the class only reads it.
 */
package com.garvoza.dispensers.rest.response;

import com.garvoza.dispensers.rest.bean.BalanceRecordBean;

import java.util.List;

/**
 * 会员余额记录返回
 */
public class BalanceRecordReps {

    private List<BalanceRecordBean> data;

    public List<BalanceRecordBean> getData() {
        return data;
    }
}
