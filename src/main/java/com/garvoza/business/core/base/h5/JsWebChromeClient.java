/*
 * Chrome client that turns JavaScript prompt() calls from the app's own host into Java calls
 * through JsCallJava and returns the resulting string as the prompt's answer; prompts from other
 * hosts get default handling. Alerts are confirmed at once with no UI. Both handlers cast the
 * view, so the client must be attached to a SignUrlWebView.
 */
package com.garvoza.business.core.base.h5;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garvoza.business.core.base.h5.jsbridge.CallJavaResultInterface;
import com.garvoza.business.core.base.h5.jsbridge.JsCallJava;

public class JsWebChromeClient extends WebChromeClient {

    private CallJavaResultInterface callJavaResult;
    /**
     * True once the interface script has been loaded for the current page load.
     */
    private boolean jsInjected;
    private JsCallJava jsCallJava;

    public JsWebChromeClient(String injectedName, Class injectedCls,
                             String[] allowApis,
                             CallJavaResultInterface callJavaResult) {
        this.callJavaResult = callJavaResult;
        this.jsCallJava = new JsCallJava(injectedName, injectedCls, allowApis);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 进度超过25时向应用自己的页面注入一次JS接口,进度回到25及以下时重置
        if (newProgress <= 25) {
            jsInjected = false;
        } else if (!jsInjected && ((SignUrlWebView) view).isAppPage(view.getUrl())) {
            // Injection also requires the current URL to be on the app host, so pages on other
            // hosts do not get the bridge script here.
            view.loadUrl(jsCallJava.getPreloadInterfaceJS());
            jsInjected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!((SignUrlWebView) view).isAppPage(url)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // The bridge result string becomes the value prompt() returns to the page.
        String s = jsCallJava.call(view, message, this.callJavaResult);
        result.confirm(s);
        return true;
    }
}
