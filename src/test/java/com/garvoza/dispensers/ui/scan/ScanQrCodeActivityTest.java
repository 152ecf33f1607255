/*
 * Exercises the QR scanner both as a web page's helper and on its own. The first test feeds a
 * bridge call into the WebView's prompt handler and checks that a scanner is started for a result.
 * It then hands the camera stub a rendered code and passes the scanner's result back, so the page
 * receives a JavaScript callback. The second test hands a blank frame and checks that the scanner
 * stays open with a hint.
 */
package com.garvoza.dispensers.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import qrcode.QrCodeEncoder;
import stub.camera.Camera;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeActivityTest {

    /** A page's scanQRCode opens the scanner; the code the camera sees goes back to the page's callback. */
    @Test
    public void scansForThePage() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "http://h5.service.example/verify.html")).setup().get();
        // The bridge message arrives as a JS prompt: method callHandler with the handler name
        // scanQRCode, an empty object and callback id 5. That id reappears in the callback URL
        // checked below.
        shadowOf((WebView) page.webView).getWebChromeClient().onJsPrompt(page.webView, "http://h5.service.example/verify.html", "{\"method\":\"callHandler\","
                + "\"types\":[\"string\",\"object\",\"function\"],\"args\":[\"scanQRCode\",{},5]}", "", new JsPromptResult(r -> { }));
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The frame is handed over before setup, because the test expects the scanner to have
        // decoded it and finished by the time setup returns.
        Camera.hand(QrCodeEncoder.encode("XK-COUPON-0042", 300, 300));
        ScanQrCodeActivity scanner = Robolectric.buildActivity(ScanQrCodeActivity.class, scan.intent).setup().get();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is delivered back to the page by hand, since Robolectric does not
        // pass results between activities on its own.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // The callback reuses id 5 from the prompt and carries the decoded text as the code field.
        assertEquals("javascript:WebViewJavascriptBridge.callback(5, 0 ,{\"code\":\"XK-COUPON-0042\"});",
                shadowOf((WebView) page.webView).getLastLoadedUrl());
    }

    /** A frame without a QR code leaves the scanner open with a hint. */
    @Test
    public void noCodeInSight() {
        // A blank 200 by 200 bitmap holds no code to decode.
        Camera.hand(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ActivityController<ScanQrCodeActivity> scanner = Robolectric.buildActivity(ScanQrCodeActivity.class).setup();
        assertFalse(scanner.get().isFinishing());
        assertEquals("未识别到二维码", ((TextView) scanner.get().findViewById(R.id.tv_scan_hint)).getText().toString());
    }
}
