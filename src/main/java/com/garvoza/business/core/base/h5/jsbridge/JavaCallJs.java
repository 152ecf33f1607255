/*
 * Runs a one-shot callback on the JavaScript side by loading a javascript: URL into a WebView. The
 * WebView is held weakly so a pending callback does not keep it alive, and a flag refuses a second
 * call.
 */
package com.garvoza.business.core.base.h5.jsbridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * js回调: 执行JsCallJava注入脚本里的 callback(index, permanent, args...)
 */
public class JavaCallJs {
    // 第二个参数0: js端用完即删除该回调
    private static final String CALLBACK_JS_FORMAT = "javascript:%s.callback(%d, 0 %s);";

    private final WeakReference<WebView> webViewRef;
    private final String injectedName;
    private final int index;
    private boolean called;

    public JavaCallJs(WebView view, String injectedName, int index) {
        this.webViewRef = new WeakReference<>(view);
        this.injectedName = injectedName;
        this.index = index;
    }

    /**
     * 字符串参数加引号传入(调用方负责转义), 其他参数按toString传入(JSONObject即为JSON)
     */
    public void apply(WebView view, Object... args) throws JsCallbackException {
        WebView webView = view != null ? view : webViewRef.get();
        if (webView == null) {
            throw new JsCallbackException("the WebView related to the JavaCallJs has been recycled");
        }
        if (called) {
            throw new JsCallbackException("the JavaCallJs cannot be called more than once");
        }
        // Each argument gets a leading comma. For name Bridge, index 3 and args "ok", 5 the URL is
        // javascript:Bridge.callback(3, 0 ,"ok",5); and with no args it ends callback(3, 0 );.
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            sb.append(",");
            if (arg instanceof String) {
                sb.append("\"").append(arg).append("\"");
            } else {
                sb.append(String.valueOf(arg));
            }
        }
        webView.loadUrl(String.format(CALLBACK_JS_FORMAT, injectedName, index, sb.toString()));
        // Set only after loadUrl returns, so a throw there leaves the callback usable.
        called = true;
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String msg) {
            super(msg);
        }
    }
}
