/*
 * Callbacks the presenter uses to hand the screen a page of members, which may be null, or a
 * business error.
 */
package com.garvoza.dispensers.ui.members.list;

import com.garvoza.dispensers.rest.bean.MemberAssetsBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface MembersListView extends LoadingCallback {
    void showMembers(List<MemberAssetsBean> list);
    void showError(RestError re);
}
