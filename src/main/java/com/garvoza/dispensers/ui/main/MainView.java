/*
 * View callback for the main screen; MainPresenter reports update info through showUpdate.
 */
package com.garvoza.dispensers.ui.main;

import com.garvoza.dispensers.rest.bean.UpdateInfo;

import loading.callback.LoadingCallback;

public interface MainView extends LoadingCallback {

    void showUpdate(UpdateInfo updateInfo);

}
