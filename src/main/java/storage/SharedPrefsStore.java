/*
 * Wraps one private SharedPreferences file, opened through the application context so that holding
 * the store never keeps an Activity alive. Writes use apply(), which updates memory at once and
 * persists in the background, so a get right after a put already sees the new value. The get
 * overload is picked by the boxed type of the default, and it must match the type stored under
 * that key.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. PreferenceStore and PreferenceUtils read and write it too.
 */
public class SharedPrefsStore {

    private static final String NAME = "app_prefs";

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, Integer value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String get(String key, String def) {
        return prefs.getString(key, def);
    }

    public int get(String key, Integer def) {
        return prefs.getInt(key, def);
    }

    public boolean get(String key, Boolean def) {
        return prefs.getBoolean(key, def);
    }

    public long get(String key, Long def) {
        return prefs.getLong(key, def);
    }

    public float get(String key, Float def) {
        return prefs.getFloat(key, def);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
