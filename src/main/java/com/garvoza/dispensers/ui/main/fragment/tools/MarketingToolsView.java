/*
 * Callbacks the presenter uses to report loads, edits and avatar uploads. onExceptionDispose,
 * which the presenter also calls, is inherited from LoadingCallback.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import com.garvoza.dispensers.rest.bean.ToolMainContentBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface MarketingToolsView extends LoadingCallback {

    void getMarketingToolsSuccess(ToolMainContentBean bean);

    void getMarketingToolsFailure(RestError e);

    void addRechargeDiscountSuccess();

    void editWashCommoditySuccess();

    void updateHeaderSuccess(String avatarPath);
}
