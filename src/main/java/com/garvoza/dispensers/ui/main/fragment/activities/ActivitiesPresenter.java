/*
 * Fetches the exchange code URL from ActivitiesService and reports the outcome to the attached
 * ActivitiesView. loadExchangeUrl subscribes through a LoadingSubscriber that does not show
 * loading. An emitted value goes to getExchangeUrlSuccess and a business error goes to
 * getExchangeUrlFailure. Unlike MainPresenter, the request has no delay and no retry.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;

public class ActivitiesPresenter extends CallbackHolder<ActivitiesView> {

    private ActivitiesService activitiesService;

    public ActivitiesPresenter(ActivitiesService activitiesService) {
        this.activitiesService = activitiesService;
    }

    public void loadExchangeUrl() {
        activitiesService.getExchangeCodeUrl()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        handleExchangeUrl((String) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // Both outcomes check hasCallback first, so a response that arrives after
                        // the view detaches is dropped.
                        if (hasCallback()) {
                            getCallback().getExchangeUrlFailure(error);
                        }
                        return true;
                    }

                    public void handleExchangeUrl(String url) {
                        if (hasCallback()) {
                            getCallback().getExchangeUrlSuccess(url);
                        }
                    }
                });
    }

}
