/*
 * Loads activities page by page for the default shop and reports each result to the attached
 * ActivitiesView. loadNextPage advances page and sets loading before the request. A success clears
 * loading and sets hasMore; a business error rolls page back and clears loading. The fragment
 * reads page, hasMore and loading directly to decide when to clear its list and when to ask for
 * more. reset goes back to page 0, so the next load fetches page 1.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.ActivityBean;
import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;

import java.util.List;

public class ActivitiesPresenter extends CallbackHolder<ActivitiesView > {
    private ActivitiesService service;
    public int page;
    public boolean hasMore;
    public boolean loading;
    public int type;

    public ActivitiesPresenter(ActivitiesService service) {
        this.service = service;
    }

    public void setType(int type){
        this.type = type;
    }

    public void reset() {
        this.page = 0;
        this.loading = false;
    }

    public void loadNextPage(){
        this.page ++;
        loading = true;
        String defaultShopId = ShopStore.getInstance().getDefaultShopId();
        // The page size is fixed at 10, matching the hasMore test below and the fragment's toast
        // threshold.
        service.getActivities(defaultShopId,type,page,10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<List<ActivityBean>>(this, false) {
                    @Override
                    public boolean handleBusinessError(RestError moleError) {
                        // Undoing the increment makes the next load ask for the same page again.
                        page --;
                        loading = false;
                        if (hasCallback()) {
                            getCallback().getActivitiesFailure(moleError);
                        }
                        return true;
                    }

                    @Override
                    public void onNext(List<ActivityBean> activityBeans) {
                        //成功
                        loading = false;
                        if (hasCallback()) {
                            // A full page means more may follow: 10 items set hasMore to true,
                            // while 7 items or null set it to false. It is only updated while a
                            // view is attached.
                            hasMore = activityBeans == null || activityBeans.size() < 10 ? false : true;
                            getCallback().getActivitiesSuccess(activityBeans);
                        }
                    }
                });
    }

}
