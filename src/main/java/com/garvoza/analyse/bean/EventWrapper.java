/*
 * Converts a stored Event into the shape used for reporting. The constructor copies each field,
 * turning JSON-text fields into maps, splitting the one millisecond timestamp into whole seconds
 * plus a formatted local time, and replacing an empty user id with "0". Each JSON setter leaves
 * its map null when given null or empty text, so absent sections stay unset rather than empty.
 */
package com.garvoza.analyse.bean;

import android.text.TextUtils;

import analyseutil.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class EventWrapper {

    /**
     * Human-readable local time of the event, built from the same millisecond timestamp that is
     * truncated into the timestamp field.
     */
    private String actionTime;//实际时间
    private String key;
    private Map<String, Object> segmentation;
    private long timestamp;

    private Map<String, Object> location;
    private Map<String, Object> system;
    private Map<String, Object> net;
    private Map<String, Object> app;
    private String userId;
    private String pageId;
    private String beforePageId;

    public EventWrapper(Event event) {
        setKey(event.getKey());
        setSegmentation(event.getSegmentation());
        // Integer division truncates milliseconds to whole seconds, e.g. 1500 becomes 1, while
        // setActionTime below still receives the full millisecond value.
        setTimestamp(event.getTimestamp() / 1000);
        setLocation(event.getLocation());
        setActionTime(event.getTimestamp());
        setSystem(event.getSystem());
        setNet(event.getNet());
        setApp(event.getApp());
        setUserId(TextUtils.isEmpty(event.getUserId()) ? "0" : event.getUserId());
        setPageId(event.getPageId());
        setBeforePageId(event.getBeforePageId());
    }

    public void setActionTime(long timestamp) {
        this.actionTime = timeString(timestamp);
    }

    public String timeString(long timestamp) {
        // A new formatter is made for every call because SimpleDateFormat is not thread-safe, and
        // it uses the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    public void setSystem(String systemInfo) {
        if (!TextUtils.isEmpty(systemInfo)) {
            this.system = JsonUtils.toMap(systemInfo);
        }
    }

    public void setNet(String netInfo) {
        if (!TextUtils.isEmpty(netInfo)) {
            this.net = JsonUtils.toMap(netInfo);
        }
    }

    public void setApp(String appInfo) {
        if (!TextUtils.isEmpty(appInfo)) {
            this.app = JsonUtils.toMap(appInfo);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setBeforePageId(String beforePageId) {
        this.beforePageId = beforePageId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSegmentation(String segmentation) {
        if (!TextUtils.isEmpty(segmentation)) {
            this.segmentation = JsonUtils.toMap(segmentation);
        }
    }

    public void setLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            this.location = JsonUtils.toMap(location);
        }
    }
}
