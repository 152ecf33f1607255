/*
 * Robolectric test of the push client id's lifecycle against TestApp's in-memory backend. It logs
 * in by SMS through LoginActivity, hands a client id straight to
 * GTReceiverService.onReceiveClientId, then logs out from PersonalCenterActivity. Each step
 * completes asynchronously, so every check that depends on the server polls with TestApp.waitFor
 * instead of asserting at once.
 */
package com.garvoza.dispensers.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity;
import com.garvoza.push.PushService;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import preference.PreferenceUtils;
import testsupport.TestApp;
import user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class GTReceiverServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** PU: login starts push; the client id the SDK then hands over is bound to the user at the server; logout unbinds it. */
    @Test
    public void bindsClientIdUntilLogout() throws Exception {
        // The backend is set up before LoginActivity is built and starts sending requests.
        TestApp.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        login.findViewById(R.id.btn_get_code).performClick();
        TestApp.waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(TestApp.backend().store.smsCodes.get("13800000002"));
        login.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> UserSession.getInstance().isLoggedIn());
        // Once logged in, push is registered with the app's own service and intent-service
        // classes.
        assertEquals(PushService.class, PushManager.getInstance().getPushServiceClass());
        assertEquals(GTReceiverService.class, PushManager.getInstance().getIntentServiceClass());

        // A service is created and its client-id callback is called directly with a made-up id.
        Robolectric.buildService(GTReceiverService.class).create().get().onReceiveClientId(app, "cid-pu-1");
        // Waits on the android_client_user flag, then expects the id saved locally and the server
        // binding stored under the logged-in user's id.
        TestApp.waitFor(() -> PreferenceUtils.getBoolean(app, "android_client_user"));
        assertEquals("cid-pu-1", PreferenceUtils.getString(app, "android_client_id"));
        assertEquals("10002", TestApp.backend().store.find("pushBindings", "clientId", "cid-pu-1").get("userId").getAsString());

        PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        personal.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the logout dialog removes the binding on the server; the wait polls until
        // that record is gone.
        TestApp.waitFor(() -> TestApp.backend().store.find("pushBindings", "clientId", "cid-pu-1") == null);
        // Both local push preferences are reset afterwards, and the id reads back as an empty
        // string.
        assertEquals("", PreferenceUtils.getString(app, "android_client_id"));
        assertFalse(PreferenceUtils.getBoolean(app, "android_client_user"));
    }
}
