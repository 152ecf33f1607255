/*
 * Loads the detail of one activity for the default shop and sends attend or cancel requests for
 * goods codes. Results are observed on the Android main thread and forwarded to the view callback
 * only while one is attached. attendGoods chains a second detail fetch through
 * ActivityDetailRequestFunc, so a successful change ends with fresh data being shown.
 * setActivityId must be called before either request; otherwise activityId stays 0.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import com.garvoza.dispensers.rest.bean.ActivityDetailBean;
import com.garvoza.dispensers.rest.request.AttendActivityReq;
import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;
import com.garvoza.business.core.base.LoadingSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import loading.presenter.CallbackHolder;

import java.util.List;

public class ActivityDetailPresenter extends CallbackHolder<ActivityDetailView> {
    private int activityId;
    private ActivitiesService service;

    public ActivityDetailPresenter(ActivitiesService service) {
        this.service = service;
    }

    public void setActivityId(int id) {
        activityId = id;
    }

    public void loadDetail() {
        // getActivityDetail takes the default shop id as a string, while attendGoods parses that
        // same value to an int.
        this.service.getActivityDetail(ShopStore.getInstance().getDefaultShopId(), this.activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        ActivityDetailBean data = (ActivityDetailBean) o;
                        showDetail(data);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // A detached view is skipped, so a response that arrives after the screen
                        // is gone changes nothing.
                        if(hasCallback()) {
                            getCallback().showLoadError(error);
                        }
                        return true;
                    }

                    public void showDetail(ActivityDetailBean bean) {
                        if(hasCallback()) {
                            getCallback().showDetail(bean);
                        }
                    }
                });
    }

    /**
     * Callers pass type 1 to attend the given codes and type 2 to cancel them.
     */
    public void attendGoods(int type, List<String> codes) {
        this.service.attendActivity(new AttendActivityReq(type,
                Integer.parseInt(ShopStore.getInstance().getDefaultShopId()),
                activityId,
                codes))
                .flatMap(ActivityDetailRequestFunc.create(this))
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new LoadingSubscriber(this, true) {
                        @Override
                        public void onNext(Object o) {
                            ActivityDetailBean data = (ActivityDetailBean) o;
                            showDetail(data);
                        }

                        @Override
                        public boolean handleBusinessError(RestError error) {
                            if(hasCallback()) {
                                getCallback().showAttendError(error);
                            }
                            return true;
                        }

                        public void showDetail(ActivityDetailBean bean) {
                            if(hasCallback()) {
                                // Success is reported before the refreshed detail is shown; both
                                // happen only if a view is attached.
                                getCallback().onAttendSuccess();
                                getCallback().showDetail(bean);
                            }
                        }
                 });
    }

    /**
     * Issues the same detail query as loadDetail, with the current shop and activityId.
     */
    final Observable requestDetail(Boolean success) {
        return this.service.getActivityDetail(ShopStore.getInstance().getDefaultShopId(), this.activityId);
    }
}
