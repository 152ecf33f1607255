/*
 * Value object for one stored event, with fields in the event table's column order; AnalyseManager
 * stores segmentation, location, system and app as JSON text.
 */
package com.garvoza.analyse.bean;

/**
 * 一条统计事件, 对应event表的一行(各Map字段以JSON文本保存)
 */
public class Event {
    /**
     * Row id; AnalyseManager passes 0 for events not yet stored.
     */
    private long id;
    private String key;
    private String segmentation;
    /**
     * Milliseconds since the epoch, from System.currentTimeMillis in AnalyseManager.
     */
    private long timestamp;
    /**
     * Kept in the table but has no getter, so it is not reachable from outside.
     */
    private long seq;
    private long duration;
    private String location;
    private String system;
    private String net;
    private String app;
    private String userId;
    private String pageId;
    private String beforePageId;

    /**
     * Parameter order matches the table columns from _id onward; reordering either side would
     * misread rows.
     */
    public Event(long id, String key, String segmentation, long timestamp, long seq, long duration, String location,
                 String system, String net, String app, String userId, String pageId, String beforePageId) {
        this.id = id;
        this.key = key;
        this.segmentation = segmentation;
        this.timestamp = timestamp;
        this.seq = seq;
        this.duration = duration;
        this.location = location;
        this.system = system;
        this.net = net;
        this.app = app;
        this.userId = userId;
        this.pageId = pageId;
        this.beforePageId = beforePageId;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSegmentation() {
        return segmentation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public String getLocation() {
        return location;
    }

    public String getSystem() {
        return system;
    }

    public String getNet() {
        return net;
    }

    public String getApp() {
        return app;
    }

    public String getUserId() {
        return userId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getBeforePageId() {
        return beforePageId;
    }
}
