/*
 * Callbacks that MemberDetailPresenter uses to hand the screen either the loaded member detail or
 * a business error, on top of the loading callback contract.
 */
package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.dispensers.rest.bean.MemberDetailBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface MemberDetailView extends LoadingCallback {

    void showMemberDetail(MemberDetailBean memberDetail);

    void showError(RestError e);
}
