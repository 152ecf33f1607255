/*
 * Holds one entry of the activity list with its nested services; fields are read through getters
 * and no setters exist.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

/**
 * 活动列表项
 */
public class ActivityBean {

    /**
     * An int, unlike the string ids used by several other beans here.
     */
    private int activityId;
    private String title;
    private String subTitle;
    /**
     * 活动包含的服务，列表只显示前两项
     */
    private List<ContentBean> content;
    /** 是否已接单 */
    private boolean attend;
    /** 是否新活动 */
    private boolean newActivity;

    public int getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isAttend() {
        return attend;
    }

    public boolean isNewActivity() {
        return newActivity;
    }

    /**
     * One service of an activity; its settlement price is kept as a String, not a number.
     */
    public static class ContentBean {
        private String name;
        /** 结算价 */
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
