package loading.presenter;

import loading.callback.LoadingCallback;

/**
 * A presenter's view, set while the view is alive and cleared when it goes.
 */
public class CallbackHolder<V extends LoadingCallback> {

    private V callback;

    public void setCallback(V callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
    }

    public V getCallback() {
        return callback;
    }

    public boolean hasCallback() {
        return callback != null;
    }
}
