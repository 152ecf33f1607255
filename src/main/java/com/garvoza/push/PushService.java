/*
 * Has no behaviour of its own: onBind returns null, so it can be started but offers clients no
 * binder.
 */
package com.garvoza.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送SDK运行所在的宿主Service(PushManager.initialize传入)
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
