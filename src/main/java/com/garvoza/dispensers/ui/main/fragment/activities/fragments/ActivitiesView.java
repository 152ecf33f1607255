/*
 * Callback contract the presenter uses to deliver one page of activities, or a request error, to
 * the list screen.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.dispensers.rest.bean.ActivityBean;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

public interface ActivitiesView extends LoadingCallback{
    void getActivitiesSuccess(List<ActivityBean> activityBeans);

    void getActivitiesFailure(RestError error);


}
