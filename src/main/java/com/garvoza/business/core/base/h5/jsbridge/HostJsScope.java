/*
 * Static helpers that forward a named call to a CallJavaResultInterface, passing the argument in
 * either the object slot or the array slot and leaving the other slot null. A call with an empty
 * or null method name is dropped without notice. The two shorter overloads pass no JavaCallJs.
 */
package com.garvoza.business.core.base.h5.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostJsScope {
    public static void callHandler(WebView view, CallJavaResultInterface callJavaInterface, String methodName, JSONObject arg) {
        callHandler(view, callJavaInterface, methodName, arg, null);
    }

    public static void callHandler(WebView view, CallJavaResultInterface callJavaInterface, String methodName, JSONArray argArray) {
        callHandler(view, callJavaInterface, methodName, argArray, null);
    }

    public static void callHandler(WebView view, CallJavaResultInterface callJavaInterface, String methodName, JSONObject arg, JavaCallJs javaCallJs) {
        if(!TextUtils.isEmpty(methodName)) {
            // callJavaInterface is dereferenced without a check, so it must not be null here.
            callJavaInterface.callHandler(methodName, arg, null, javaCallJs);
        }
    }

    public static void callHandler(WebView view, CallJavaResultInterface callJavaInterface, String methodName, JSONArray argArray, JavaCallJs javaCallJs) {
        if(!TextUtils.isEmpty(methodName)) {
            callJavaInterface.callHandler(methodName, null, argArray, javaCallJs);
        }
    }
}
