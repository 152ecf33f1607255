/*
 * Shows short toasts, falling back to the CoreApplication instance so callers without a Context
 * can still show one; every overload ends in show(text, context).
 */
package util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.garvoza.business.core.base.CoreApplication;

/**
 * Short toasts on the application context. showToast is the same as show.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        show(text, CoreApplication.getInstance());
    }

    public static void show(CharSequence text, Context context) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        // The resource id is resolved to text through the application's resources first.
        show(CoreApplication.getInstance().getString(resId));
    }
}
