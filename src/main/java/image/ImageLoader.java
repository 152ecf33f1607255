/*
 * Loads bitmaps from http(s) URLs through one shared OkHttpClient or from local paths, and caches
 * them in a process-wide LRU keyed by the URL string. It then hands each bitmap to an ImageView, a
 * callback or the caller. The view and callback paths go through fetch, which runs loadBitmap on
 * the io scheduler and delivers on the main thread; load(String) runs it on the calling thread.
 * Instances hold only their ImageOptions and never use the Context given to the factories.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.chediandian.owner.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import imagecallback.ImageLoadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads an image from an http(s) URL or a local file path, off the main thread, and shows it with
 * the options' placeholder and error drawables. with, get and load(Context, ImageOptions) are the
 * same factory.
 */
public class ImageLoader {

    /**
     * Replaced by init; loaders created earlier keep the options they were given.
     */
    private static ImageOptions defaultOptions = new ImageOptions.ImageOptionsBuilder().build();
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The limit is 8 MiB of bitmap bytes because sizeOf returns getByteCount. A 1000x1000
     * ARGB_8888 bitmap counts 4,000,000, so two fit.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final ImageOptions options;

    private ImageLoader(ImageOptions options) {
        this.options = options;
    }

    public static void init(ImageOptions options) {
        defaultOptions = options;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(defaultOptions);
    }

    public static ImageLoader with(Context context, ImageOptions options) {
        return new ImageLoader(options);
    }

    public static ImageLoader get(Context context, ImageOptions options) {
        return with(context, options);
    }

    public static ImageLoader load(Context context, ImageOptions options) {
        return with(context, options);
    }

    public void display(String url, ImageView view) {
        load(url, 0, view);
    }

    public void load(String url, ImageView view) {
        load(url, 0, view);
    }

    public void loadRounded(String url, int radius, ImageView view) {
        load(url, radius, view);
    }

    /**
     * A recycled view shows only the image of the last URL asked for it.
     */
    public void load(final String url, final int radius, final ImageView view) {
        // The URL is tagged before the request starts, so the callbacks arriving later on the main
        // thread can tell whether the view has since been given another URL.
        view.setTag(R.id.image_loader_url, url);
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        } else {
            // Without a placeholder the view is cleared, so a recycled view does not keep showing
            // its previous image during the load.
            view.setImageDrawable(null);
        }
        fetch(url).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                // Drops a result for a URL the view no longer wants.
                if (!TextUtils.equals(url, (String) view.getTag(R.id.image_loader_url))) {
                    return;
                }
                // radius is passed to setCornerRadius in pixels; 0 or less shows the plain bitmap.
                // The rounded drawable wraps the cached bitmap rather than changing it.
                if (radius > 0) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                    drawable.setCornerRadius(radius);
                    view.setImageDrawable(drawable);
                } else {
                    view.setImageBitmap(bitmap);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Without an error drawable, whatever the view showed before the failure stays.
                if (options.error != 0 && TextUtils.equals(url, (String) view.getTag(R.id.image_loader_url))) {
                    view.setImageResource(options.error);
                }
            }
        });
    }

    public void load(String url, final ImageLoadCallback callback) {
        fetch(url).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                callback.onLoaded(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Every failure, whether HTTP, decoding or an empty URL, is reported as -1, and
                // the cause is not passed on.
                callback.onFailed(-1);
            }
        });
    }

    /**
     * Blocks the calling thread; null when the image can't be had.
     */
    public Bitmap load(String url) {
        // Only IOException becomes null; other exceptions from the request builder or client
        // propagate to the caller.
        try {
            return loadBitmap(url);
        } catch (IOException e) {
            return null;
        }
    }

    private static Observable<Bitmap> fetch(final String url) {
        // fromCallable defers loadBitmap until subscription, so nothing is fetched until a load
        // method subscribes.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap(url);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Bitmap loadBitmap(String url) throws IOException {
        // A null or empty URL fails as IOException, which every caller routes to its failure path.
        if (TextUtils.isEmpty(url)) {
            throw new IOException("empty image url");
        }
        // Lookup is by the exact string, so one image reached through differently written URLs is
        // cached once per spelling.
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // execute blocks the thread, which is why loadBitmap runs only on the io scheduler or
            // on the caller's thread in load(String).
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    // A non-2xx response fails with its status code in the message; finally closes
                    // the response on every path.
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                response.close();
            }
        } else {
            bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        }
        // Both decoders return null for unreadable or non-image data, and this turns that into the
        // same IOException path as a network failure.
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        // Only successfully decoded bitmaps are cached, so a failed URL is retried on the next
        // load.
        cache.put(url, bitmap);
        return bitmap;
    }
}
