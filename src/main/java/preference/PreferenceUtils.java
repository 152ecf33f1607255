package preference;

import android.content.Context;

import storage.SharedPrefsStore;

/**
 * Static access to the app's preferences file. save and writeString are put; getString gives ""
 * when nothing is stored.
 */
public class PreferenceUtils {

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return new SharedPrefsStore(context).get(key, def);
    }

    public static boolean getBoolean(Context context, String key) {
        return new SharedPrefsStore(context).get(key, false);
    }

    /**
     * Stores String and Boolean values; others are dropped.
     */
    public static void put(Context context, String key, Object value) {
        SharedPrefsStore store = new SharedPrefsStore(context);
        if (value instanceof String) {
            store.put(key, (String) value);
        } else if (value instanceof Boolean) {
            store.put(key, (Boolean) value);
        }
    }

    public static void save(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static void writeString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void remove(Context context, String key) {
        new SharedPrefsStore(context).remove(key);
    }
}
