/*
 * Loads members of the default shop one page of 10 at a time and passes each page to the attached
 * MembersListView. page, loading, hasMore and total are public so the activity can read them to
 * decide when to ask for more and what count to show.
 */
package com.garvoza.dispensers.ui.members.list;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.request.MemberAssetsReq;
import com.garvoza.dispensers.rest.response.MemberAssetsReps;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

public class MembersListPresenter extends CallbackHolder<MembersListView> {

    private MemberService memberService;
    public int page;
    public boolean loading;
    public boolean hasMore;
    public int total;

    public MembersListPresenter(MemberService memberService) {
        this.memberService = memberService;
    }

    public void reset() {
        page = 0;
        loading = false;
    }

    public void loadMembers() {
        // The page is advanced before the request, so the first call after construction or reset
        // asks for page 1.
        page++;
        loading = true;
        memberService.queryMemberAssets(new MemberAssetsReq(ShopStore.getInstance().getDefaultShopId(), page, 10))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        handleReps((MemberAssetsReps) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError re) {
                        // Rolling the page back means the next loadMembers asks for the same page
                        // again.
                        page--;
                        loading = false;
                        if (MembersListPresenter.this.hasCallback())
                            MembersListPresenter.this.getCallback().showError(re);
                        return true;
                    }

                    public void handleReps(MemberAssetsReps reps) {
                        loading = false;
                        total = reps.getTotalSize();
                        if (MembersListPresenter.this.hasCallback()) {
                            // A full page suggests more may follow: 10 items sets hasMore, while 9
                            // items or null data clears it; hasMore only changes while a view is
                            // attached.
                            hasMore = reps.getData() != null && reps.getData().size() >= 10;
                            MembersListPresenter.this.getCallback().showMembers(reps.getData());
                        }
                    }
                });
    }
}
