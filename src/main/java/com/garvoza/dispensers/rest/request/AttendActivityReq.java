/*
 * Request to take part in an activity or withdraw from it, for one shop and a list of commodity
 * codes, all fixed in the constructor.
 */
package com.garvoza.dispensers.rest.request;

import java.util.List;

/**
 * 活动接单/取消接单请求
 */
public class AttendActivityReq {

    /** 1 接单，2 取消接单 */
    private int type;
    private int shopId;
    private int activityId;
    private List<String> commodityCodes;

    public AttendActivityReq(int type, int shopId, int activityId, List<String> commodityCodes) {
        this.type = type;
        this.shopId = shopId;
        this.activityId = activityId;
        this.commodityCodes = commodityCodes;
    }
}
