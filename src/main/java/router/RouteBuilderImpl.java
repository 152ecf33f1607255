/*
 * Fluent RouteBuilder that records a path, string parameters, a request code and the caller, then
 * turns them into a URL and passes it to RouteNavigator. Callers add parameters, call from or
 * fromFragment, then call navigate. navigate uses the fragment overload when a fragment was given,
 * and otherwise the context overload.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RouteBuilderImpl implements RouteBuilder {
    private Context context;
    private Activity activity;
    private String path;
    private int requestCode = -1;
    private Map<String, String> params = new HashMap<>();
    private Bundle extras;
    private Fragment fragment;

    @Override
    public RouteBuilder withParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RouteBuilder withIntParam(String key, int value) {
        // Ints are stored as their decimal text, so 7 becomes "7", because every parameter ends up
        // in the query string.
        params.put(key, "" + value);
        return this;
    }

    @Override
    public RouteBuilder from(Context context, String path) {
        // Keeps the current requestCode, which stays -1 unless fromFragment set it earlier on this
        // builder.
        return route(context, path, requestCode);
    }

    @Override
    public RouteBuilder fromFragment(Fragment fragment, String path, int requestCode) {
        this.fragment = fragment;
        return route(fragment.getActivity(), path, requestCode);
    }

    public RouteBuilder route(Context context, String path, int requestCode) {
        this.context = context;
        this.path = path;
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public void navigate() {
        String url = buildUrl();
        Log.e("router", url);
        if (activity != null) {
            RouteNavigator.openForResult(activity, url, requestCode, extras);
        } else if (fragment != null) {
            RouteNavigator.openForResult(fragment, url, requestCode, extras);
        } else {
            RouteNavigator.open(context, url, extras);
        }
    }

    private String buildUrl() {
        StringBuffer sb = new StringBuffer();
        if (!isAbsoluteUrl()) {
            if (RouteNavigator.schemes != null && RouteNavigator.schemes.length > 0)
                sb.append(RouteNavigator.schemes[0]);
            else
                sb.append("ddyc://");
        }
        sb.append(path);
        if (!params.isEmpty()) {
            sb.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                // Decoding before encoding keeps an already encoded value from being encoded
                // twice. Empty values are appended unchanged, and a null value is appended as the
                // text null.
                if (!TextUtils.isEmpty(value))
                    value = Uri.encode(Uri.decode(value));
                sb.append(entry.getKey() + "=" + value);
                sb.append("&");
            }
        }
        return sb.toString();
    }

    private boolean isAbsoluteUrl() {
        // Any path containing :// counts as absolute and gets no scheme prefix, whatever its
        // scheme.
        return path.startsWith("http") || path.startsWith("https") || path.contains("://");
    }
}
