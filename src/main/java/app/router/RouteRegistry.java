/*
 * Sets up routing once. It initialises the navigator with the home paths and the accepted url
 * schemes. It then adds four interceptors, with the fallback handler added last.
 */
package app.router;

import router.RouteNavigator;

/**
 * 路由注册
 */

public class RouteRegistry {
    private static String[] homePaths = new String[]{
            "Home",
    };
    private static String[] schemes = new String[]{
            "com.xk.shopkeeper://",
            "com.xk.ddowner://",
    };

    public static void register() {
        RouteNavigator.init(homePaths, schemes);
        RouteNavigator.addInterceptor(new LoginRouteHandler());
        RouteNavigator.addInterceptor(new ChatRouteHandler());
        RouteNavigator.addInterceptor(new WebRouteHandler());
        RouteNavigator.addInterceptor(new FallbackRouteHandler());
    }
}
