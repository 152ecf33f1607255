package preference;

import android.content.Context;

import storage.SharedPrefsStore;

/**
 * Process-wide store over SharedPrefsStore; CoreApplication calls init before any getInstance.
 * Doubles are kept as text.
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    private final SharedPrefsStore store;

    private PreferenceStore(Context context) {
        store = new SharedPrefsStore(context);
    }

    public static void init(Context context) {
        instance = new PreferenceStore(context);
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * The default's type picks what is read; unsupported types return the default.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        if (def instanceof String) {
            return (T) store.get(key, (String) def);
        } else if (def instanceof Boolean) {
            return (T) (Boolean) store.get(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return (T) (Integer) store.get(key, (Integer) def);
        } else if (def instanceof Double) {
            String text = store.get(key, (String) null);
            return text == null ? def : (T) Double.valueOf(text);
        }
        return def;
    }

    public void put(String key, String value) {
        store.put(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }
}
