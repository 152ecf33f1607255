/*
 * Sets a static debug flag at class load to true whenever AppInfoUtils reports a non-release
 * build.
 */
package config;

import app.util.AppInfoUtils;

/**
 * 调试开关: 非release包打开WebView调试和js的alert弹框
 */
public class DebugConfig {
    public static boolean debugMode = !AppInfoUtils.isRelease();
}
