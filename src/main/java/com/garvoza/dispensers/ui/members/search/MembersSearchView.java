/*
 * Callbacks the search presenter drives: one page of member rows, or the empty state after a
 * business error.
 */
package com.garvoza.dispensers.ui.members.search;

import com.garvoza.dispensers.rest.bean.MemberAssetsBean;

import loading.callback.LoadingCallback;

import java.util.List;

public interface MembersSearchView extends LoadingCallback{

    void showMembers(List<MemberAssetsBean> members);

    void showEmpty();
}
