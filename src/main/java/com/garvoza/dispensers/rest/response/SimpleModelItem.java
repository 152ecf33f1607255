package com.garvoza.dispensers.rest.response;

/**
 * 首页营业数据项
 */
public class SimpleModelItem {

    private String title;
    private String desc;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
