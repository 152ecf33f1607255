/*
 * Looks up the activity's focused view on each call. Showing the keyboard needs such a view;
 * hiding falls back to the window's decor view.
 */
package input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for the activity's focused view.
 */
public class InputMethodUtils {

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // SHOW_IMPLICIT is a request the system may ignore; with no focused view nothing is
            // requested at all.
            imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Any view attached to the window supplies the same token, so the decor view lets
            // hiding work even with nothing focused.
            view = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
