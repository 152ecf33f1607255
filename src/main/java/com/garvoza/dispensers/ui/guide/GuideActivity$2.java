package com.garvoza.dispensers.ui.guide;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.main.MainActivity;

import app.shop.ShopStore;
import user.session.UserSession;

import preference.PreferenceUtils;

@NBSInstrumented
class GuideActivity$2 implements View.OnClickListener {
    final GuideActivity this$0;

    GuideActivity$2(GuideActivity activity) {
        this.this$0 = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // 未选门店时由登录页转去选择门店
        if(UserSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(ShopStore.getInstance().getDefaultShopId())) {
            MainActivity.start(this.this$0);
        } else {
            LoginActivity.start(this.this$0);
        }

        this.this$0.finish();
        PreferenceUtils.save(DispensersApplication.getContext(), "dzg_guide_23", Boolean.valueOf(true));
        NBSEventTraceEngine.onClickEventExit();
    }
}
