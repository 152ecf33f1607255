/*
 * Round-trip test of the qrCode route. The link's parameter is drawn by MyQRCodeActivity into its
 * ImageView, and the bitmap is then decoded with zxing's QRCodeReader. The check therefore covers
 * both how the route passes its argument and whether the encoded image can be scanned.
 */
package com.garvoza.dispensers.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.chediandian.owner.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.RouteNavigator;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MyQRCodeActivityTest {

    /** The route qrCode?parameter shows that parameter as a QR code. */
    @Test
    public void showsParameterAsQrCode() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://qrCode?parameter=SHOP-20001");
        // The activity is built from the intent the route produced, so the parameter arrives
        // exactly as the route passed it.
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class, TestApp.next(from)).setup().get();
        Bitmap image = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer reduces the luminance to black and white; decode throws if it finds no
        // code, which fails the test.
        assertEquals("SHOP-20001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText());
    }
}
