// Stand-in for the Getui push SDK: the base of the app's push receiver service. The SDK would call
// onReceiveClientId once the device has a push client id; here nothing does unless a test calls it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientId);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
