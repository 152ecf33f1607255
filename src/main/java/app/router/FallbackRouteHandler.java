/*
 * Handles urls that resolved to no route. When info is null, it opens the web/webView route with
 * the url as a parameter, but only if that route is registered. It returns true in that case
 * whether or not it navigated. When a route was resolved, it returns false.
 */
package app.router;

import android.content.Context;

import util.ToastUtil;

import router.Router;
import router.RouteInfo;
import router.RouteInterceptor;
import router.RouteNavigator;

/**
 * 默认的路由处理
 */

public class FallbackRouteHandler implements RouteInterceptor {

    @Override
    public boolean intercept(Context context, String url, RouteInfo info) {
        boolean rt = true;
        if (info == null) {
            if (RouteNavigator.routes.containsKey("web/webView")) { // 未找到路径
                Router.create().from(context, "web/webView").withParam("url", url).navigate();
            }
            if ("debug".equals("release")) {
                ToastUtil.showToast("未找到目标界面");
            }
        } else {
            rt = false;
        }

        return rt;
    }
}
