/*
 * Exposes the public static methods of one Java class to page JavaScript through a prompt-based
 * bridge. The constructor reflects over the class and keys each eligible method by its name plus
 * one suffix per parameter type. It also builds one script that defines a JavaScript object under
 * the injected name, which getPreloadInterfaceJS hands out. In the page, each stub sends {method,
 * types, args} through prompt. call takes that text, rebuilds the same key from the JavaScript
 * types, invokes the matching method and returns a {code, result} string, and the stub throws
 * unless code is 200.
 */
package com.garvoza.business.core.base.h5.jsbridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class JsCallJava {
    private static final String TAG = "JsCallJava";
    private String mInjectedName;
    private Gson mGson;

    /**
     * Maps a signature key such as pay_S_F to its method; it is filled only in the constructor and
     * read by call.
     */
    private HashMap<String, Method> mMethodsMap; // 方法列表
    /**
     * Static, so all instances share it and each constructor run that reaches the end replaces it;
     * it stays null until one does.
     */
    private static String mPreloadInterfaceJS; // 预加载JS代码

    /**
     * Envelope returned to the prompt; the result is spliced in as raw JSON text, so it must
     * already be valid JSON, such as a quoted string.
     */
    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";

    /**
     * Any exception here, such as an empty injectedName or a null class or script array, is only
     * logged, and the script is not stored.
     */
    public JsCallJava(String injectedName, Class<?> injectedCls, String[] extraScripts) {
        try {
            if (TextUtils.isEmpty(injectedName)) {
                throw new Exception("injected name can not be null");
            }
            mInjectedName = injectedName; // js调用java注入对象名
            // 方法检索
            mMethodsMap = new HashMap<>();
            Method[] methods = injectedCls.getDeclaredMethods();
            // b is window; b.a holds a queue of page callbacks and callback(index, keep, ...args),
            // which runs queue[index] with the rest and deletes it unless keep is truthy.
            StringBuilder sb = new StringBuilder("javascript:(function(b){");
            sb.append(" b.a={queue:[],callback:function(){" +
                    "  var d=Array.prototype.slice.call(arguments,0);" +
                    " var c=d.shift();var e=d.shift();" +
                    " this.queue[c].apply(this,d);if(!e){delete this.queue[c]}" +
                    "}};");
            for (Method method : methods) {
                // The modifiers must equal exactly public plus static, so a method that is also
                // final or synchronized, for instance, is not exposed.
                if (method.getModifiers() != (Modifier.PUBLIC | Modifier.STATIC)) {
                    continue;
                }

                String sign;
                if ((sign = genJavaMethodSign(method)) != null) {
                    mMethodsMap.put(sign, method);
                    // Emits a chained assignment b.a.name= with no value yet, so every exposed
                    // name ends up pointing to the single generic function appended next.
                    sb.append(String.format("b.a.%s=", method.getName()));
                }
            }
            // Generic stub: the first argument is the method name. Each later argument has its
            // typeof recorded, and any function argument is stored in the queue and replaced by
            // its index. The whole call is then sent synchronously through prompt.
            sb.append("function(){" +
                    "var f=Array.prototype.slice.call(arguments,0);" +
                    "if(f.length<1){" +
                    "throw\"");
            sb.append(mInjectedName);
            sb.append(" cxl error, message:miss method name\"" +
                    "}" +
                    "var e=[];" +
                    "for(var h=1;h<f.length;h++){" +
                    "var c=f[h];" +
                    "var j=typeof c;" +
                    "e[e.length]=j;" +
                    "if(j==\"function\"){ " +
                    "var d=b.a.queue.length;" +
                    "b.a.queue[d]=c;f[h]=d" +
                    "}" +
                    "}" +
                    "var g=JSON.parse(prompt(JSON.stringify({" +
                    "method:f.shift()," +
                    "types:e," +
                    "args:f" +
                    "})));" +
                    "if(g.code!=200){" +
                    "throw\"");
            sb.append(mInjectedName);
            // On a non-200 code the stub throws with the code and message, otherwise it returns
            // result. Then each function property of a except callback is wrapped so its own name
            // is prepended, e.g. a.pay(1) runs the stub as ('pay', 1).
            sb.append(" call error, code:\"+g.code+\", message:\"+g.result" +
                    "}" +
                    "return g.result" +
                    "};" +
                    "Object.getOwnPropertyNames(a).forEach(function(d){" +
                    "var c=a[d];" +
                    "if(typeof c===\"function\"&&d!==\"callback\"){" +
                    "a[d]=function(){return c.apply(a,[d].concat(Array.prototype.slice.call(arguments,0)))}" +
                    "}" +
                    "});");
            // Publishes the bridge object on window under the injected name.
            sb.append("b.");
            sb.append(mInjectedName);
            sb.append("=a;");
            sb.append(getRegisterHandlerStr());
            sb.append("})(window);");

            // Extra scripts are appended after the wrapper function closes, so they run at top
            // level after the bridge object exists.
            for (String js : extraScripts) {
                sb.append(js);
            }

            mPreloadInterfaceJS = sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "init js error:" + e.getMessage());
        }
    }

    /**
     * Builds the lookup key from the method name and its parameter types from index 2 on. Index 0
     * must be WebView, and index 1 is skipped because call fills it with the
     * CallJavaResultInterface. E.g. pay(WebView, CallJavaResultInterface, String, long,
     * JavaCallJs) gives pay_S_N_F, and types not listed below add no suffix. Returns null, and the
     * method is skipped, when the first parameter is not WebView.
     */
    private String genJavaMethodSign(Method method) {
        String sign = method.getName();
        Class[] argsType = method.getParameterTypes();
        int len = argsType.length;
        if (len < 1 || argsType[0] != WebView.class) {
            Log.w(TAG, "method(" + sign + ") must use webview to be first parameter, will be pass");
            return null;
        }
        for (int k = 2; k < len; k++) {
            if (argsType[k] == String.class) {
                sign += "_S";
            } else if (argsType[k] == int.class || argsType[k] == long.class ||
                    argsType[k] == float.class || argsType[k] == double.class) {
                // All four numeric primitives share _N, so of two methods differing only in
                // numeric type just one stays in the map.
                sign += "_N";
            } else if (argsType[k] == boolean.class) {
                sign += "_B";
            } else if (argsType[k] == JSONObject.class) {
                sign += "_O";
            }else if(argsType[k] == JSONArray.class){
                sign += "_ARRAY";
            } else if (argsType[k] == JavaCallJs.class) {
                sign += "_F";
            }
        }

        return sign;
    }

    public String getPreloadInterfaceJS() {
        return mPreloadInterfaceJS;
    }

    // 处理JS通过prompt发起的调用，返回JSON格式结果
    public String call(WebView webView, String methodInfo, CallJavaResultInterface callJavaResultInterface) {
        // The result is a {code, result} string: 200 with the method's return value, or 500 with a
        // message for empty input, bad JSON, no matching key or an exception from the method.
        String ret = "";
        if (!TextUtils.isEmpty(methodInfo)) {
            try {
                JSONObject call = new JSONObject(methodInfo);
                String methodName = call.getString("method");
                JSONArray types = call.getJSONArray("types");
                JSONArray args = call.getJSONArray("args");
                // 参数处理
                int len = getAvailableArgsCount(types);
                Object[] values = new Object[len + 2];
                // Slots 0 and 1 match the fixed WebView and CallJavaResultInterface parameters, so
                // JavaScript argument k lands in slot k+2.
                values[0] = webView;
                values[1] = callJavaResultInterface;
                int asyncCallbackPos = 0;
                for (int k = 0; k < len; k++) {
                    String type = types.optString(k);
                    if ("string".equals(type)) {
                        methodName += "_S";
                        values[k + 2] = args.isNull(k) ? null : args.getString(k);
                    } else if ("number".equals(type)) {
                        methodName += "_N";
                        // Numbers are read as int for now, and their slot is recorded as one
                        // decimal digit each; e.g. numbers at k=0 and k=2 give 2, then 2*10+4=24.
                        asyncCallbackPos = asyncCallbackPos * 10 + k + 2;
                        values[k + 2] = args.getInt(k);
                    } else if ("boolean".equals(type)) {
                        methodName += "_B";
                        values[k + 2] = args.getBoolean(k);
                    } else if ("object".equals(type)) {
                        // typeof null is "object" in JavaScript, so a null argument arrives as
                        // JSONObject.NULL and is matched to a JSONObject parameter with the value
                        // null.
                        Object obj = args.get(k);
                        if (obj instanceof JSONArray) {
                            methodName += "_ARRAY";
                            values[k + 2] = obj == null ? null : (JSONArray) obj;
                        } else if (obj instanceof JSONObject) {
                            methodName += "_O";
                            values[k + 2] = obj == null ? null : (JSONObject) obj;
                        } else if (obj == JSONObject.NULL) {
                            methodName += "_O";
                            values[k + 2] = null;
                        }

                    } else if ("function".equals(type)) {
                        methodName += "_F";
                        // args holds the queue index that the stub put in place of the function.
                        values[k + 2] = new JavaCallJs(webView, mInjectedName, args.getInt(k));
                    }
                }

                // E.g. a call to pay with types [string, function] looks up pay_S_F.
                Method method = mMethodsMap.get(methodName);
                if (method == null) {
                    return getReturn(methodInfo, 500, "not found method(" + methodName + ") with valid parameters");
                }

                // 基本类型转化
                if (asyncCallbackPos > 0) {
                    // Once the target is known, each recorded numeric slot is re-read to match the
                    // declared primitive; for 24, pos is 24-2*10=4 first, then 2. A long is parsed
                    // from the string form, and any other type takes the double value.
                    Class[] argsTypes = method.getParameterTypes();
                    while (asyncCallbackPos > 0) {
                        int pos = asyncCallbackPos - asyncCallbackPos / 10 * 10;
                        if (argsTypes[pos] == int.class) {
                            values[pos] = args.getInt(pos - 2);
                        } else if (argsTypes[pos] == long.class) {
                            values[pos] = Long.parseLong(args.getString(pos - 2));
                        } else if (argsTypes[pos] == float.class) {
                            values[pos] = (float) args.getDouble(pos - 2);
                        } else {
                            values[pos] = args.getDouble(pos - 2);
                        }
                        asyncCallbackPos /= 10;
                    }
                }

                // The receiver is null because only static methods are registered.
                Object r = method.invoke(null, values);
                ret = getReturn(methodInfo, 200, r);
            } catch (Exception e) {
                // Reflection wraps exceptions thrown by the method, so the cause's message is
                // preferred when there is one.
                if(e.getCause() != null){
                    ret = getReturn(methodInfo, 500, "method execute error:" + e.getCause().getMessage());
                } else {
                    ret = getReturn(methodInfo, 500, "method execute error:" + e.getMessage());
                }

            }
        } else {
            ret = getReturn(methodInfo, 500, "call data empty");
        }

        return ret;
    }

    /**
     * 获取有效参数个数
     */
    private int getAvailableArgsCount(JSONArray types) {
        // Only the typeof values the call loop handles are counted; undefined, for example, is
        // not.
        int len = types.length();
        int count = 0;
        for (int k = 0; k < len; k++) {
            String type = types.optString(k);
            if (type.equals("string") || type.equals("number") || type.equals("boolean") || type.equals("object") || type.equals("function")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 返回数据
     *
     * @param methodInfo method info
     * @param code       返回码
     * @param value      返回值(其他类型通过Gson序列化)
     */
    private String getReturn(String methodInfo, int code, Object value) {
        // Strings are escaped and quoted, and boxed numbers, booleans and JSONObject are written
        // as their text. Anything else goes through the lazily created Gson. E.g. code 200 with
        // "ok" gives {"code": 200, "result": "ok"}.
        String ret = "null";
        if (value == null) {
            ret = "null";
        } else if (value instanceof String) {
            ret = JSONObject.quote((String) value); // 需要对字符串转义
        } else if (value instanceof Integer || value instanceof Long || value instanceof Boolean
                || value instanceof Float || value instanceof Double) {
            ret = String.valueOf(value);
        } else if (value instanceof JSONObject) {
            ret = ((JSONObject) value).toString();
        } else {
            if (mGson == null) {
                mGson = new Gson();
            }
            Gson mInstanceGson=mGson;
            if(mInstanceGson instanceof Gson){
                ret=NBSGsonInstrumentation.toJson(mInstanceGson,value);
            }else{
                ret = mInstanceGson.toJson(value);
            }

        }

        return String.format(RETURN_RESULT_FORMAT, code, ret);
    }

    /**
     * Returns a script fragment that adds handlerMap and registerHandler(key, fn) to
     * b.WebViewJavascriptBridge; that object must already exist when the script runs, or the
     * assignment throws.
     */
    public String getRegisterHandlerStr() {
        return " b.WebViewJavascriptBridge.handlerMap={};\n" +
                "      b.WebViewJavascriptBridge.registerHandler = function(key, fn) {\n" +
                "        b.WebViewJavascriptBridge.handlerMap[key] = fn;\n" +
                "    }";
    }


}
