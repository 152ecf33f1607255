/*
 * Holds an activity's detail: title, body text, agreement and the goods offered, each read through
 * a getter.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailBean {

    private String title;
    private String detail;
    /** 活动协议 */
    private String protocol;
    /**
     * Goods of the activity, each with its own taken flag.
     */
    private List<ActivityGoodsBean> commodityDetails;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getProtocol() {
        return protocol;
    }

    public List<ActivityGoodsBean> getCommodityDetails() {
        return commodityDetails;
    }
}
