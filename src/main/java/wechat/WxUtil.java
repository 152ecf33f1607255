package wechat;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信客户端相关
 */
public class WxUtil {

    /**
     * True when the WeChat app (package com.tencent.mm) is installed.
     */
    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
