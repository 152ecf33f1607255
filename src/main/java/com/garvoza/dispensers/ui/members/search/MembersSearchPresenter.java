/*
 * Pages member searches for the default shop against the member service and passes the results to
 * the attached view. search raises page and sets loading before each request. The subscriber then
 * clears loading and either reports the rows and recomputes hasMore, or on a business error rolls
 * page back and shows the empty state. reset must come before a new keyword so that the next
 * search asks for page 1.
 */
package com.garvoza.dispensers.ui.members.search;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.request.MemberAssetsReq;
import com.garvoza.dispensers.rest.response.MemberAssetsReps;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class MembersSearchPresenter extends CallbackHolder<MembersSearchView> {

    MemberService service;
    /**
     * The last page requested. It is 0 after reset, so the next search requests page 1.
     */
    public int page;

    public boolean loading;
    /**
     * True only when the last page returned at least 10 rows, the same count passed as the
     * request's last argument. For example, 10 rows give true and 7 rows give false.
     */
    public boolean hasMore;

    public MembersSearchPresenter(MemberService service) {
        this.service = service;
    }

    public void reset() {
        page = 0;
        loading = false;
    }

    public void search(String keyword) {

        loading = true;
        page++;
        MemberAssetsReq req = new MemberAssetsReq(ShopStore.getInstance().getDefaultShopId(), keyword, page, 10);
        service.queryMemberAssets(req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<MemberAssetsReps>(this, true) {
                    @Override public void onNext(MemberAssetsReps memberAssetsReps) {
                        handleReps(memberAssetsReps);
                    }

                    @Override public boolean handleBusinessError(RestError e) {
                        // Undoes the increment made by search, so the next call asks for the same
                        // page again.
                        page--;
                        loading = false;
                        if (hasCallback()) {
                            getCallback().showEmpty();
                        }
                        return true;
                    }

                    public void handleReps(MemberAssetsReps reps) {
                        loading = false;
                        if (hasCallback()) {

                            hasMore = reps != null && reps.getData() != null && reps.getData().size() != 0
                                    && reps.getData().size() >= 10;
                            getCallback().showMembers(reps.getData());
                        }
                    }
                });
    }
}
