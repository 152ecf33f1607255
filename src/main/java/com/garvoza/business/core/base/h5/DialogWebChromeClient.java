/*
 * Chrome client that installs the JS bridge under the name "WebViewJavascriptBridge", exposing
 * HostJsScope's methods with an empty allow list, and hands bridge calls to the given
 * CallJavaResultInterface.
 */
package com.garvoza.business.core.base.h5;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.garvoza.business.core.base.h5.jsbridge.CallJavaResultInterface;
import com.garvoza.business.core.base.h5.jsbridge.HostJsScope;

import config.DebugConfig;

/**
 * 通过HostJsScope.class对所有web页面能调用的方法进行过滤
 */
public class DialogWebChromeClient extends JsWebChromeClient {

    public DialogWebChromeClient(CallJavaResultInterface callJavaResult) {
        super("WebViewJavascriptBridge", HostJsScope.class, new String[]{}, callJavaResult);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // In debug mode the alert text also appears in a dialog; in every mode super confirms the
        // result at once, so the page does not wait on the dialog.
        if (DebugConfig.debugMode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示");
            builder.setMessage(message);
            builder.setPositiveButton("确认", null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    result.cancel();
                }
            });
            builder.show();
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Delegates so the parent's once-per-load bridge injection still runs; onJsPrompt likewise
        // keeps the parent's prompt routing.
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
