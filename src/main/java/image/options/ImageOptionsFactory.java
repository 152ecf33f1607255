/*
 * Builds image-loading options that use the same gray color for both the placeholder and the error
 * image, with a priority chosen from the URL's suffix.
 */
package image.options;

import android.text.TextUtils;

import com.chediandian.owner.R;

import image.ImageOptions;

public class ImageOptionsFactory {

    public static ImageOptions createOptions(String url) {
        return new ImageOptions.ImageOptionsBuilder()
                .placeholder(R.color.gray_2)
                .error(R.color.gray_2)
                .priority(priorityFor(url))
                .build();
    }

    // GIF images are loaded with a lower priority
    private static ImageOptions.Priority priorityFor(String url) {
        // A null or empty URL is handled here first, so endsWith is never called on null. The
        // suffix match is case-sensitive, so "a.GIF" stays NORMAL.
        if (TextUtils.isEmpty(url)) {
            return ImageOptions.Priority.NORMAL;
        } else if (url.endsWith(".gif")) {
            return ImageOptions.Priority.LOW;
        } else {
            return ImageOptions.Priority.NORMAL;
        }
    }

}
