/*
 * Blocks routes flagged as needing login while no user is logged in, and opens the login screen in
 * their place.
 */
package app.router;

import android.content.Context;

import com.garvoza.dispensers.ui.login.LoginActivity;

import router.RouteInfo;
import router.RouteInterceptor;
import user.session.UserSession;

/**
 * 需要登录的路由: opens the login page instead while nobody is logged in.
 */
public class LoginRouteHandler implements RouteInterceptor {

    @Override
    public boolean intercept(Context context, String url, RouteInfo info) {
        if (info != null && info.isNeedLogin() && !UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            // Returning true marks the route as intercepted; a null info, a route without the
            // flag, or a logged-in user returns false.
            return true;
        }
        return false;
    }
}
