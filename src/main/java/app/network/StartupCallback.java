package app.network;

/**
 * Receives requestStartup's result: success after settings are stored, or the final error.
 */
public interface StartupCallback {

    void onSuccess();

    void onFailure(Throwable e);

}
