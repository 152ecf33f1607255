/*
 * Callbacks MainFragmentPresenter uses to report request results to the screen; MainFragment
 * implements them on top of LoadingCallback.
 */
package com.garvoza.dispensers.ui.main.fragment.main;

import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.rest.response.MainContentBean;
import com.garvoza.dispensers.rest.response.MainGuideInfoBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface MainFragmentView extends LoadingCallback {

    /**
     * Called only after the permission check passes and the module types have been rebuilt for the
     * new content.
     */
    void requestMainContentSuccess(MainContentBean mainContent);


    void requestMainGuideInfoSuccess(MainGuideInfoBean mainGuideInfo);

    void requestMainContentFailed(RestError restError);

    void requestCommonItemDataSuccess(List<MainCommonItemBean> commonItems);

    /**
     * Also called when the content lacks permission, just before that request ends in an error.
     */
    void updateUnReadMesCount();
}
