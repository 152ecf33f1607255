package app.util2;

import ui.banner.PageSelectListener;

/**
 * Hands a payer's result to its listener, if there is one.
 */
public class AppHelper {

    public static void notifyCallback(PageSelectListener callback, int type) {
        if (callback != null) {
            callback.onIndexChanged(type);
        }
    }
}
