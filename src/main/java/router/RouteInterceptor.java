/*
 * Returning true from intercept cancels the navigation before any Intent is built; routeInfo may
 * be null.
 */
package router;

import android.content.Context;

public interface RouteInterceptor {

    boolean intercept(Context context, String routePath, RouteInfo routeInfo);

}
