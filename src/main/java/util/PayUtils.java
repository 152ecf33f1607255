package util;

import android.text.TextUtils;

/**
 * Alipay client checks.
 */
public class PayUtils {

    /**
     * True when the Alipay client reported a version at all.
     */
    public static boolean checkAlipayVersion(String version) {
        return !TextUtils.isEmpty(version);
    }
}
