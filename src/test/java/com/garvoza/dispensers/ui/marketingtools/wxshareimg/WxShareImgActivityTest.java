/*
 * Checks the share-picture screen against the stub backend as shop 20001. Setup waits until the
 * shop name is shown, so every test starts from a loaded screen. The tests then cover the QR image
 * appearing, sharing being refused when no client is installed, and a gallery pick being answered
 * with a real PNG file that the screen displays.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.chediandian.owner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** The WeChat share picture (route marketing/beautyQrCode) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class WxShareImgActivityTest {

    private WxShareImgActivity activity;

    @Before
    public void open() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        activity = Robolectric.buildActivity(WxShareImgActivity.class).setup().get();
        // tv_name is filled only after the shop data arrives, so a non-empty name is the sign that
        // loading has finished.
        TestApp.waitFor(() -> ViewText.of(activity.contentView, R.id.tv_name).length() > 0);
    }

    @Test
    public void showsShopNameAndQrCode() {
        assertEquals("示例汽车服务中心(东门店)", ViewText.of(activity.contentView, R.id.tv_name));
        // Moves the main looper clock forward 300 ms before the QR image is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void withoutWeChatNothingIsShared() {
        // Robolectric has no share client installed, so the tap shows the toast and starts no
        // activity.
        ViewText.tap(activity.findViewById(R.id.btn_share_friends));
        assertEquals("未检查到微信客户端,请安装!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedLocalPictureIsShown() throws Exception {
        ViewText.tap(activity.findViewById(R.id.tv_gallery));
        // The gallery tap starts an ACTION_PICK intent; the test keeps it so it can answer that
        // exact request.
        Intent pick = TestApp.next(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 40×30 PNG to a temp file so that the screen has an actual image to decode.
        File picture = File.createTempFile("shop", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = activity.findViewById(R.id.iv_pic);
        // Clears the image first, so the wait below can only pass once the picked file has been
        // shown.
        view.setImageDrawable(null);
        // Answers the pick with RESULT_OK and the file's URI as data, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestApp.waitFor(() -> view.getDrawable() != null);
    }
}
