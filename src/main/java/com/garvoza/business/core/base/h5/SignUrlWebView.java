/*
 * WebView that turns on JavaScript, DOM storage, database and app cache, uses UTF-8, disables zoom
 * and appends the app version and device ID to the user agent. Its loadUrl overloads choose
 * headers by host: non-http URLs such as javascript: load unchanged, pages on the app host get
 * NetworkClient's headers and other http pages only the User-Agent. getResources resets the
 * configuration on each call to keep text size fixed.
 */
package com.garvoza.business.core.base.h5;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garvoza.business.core.base.CoreApplication;

import app.network.NetworkClient;

import config.DebugConfig;

import device.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 需要用SignUrlWebView,可以对url进行签名等逻辑
 */
public class SignUrlWebView extends WebView {

    // Host of the first page loaded, the one the app opened: only its pages get the app's headers and the JS bridge.
    private String appHost;

    /**
     * Both shorter constructors forward to the three-argument one with the default WebView style,
     * so the settings below apply however the view is created.
     */
    public SignUrlWebView(Context context) {
        this(context, null);
    }

    public SignUrlWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public SignUrlWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents follows the debug flag.
            setWebContentsDebuggingEnabled(DebugConfig.debugMode);
        }
        configureStorage();
        configureCache();
        String userAgent = getSettings().getUserAgentString() +
                " ddyc/" + AppInfo.getVersionName(getContext()) + " deviceID/" + AppInfo.getDeviceId(getContext());
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // appHost is assigned only here and only while null, so the first URL loaded with headers
        // fixes it for the life of the view.
        if (appHost == null) {
            appHost = Uri.parse(url).getHost();
        }
        // Writes into the caller's map, so the User-Agent header matches the extended settings
        // string.
        additionalHttpHeaders.put("User-Agent", getSettings().getUserAgentString());
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            super.loadUrl(url);
        } else if (appHost != null && !isAppPage(url)) {
            loadUrl(url, new HashMap<String, String>());
        } else {
            loadUrl(url, NetworkClient.getInstance().buildHeaders());
        }
    }

    public boolean isAppPage(String url) {
        // Hosts must match exactly, so a subdomain of appHost does not count; a null URL never
        // does.
        return url != null && TextUtils.equals(Uri.parse(url).getHost(), appHost);
    }

    /**
     * 本地缓存
     */
    private void configureStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        String databasePath = CoreApplication.getInstance().getDir("database", Context.MODE_PRIVATE).getPath();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getSettings().setDatabasePath(databasePath);
        }
    }

    /**
     * 应用缓存
     */
    private void configureCache() {
        String cacheDirPath = CoreApplication.getInstance().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(cacheDirPath);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
    }

    @Override
    public Resources getResources() {
        //添加字体大小不变设置
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // setToDefaults sets fontScale back to 1, so system font scaling does not reach the page.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
