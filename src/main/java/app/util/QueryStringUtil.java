/*
 * Builds URL query strings and the common parameter map for H5 pages: version, os, location and
 * session token.
 */
package app.util;

import android.net.Uri;

import com.garvoza.business.core.base.CoreApplication;

import java.util.HashMap;
import java.util.Map;

import app.location.LocationCache;
import user.session.UserSession;

/**
 * Query strings and the common parameters the H5 pages ask for.
 */
public class QueryStringUtil {

    /**
     * k=v pairs joined by &, values URL-encoded; "" for a null or empty map.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys are not encoded and null values become empty; {a="x y", b=null} gives
                // a=x%20y&b= in the map's iteration order.
                sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : Uri.encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppInfoUtils.getVersionName(CoreApplication.getInstance()));
        params.put("os", "android");
        // Coordinates as Java double text, so 30.5 becomes "30.5".
        params.put("lat", String.valueOf(LocationCache.getLatitude()));
        params.put("lng", String.valueOf(LocationCache.getLongitude()));
        // A null token is written as an empty value by toQueryString.
        params.put("token", UserSession.getInstance().getToken());
        return params;
    }
}
