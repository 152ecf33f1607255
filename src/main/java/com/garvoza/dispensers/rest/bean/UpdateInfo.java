/*
 * Version update info as four read-only fields: the status code, the tip text, where to download
 * the new build and its version name.
 */
package com.garvoza.dispensers.rest.bean;

/**
 * 版本更新信息
 */
public class UpdateInfo {

    /** 1、2 有新版本（弹窗），其他值为已是最新 */
    private int updateStatus;
    private String updateTip;
    private String downloadUrl;
    private String newestVersion;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNewestVersion() {
        return newestVersion;
    }
}
