/*
 * Nothing changes the fields after construction, and they have no getters; Gson reads all four by
 * reflection when requestSafeInfo sends the object.
 */
package com.garvoza.network.model;

/**
 * 启动握手的请求体
 */
public class SafeActionBean {
    private int type;
    private String timestamp;
    private String lat;
    private String lng;

    public SafeActionBean(int type, String timestamp, String lat, String lng) {
        this.type = type;
        this.timestamp = timestamp;
        this.lat = lat;
        this.lng = lng;
    }
}
