/*
 * Sets up the app at start in a fixed order: network client, dependency graph, routes, analytics,
 * chat, and push for a user who is already logged in. It then subscribes to EventBus, so a logout
 * event clears the session and sends the user back to the login screen. The injected RestClient
 * provider and the AppInjector are exposed to the rest of the app.
 */
package com.garvoza.dispensers.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garvoza.business.core.base.CoreApplication;
import com.garvoza.business.core.event.LoginOrOutEvent;
import com.garvoza.dispensers.push.GTReceiverService;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.network.rest.RestClient;
import com.garvoza.push.PushService;
import com.igexin.sdk.PushManager;

import javax.inject.Provider;

import analytics.AnalyseInit;
import app.chat.ChatServiceProvider;
import app.di.AppInjector;
import app.di.DispensersComponent;
import app.network.AppExternalParams;
import app.network.NetworkClient;
import app.provider.AppInjectorProvider;
import app.router.RouteRegistry;
import user.session.UserSession;
import util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用入口: 网络、依赖注入、路由、统计、客服、推送, 以及登出后回到登录页
 */
public class DispensersApplication extends CoreApplication implements AppInjectorProvider {

    /**
     * Package-private so the members injector in this package can set it.
     */
    Provider<RestClient> restClient;
    private AppInjector appInjector;

    public static DispensersApplication getInstance() {
        return (DispensersApplication) instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkClient.init(this, new AppExternalParams(this));
        // RestClient在首次使用时创建(读取当时的服务地址), 须在网络初始化之后
        appInjector = DispensersComponent.builder().build();
        appInjector.inject(this);
        RouteRegistry.register();
        AnalyseInit.init(this);
        ChatServiceProvider.getInstance().init(this);
        // Push starts here only for a user already logged in at launch.
        if (UserSession.getInstance().isLoggedIn()) {
            initPush(this);
        }
        // Registered last, so onLoginOrOut only receives events posted after setup.
        EventBus.getDefault().register(this);
    }

    public static void initPush(Context context) {
        PushManager.getInstance().initialize(context, PushService.class);
        PushManager.getInstance().registerPushIntentService(context, GTReceiverService.class);
    }

    /**
     * 主动退出(2)或登录失效(3): 清除登录信息, 回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrOut(LoginOrOutEvent event) {
        // Any other type is ignored here.
        if (event.getType() != 2 && event.getType() != 3) {
            return;
        }
        UserSession.getInstance().clear();
        if (!TextUtils.isEmpty(event.getReason())) {
            ToastUtil.show(event.getReason());
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK drops
        // every activity left in the task, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public RestClient getRestClient() {
        return restClient.get();
    }

    @Override
    public AppInjector getAppInjector() {
        return appInjector;
    }
}
