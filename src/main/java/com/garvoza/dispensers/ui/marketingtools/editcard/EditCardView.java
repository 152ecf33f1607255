/*
 * Callbacks the presenter uses to push results into the card screen, on top of the loading
 * callbacks.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import com.garvoza.dispensers.rest.bean.ContentServiceModel;

import loading.callback.LoadingCallback;

public interface EditCardView extends LoadingCallback {
    public void addServiceContent(ContentServiceModel contentServiceModel);

    void onSaveResult(Boolean result);
}
