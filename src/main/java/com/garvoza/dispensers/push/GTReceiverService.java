/*
 * Handles the push SDK's client-id callback. It stores the id and, if a user is logged in, asks
 * the server to bind the id to that user, recording success in preferences.
 */
package com.garvoza.dispensers.push;

import android.content.Context;
import android.text.TextUtils;

import com.garvoza.dispensers.rest.param.PushBody;
import com.garvoza.dispensers.rest.service.PushService;
import com.garvoza.network.rest.RestClient;
import com.igexin.sdk.GTIntentService;

import preference.PreferenceUtils;
import rx.Subscriber;
import scheduler.RxSchedulers;
import user.session.UserSession;

/**
 * 个推回调: 拿到clientId后保存, 并与当前用户绑定(退出登录时清除这两个标记)
 */
public class GTReceiverService extends GTIntentService {

    @Override
    public void onReceiveClientId(final Context context, String clientId) {
        // Saved before the checks, so even an empty id overwrites the stored one.
        PreferenceUtils.put(context, "android_client_id", clientId);
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(userId)) {
            return;
        }
        // A new RestClient with the default timeout is built for each callback.
        new RestClient(RestClient.Timeout.DEFAULT).create(PushService.class)
                .bindPush(new PushBody(clientId, userId))
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The bound flag is written only when the server answers.
                        PreferenceUtils.put(context, "android_client_user", true);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 绑定失败下次拿到clientId时再绑定
                    }
                });
    }
}
