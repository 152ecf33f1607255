/*
 * Handles app startup. It first runs a startup request. On failure it shows a retry view. On
 * success it fetches the shared config, stores two of its values in preferences, and routes the
 * user. goNext sends users who have never seen the guide to it, logged-in users with a default
 * shop to the main screen, and everyone else to login.
 */
package com.garvoza.dispensers.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.Config;
import com.garvoza.dispensers.rest.service.ConfigService;
import com.garvoza.dispensers.ui.guide.GuideActivity;
import com.garvoza.dispensers.ui.main.MainActivity;

import app.network.NetworkClient;
import app.shop.ShopStore;
import preference.PreferenceUtils;
import rx.Subscriber;
import scheduler.RxSchedulers;
import user.session.UserSession;

/**
 * 启动页: 验签, 取公共配置, 然后进入引导页(首次)、主页(已登录且已选门店)或登录页
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    private View retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        retryView = findViewById(R.id.tv_splash_retry);
        retryView.setOnClickListener(this);
        // SplashStartupCallback is given this activity. onStartupFailed and onSignatureVerified
        // are package-visible, so classes in this package can call them.
        requestStartup();
    }

    private void requestStartup() {
        NetworkClient.getInstance().requestStartup(new SplashStartupCallback(this));
    }

    /**
     * 验签不通过: 显示重试
     */
    void onStartupFailed() {
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The retry view is hidden before the request is sent again, so it cannot be tapped again
        // until another failure shows it.
        retryView.setVisibility(View.GONE);
        requestStartup();
    }

    /**
     * 验签通过: 保存H5域名和注册页地址(取不到时沿用上次的), 再跳转
     */
    void onSignatureVerified() {
        DispensersApplication.getInstance().getRestClient().create(ConfigService.class).getConfig()
                .compose(RxSchedulers.<Config>ioToMain())
                .subscribe(new Subscriber<Config>() {
                    @Override
                    public void onNext(Config config) {
                        // The values are written only when a config arrives, and the screen still
                        // moves on without them.
                        PreferenceUtils.writeString(SplashActivity.this, "H5_HOST", config.getH5Domain());
                        PreferenceUtils.writeString(SplashActivity.this, "REGISTER_URL", config.getRegisterUrl());
                    }

                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks call goNext, so the splash screen always leaves
                        // once the config request ends, whether it succeeds or fails.
                        goNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        goNext();
                    }
                });
    }

    private void goNext() {
        // The guide check comes before the login check, so a first launch always shows the guide,
        // even for a logged-in user.
        if (!PreferenceUtils.getBoolean(this, "dzg_guide_23")) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (UserSession.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(ShopStore.getInstance().getDefaultShopId())) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        // The splash screen finishes after starting the next screen, so Back does not return to
        // it.
        finish();
    }
}
