package loading.callback;

import com.garvoza.network.model.RestError;

/**
 * What a presenter's request tells its view: loading shown, loading done, an error to handle.
 */
public interface LoadingCallback {

    void onShowLoadingDialog();

    void onDismissLoadingDialog();

    void onExceptionDispose(RestError error);
}
