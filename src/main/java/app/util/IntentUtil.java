package app.util;

import android.content.Intent;

import com.garvoza.business.core.base.CoreApplication;

/**
 * Whether some installed activity can handle an intent.
 */
public class IntentUtil {

    public static boolean canResolveIntent(Intent intent) {
        return intent.resolveActivity(CoreApplication.getInstance().getPackageManager()) != null;
    }
}
