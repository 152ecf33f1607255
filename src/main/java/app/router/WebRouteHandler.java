/*
 * Opens any url beginning with http, which includes https, in the web/webView route and returns
 * true. Other non-empty urls return false. An empty url returns true without any navigation.
 */
package app.router;

import android.content.Context;
import android.text.TextUtils;

import router.Router;
import router.RouteInfo;
import router.RouteInterceptor;

/**
 * web路由处理
 */

public class WebRouteHandler implements RouteInterceptor {

    @Override
    public boolean intercept(Context context, String url, RouteInfo info) {
        boolean rt = true;

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                Router.create().from(context, "web/webView").withParam("url", url).navigate();
            } else {
                rt = false;
            }
        }

        return rt;
    }

}
