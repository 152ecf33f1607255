/*
 * Receives a bridge call by method name, with object or array arguments and an optional JavaScript
 * callback.
 */
package com.garvoza.business.core.base.h5.jsbridge;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CallJavaResultInterface {

    void callHandler(String methodName, JSONObject arg, JSONArray argArray, final JavaCallJs javaCallJs);
}
