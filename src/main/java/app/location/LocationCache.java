/*
 * Reads the user's cached location from the shared PreferenceStore: province, city, several area
 * codes and the coordinates. Each getter fetches the store afresh through prefs() and looks up one
 * fixed key. A value that was never saved comes back as an empty string, or as 0 for longitude and
 * latitude.
 */
package app.location;

import preference.PreferenceStore;

/**
 * 用户缓存的所在位置信息.
 */
public class LocationCache {

    private static PreferenceStore prefs() {
        return PreferenceStore.getInstance();
    }

    public static String getProvince() {
        return prefs().get("KEY_PROVINCE", "");
    }

    public static String getCity() {
        return prefs().get("KEY_CITY", "");
    }

    public static String getCityCode() {
        return prefs().get("KEY_CITY_CODE", "");
    }

    public static String getCountryCode() {
        return prefs().get("KEY_COUNTRY_CODE", "");
    }


    public static String getAdCode() {
        return prefs().get("KEY_AD_CODE", "");
    }

    public static String getDistrictCode() {
        return prefs().get("KEY_DISTINCT_CODE", "");
    }

    public static String getTownshipCode() {
        return prefs().get("KEY_TOWNSHIP_CODE", "");
    }

    public static String getTownNumCode() {
        return prefs().get("KEY_TOWNNUM_CODE", "");
    }

    public static double getLongitude() {
        return prefs().get("KEY_LONGITUDE", 0d);
    }

    public static double getLatitude() {
        return prefs().get("KEY_LATITUDE", 0d);
    }

}
