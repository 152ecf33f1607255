/*
 * Turns route URLs into lookup keys and Intents. parsePath checks the scheme and reduces the URL
 * to host plus path. findRoute and buildIntent look that key up in RouteNavigator.routes, and
 * buildIntent then copies the declared query parameters into typed Intent extras.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * 路由解析工具类
 */
public class RouteUtils {

    /**
     * 解析Path，scheme不匹配时返回null
     */
    public static String parsePath(String path) {
        if (TextUtils.isEmpty(path))
            return null;

        boolean isMatch = false;
        if (RouteNavigator.schemes != null) {
            for (int i = 0; i < RouteNavigator.schemes.length; i++) {
                if (path.startsWith(RouteNavigator.schemes[i])) {
                    isMatch = true;
                    break;
                }
            }
        } else if (path.startsWith("ddyc://") || path.startsWith("com.xk.ddyc://")) {
            isMatch = true;
        }
        if (!isMatch)
            return null;
        Uri uri = Uri.parse(path);
        return uri.getHost() + uri.getPath();
    }

    /**
     * 通过Path查找对应的路由
     */
    public static RouteInfo findRoute(String path) {
        String host_path = parsePath(path);
        if (!TextUtils.isEmpty(host_path)) {
            // Keys are compared with equals, so this finds the same entry a direct get on
            // host_path would; a null or empty key returns null.
            for (Map.Entry<String, RouteInfo> entry : RouteNavigator.routes.entrySet()) {
                if (host_path.equals(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    /**
     * 根据RouteInfo封装Intent
     */
    public static Intent buildIntent(Context context, String path) {
        String host_path = RouteUtils.parsePath(path);
        if (!TextUtils.isEmpty(host_path)) {
            Uri uri = Uri.parse(path);
            for (Map.Entry<String, RouteInfo> entry : RouteNavigator.routes.entrySet()) {
                if (host_path.equals(entry.getKey())) {
                    // Match
                    RouteInfo routeInfo = entry.getValue();
                    Intent intent = new Intent();
                    // The target class is set explicitly, so the Intent names its component
                    // directly instead of relying on implicit resolution.
                    intent.setClass(context, routeInfo.getTargetClass());
                    if (routeInfo.isClearTop()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    // put extra
                    intent.putExtra("xkrouterpath", routeInfo.getPath());
                    if (routeInfo.getQueryKeys() != null) {
                        // queryKeys, extraKeys and paramTypes are read at the same index, so
                        // extraKeys and paramTypes need at least as many entries as queryKeys.
                        for (int i = 0; i < routeInfo.getQueryKeys().length; i++) {
                            // getQueryParameter already decodes the value once. A key missing from
                            // the URL adds no extra, so the target activity sees whatever default
                            // it reads.
                            String value = uri.getQueryParameter(routeInfo.getQueryKeys()[i]);
                            if (value != null) {
                                // Values that arrive encoded twice are decoded once more.
                                if (routeInfo.isDecodeParams()) {
                                    value = Uri.decode(value);
                                }
                                try {
                                    // Example: with queryKeys [id], extraKeys [shopId] and
                                    // paramTypes [d], the query id=7 puts Integer 7 under shopId.
                                    // id=abc throws NumberFormatException, which is caught, so
                                    // shopId is left unset and later keys are still processed.
                                    // Boolean.valueOf turns any text except true, ignoring case,
                                    // into false.
                                    if ("d".equalsIgnoreCase(routeInfo.getParamTypes()[i])) {
                                        // Int
                                        intent.putExtra(routeInfo.getExtraKeys()[i], Integer.valueOf(value));
                                    } else if ("b".equalsIgnoreCase(routeInfo.getParamTypes()[i])) {
                                        // Boolean
                                        intent.putExtra(routeInfo.getExtraKeys()[i], Boolean.valueOf(value));
                                    } else if ("l".equalsIgnoreCase(routeInfo.getParamTypes()[i])) {
                                        // Long
                                        intent.putExtra(routeInfo.getExtraKeys()[i], Long.valueOf(value));
                                    } else if ("f".equalsIgnoreCase(routeInfo.getParamTypes()[i])) {
                                        // Float
                                        intent.putExtra(routeInfo.getExtraKeys()[i], Float.valueOf(value));
                                    } else if ("double".equalsIgnoreCase(routeInfo.getParamTypes()[i])) {
                                        // Double
                                        intent.putExtra(routeInfo.getExtraKeys()[i], Double.valueOf(value));
                                    } else {
                                        // String
                                        intent.putExtra(routeInfo.getExtraKeys()[i], value);
                                    }
                                } catch (Exception e) {
                                    // ignore values that cannot be parsed
                                }
                            }
                        }
                    }
                    return intent;
                }
            }
        }
        return null;
    }
}
