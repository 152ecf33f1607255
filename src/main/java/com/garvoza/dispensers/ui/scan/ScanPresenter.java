/*
 * Decodes a QR code from a bitmap with ZXing: the pixels are copied into an ARGB int array, turned
 * into luminance, binarized with HybridBinarizer and passed to QRCodeReader. It keeps no state of
 * its own beyond what CallbackHolder supplies.
 */
package com.garvoza.dispensers.ui.scan;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import loading.callback.LoadingCallback;
import loading.presenter.CallbackHolder;

/**
 * 二维码识别(zxing)
 */
public class ScanPresenter extends CallbackHolder<LoadingCallback> {

    /**
     * @return 二维码内容, 识别不出时为null
     */
    public String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row by row with a stride equal to width; e.g. a 640x480 frame fills
        // 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
