package app.network;

/**
 * Values the host app supplies, which NetworkClient reads when building requests.
 */
public interface ExternalParams {

    String getToken();

    void setToken(String token);

    String getUserId();

    String getVersion();

    String getAppType();

    double getLatitude();

    double getLongitude();

    boolean isDebug();

    String getAppChannel();

    String getAppKey();

    String getXkZone();

    /**
     * API address that Retrofit resolves the service paths against.
     */
    String getBaseUrl();

    /**
     * https address that requests to the base URL's host move to once startup turns security on; may be null.
     */
    String getRedirectUrl();

}
