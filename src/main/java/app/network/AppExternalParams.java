package app.network;

import android.content.Context;

import app.location.LocationCache;
import device.AppInfo;
import user.session.UserSession;

/**
 * The app's ExternalParams: session from UserSession, position from LocationCache, version from AppInfo.
 * The API address is the system property dispensers.baseUrl, by default the address the app names.
 */
public class AppExternalParams implements ExternalParams {

    public static final String BASE_URL = "dispensers.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.service.example/";
    private static final String APP_TYPE = "14";

    private final Context context;

    public AppExternalParams(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    @Override
    public void setToken(String token) {
        UserSession.getInstance().setToken(token);
    }

    @Override
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    @Override
    public String getVersion() {
        // versionName is null when the manifest sets none, and a header value can't be null.
        String version = AppInfo.getVersionName(context);
        return version == null ? "" : version;
    }

    @Override
    public String getAppType() {
        return APP_TYPE;
    }

    @Override
    public double getLatitude() {
        return LocationCache.getLatitude();
    }

    @Override
    public double getLongitude() {
        return LocationCache.getLongitude();
    }

    @Override
    public boolean isDebug() {
        // Debug would send the startup request to a fixed address instead of the base URL.
        return false;
    }

    @Override
    public String getAppChannel() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getXkZone() {
        return UserSession.getInstance().getXKZone();
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty(BASE_URL, DEFAULT_BASE_URL);
    }

    @Override
    public String getRedirectUrl() {
        return getBaseUrl().replaceFirst("^http:", "https:");
    }
}
