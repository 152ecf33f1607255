/*
 * Web client that routes taps by link type: phone links to the dialer, market links and .apk files
 * to a view intent, the app's own schemes to RouteNavigator, and everything else back into the
 * same view. jpeg and png requests are served from ImageLoader re-encoded instead of the network
 * when a bitmap is returned. After each page finishes it signals the bridge-ready event to page
 * scripts and clears the cache.
 */
package com.garvoza.business.core.base.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvoza.business.core.base.activity.BaseActivity;

import app.util.IntentUtil;

import router.RouteNavigator;

import image.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class UrlWebViewClient extends WebViewClient {

    private BaseActivity activity;//H5页面activity

    public UrlWebViewClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (isTelLink(url)) {
            openDialer(url);
        } else if (isAppMarketLink(url)) {
            openAppMarket(url);
        } else if (isAppScheme(url)) {
            RouteNavigator.open(activity, url);
        } else if (isApkLink(url)) {
            openViewIntent(url);
        } else {
            webView.loadUrl(url);
        }
        return true;
    }

    private void openViewIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // Each launch is skipped when nothing resolves the intent, and since loading was already
        // overridden the tap then does nothing.
        if (IntentUtil.canResolveIntent(i)) {
            activity.startActivity(i);
        }
    }

    private void openDialer(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        if (IntentUtil.canResolveIntent(intent)) {
            activity.startActivity(intent);
        }
    }

    private void openAppMarket(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (IntentUtil.canResolveIntent(intent)) {
            activity.startActivity(intent);
        }
    }

    private boolean isAppScheme(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("com.xk.shopkeeper://") || url.startsWith("com.xk.ddowner://"));
    }

    private boolean isTelLink(String url) {
        return !TextUtils.isEmpty(url) && url.contains("tel:");
    }

    private boolean isApkLink(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".apk");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            String mime = guessMimeType(url);
            if (mime != null && (mime.contains("jpeg") || mime.contains("png"))) { // intercept image
                Bitmap bitmap = ImageLoader.with(view.getContext()).load(url);
                if (bitmap != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    if (mime.contains("png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    InputStream inputStream = toInputStream(outputStream);
                    if (inputStream != null) {
                        return new WebResourceResponse("image/*", "UTF-8", inputStream);
                    }
                }

            }
            return super.shouldInterceptRequest(view, url);
        }
        // Null for an empty URL lets the WebView load it normally.
        return null;
    }

    private InputStream toInputStream(ByteArrayOutputStream out) {
        // Null when nothing was written, so the caller falls back to the normal load.
        byte[] byte_arr = out.toByteArray();
        InputStream input = null;
        if (byte_arr.length > 0) {
            input = new ByteArrayInputStream(byte_arr);
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return input;
    }

    public static String guessMimeType(String url) {
        // Example: for .../img/photo.jpg!thumb, if the platform lookup yields no extension, the
        // text from the last '!' is cut (unless '!' is at index 0), then everything up to the last
        // '/', leaving photo.jpg, extension jpg, so image/jpeg.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            int lastQueryStringIndex = url.lastIndexOf('!');
            if (lastQueryStringIndex > 0) {
                url = url.substring(0, lastQueryStringIndex);
            }
            int lastIndexOfSlash = url.lastIndexOf('/');
            if (lastIndexOfSlash >= 0) {
                url = url.substring(lastIndexOfSlash + 1);
            }
            // A name with any character outside letters, digits, _ . - ( ) % yields no extension,
            // and the method returns null.
            if (!url.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                int dotPos = url.lastIndexOf('.');
                if (0 <= dotPos) {
                    extension = url.substring(dotPos + 1);
                }
            }
        }

        if (!TextUtils.isEmpty(extension)) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    private boolean isAppMarketLink(String url) {
        return !TextUtils.isEmpty(url) && (url.contains(".myapp.") || url.contains("app.qq.com"));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Fires a bubbling, cancelable DOM event named WebViewJavascriptBridgeReady, the same name
        // DialogWebChromeClient installs the bridge under, then clears the cache including disk
        // files.
        view.loadUrl("javascript:var evt = document.createEvent('Event');evt.initEvent('WebViewJavascriptBridgeReady',true,true);document.dispatchEvent(evt);");
        view.clearCache(true);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
