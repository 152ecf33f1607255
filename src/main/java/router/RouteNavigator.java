/*
 * Static route registry and launcher shared by the whole process. init stores module names and
 * schemes, then reflectively calls a static map method on a generated class for each module. The
 * open and openForResult methods resolve a route path to an Intent and run every interceptor in
 * the order it was added. They start the activity unless an interceptor stops it. The route table
 * is loaded lazily on the first resolve if it is still empty.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteNavigator {

    public static Map<String, RouteInfo> routes = new HashMap<>();
    public static List<RouteInterceptor> interceptors = new ArrayList<>();


    public static String[] moduleNames = null;
    public static String[] schemes = null;

    /**
     * 初始化
     */
    public static synchronized void init(String[] moduleNames, String[] schemes) {
        RouteNavigator.moduleNames = moduleNames;
        RouteNavigator.schemes = schemes;
        loadRouterMaps();
    }

    /**
     * 对路由添加拦截器
     */
    public static void addInterceptor(RouteInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    private static void loadRouterMaps() {
        // Loading runs only while the table is empty, so calling init again after routes exist
        // does not reload or duplicate them.
        if (routes.isEmpty()) {
            // 如果路由表为空，则扫描生成好的路由表
            if (moduleNames != null) {
                for (String name : moduleNames) {
                    try {
                        // A module whose generated class or map method cannot be found or invoked
                        // is logged and skipped, so the other modules still load.
                        Class.forName("com.garvoza.common.router.XKRouterMap" + name)
                                .getMethod("map").invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 注册一条路由
     *
     * @param routeInfo 路由信息
     */
    public static void register(RouteInfo routeInfo) {
        routes.put(routeInfo.getPath(), routeInfo);
    }

    public static void open(Activity context, String routePath) {
        openForResult(context, routePath, -1, null);
    }

    public static void open(Context context, String routePath) {
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        open((Activity) context, routePath);
    }

    public static void open(Context context, String routePath, Bundle bundle) {
        openForResult((Activity) context, routePath, -1, bundle);
    }


    /**
     * 跳转模块对应的Activity
     *
     * @param context     上下文
     * @param routePath   路由地址
     * @param requestCode 请求码
     */
    public static void openForResult(Activity context, String routePath, int requestCode, Bundle bundle) {
        Intent intent = resolveIntent(routePath, context);
        if (intent != null) {
            // The caller's bundle is nested as a single extra under KEY_BUNDLE, not merged into
            // the Intent's own extras.
            if (bundle != null)
                intent.putExtra("KEY_BUNDLE", bundle);
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转模块对应的Activity
     */
    public static void openForResult(Fragment fragment, String routePath, int requestCode, Bundle bundle) {
        Intent intent = resolveIntent(routePath, fragment.getActivity());
        if (intent != null) {
            if (bundle != null)
                intent.putExtra("KEY_BUNDLE", bundle);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private static Intent resolveIntent(String routePath, Context context) {
        // While the table is still empty, init is rerun with the stored names, so a load that
        // produced no routes is retried on every navigation.
        if (routes.isEmpty())
            init(moduleNames, schemes);
        RouteInfo routeInfo = RouteUtils.findRoute(routePath);
        // Interceptors run before the Intent is built, and the first one that returns true stops
        // the rest. routeInfo is null when the path matches no scheme or registered route.
        for (RouteInterceptor interceptor : interceptors) {
            if (interceptor.intercept(context, routePath, routeInfo)) {
                // 如果被拦截了，则返回NULL
                return null;
            }
        }
        // buildIntent returns null for unmatched paths, and the callers then start nothing.
        Intent intent = RouteUtils.buildIntent((Activity) context, routePath);
        return intent;
    }


}
