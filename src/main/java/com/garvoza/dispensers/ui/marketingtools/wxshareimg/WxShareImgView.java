/*
 * Callbacks through which the presenter hands the loaded share data, or a request error, back to
 * the screen.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.dispensers.rest.bean.WxShareImgModel;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface WxShareImgView extends LoadingCallback {

    void onLoadSuccess(WxShareImgModel wxShareImgModel);

    void onError(RestError error);
}
