/*
 * Converts between dp and px using the display density from the context's resources, and reports
 * the screen size in px. dp2px rounds half up by adding 0.5 before the int cast: 10 dp at density
 * 1.5 is 15.5, which gives 16; px2dip returns the float unrounded.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversions and the screen size in px. dip2px, dipToPx and dpToPx are dp2px.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // The cast truncates toward zero, so a negative input rounds differently: -10 dp at
        // density 1.5 gives -14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
