package user.session;

import android.text.TextUtils;

import preference.PreferenceStore;

/**
 * The logged-in user's id, token and phone, and the chosen zone, kept in PreferenceStore so they
 * survive a restart. Logged in means a token is stored.
 */
public class UserSession {

    private static final String KEY_USER_ID = "SESSION_USER_ID";
    private static final String KEY_TOKEN = "SESSION_TOKEN";
    private static final String KEY_PHONE = "SESSION_PHONE";
    private static final String KEY_ZONE = "SESSION_ZONE";

    private static final UserSession instance = new UserSession();

    public static UserSession getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * A null zone in the user leaves the stored zone as it is.
     */
    public void saveUser(UserInfo user) {
        put(KEY_USER_ID, user.getUserId());
        put(KEY_TOKEN, user.getTokenStr());
        put(KEY_PHONE, user.getPhoneNumber());
        if (user.getXKZone() != null) {
            setZone(user.getXKZone());
        }
    }

    public String getUserId() {
        return get(KEY_USER_ID);
    }

    public String getToken() {
        return get(KEY_TOKEN);
    }

    public void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getPhoneNumber() {
        return get(KEY_PHONE);
    }

    public String getXKZone() {
        return get(KEY_ZONE);
    }

    public void setZone(String zone) {
        put(KEY_ZONE, zone);
    }

    /**
     * Logout: forgets the user and token; the zone stays for the next login.
     */
    public void clear() {
        PreferenceStore.getInstance().remove(KEY_USER_ID);
        PreferenceStore.getInstance().remove(KEY_TOKEN);
        PreferenceStore.getInstance().remove(KEY_PHONE);
    }

    private String get(String key) {
        return PreferenceStore.getInstance().get(key, "");
    }

    private void put(String key, String value) {
        if (value == null) {
            PreferenceStore.getInstance().remove(key);
        } else {
            PreferenceStore.getInstance().put(key, value);
        }
    }
}
