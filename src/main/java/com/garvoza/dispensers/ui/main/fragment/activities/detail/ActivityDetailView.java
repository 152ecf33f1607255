/*
 * Callbacks the presenter makes into the screen. showDetail serves both the first load and the
 * refresh after an attend request, and load and attend failures have separate callbacks.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import com.garvoza.dispensers.rest.bean.ActivityDetailBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface ActivityDetailView extends LoadingCallback {
    void showDetail(ActivityDetailBean detail);
    void showLoadError(RestError error);
    void showAttendError(RestError error);
    void onAttendSuccess();
}
