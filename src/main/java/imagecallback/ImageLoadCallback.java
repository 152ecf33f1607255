package imagecallback;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.load(String, ImageLoadCallback), on the main thread.
 */
public interface ImageLoadCallback {

    void onLoaded(Bitmap bitmap);

    void onFailed(int code);
}
