package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import device.AppInfo;

/**
 * Build flavour switches and small app actions. This is a release build: zoning is on and the
 * test environment is off.
 */
public class AppInfoUtils {

    private static final String BUILD_TYPE = "release";

    public static boolean isRelease() {
        return "release".equals(BUILD_TYPE);
    }

    public static boolean isZoneEnabled() {
        return isRelease();
    }

    public static boolean isTestEnvironment() {
        return !isRelease();
    }

    public static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
