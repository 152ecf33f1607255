package com.garvoza.dispensers.rest.response;

/**
 * 首页工具入口
 */
public class ToolItemBean {

    private String code;
    private String icon;
    private String title;
    private String url;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
