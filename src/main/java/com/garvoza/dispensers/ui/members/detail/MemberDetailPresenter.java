/*
 * Fetches one member's details for the default shop and passes the outcome to whichever
 * MemberDetailView is attached. loadMemberDetail sends the shop id and member id to MemberService,
 * applies the shared Rx scheduler setup and subscribes. Success goes to showMemberDetail and a
 * business error to showError, and each is skipped when no view is attached.
 */
package com.garvoza.dispensers.ui.members.detail;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.MemberDetailBean;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;

public class MemberDetailPresenter extends CallbackHolder<MemberDetailView> {

    /**
     * Supplied once by the constructor; the factory passes it from its service provider.
     */
    private MemberService mService;

    public MemberDetailPresenter(MemberService service) {
        mService = service;
    }

    public void loadMemberDetail(String memberId) {
        // The shop id is not a parameter; it comes from ShopStore's current default shop.
        mService.queryMemberDetail(ShopStore.getInstance().getDefaultShopId(), memberId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<MemberDetailBean>(this, false) {
                    @Override
                    public void onNext(MemberDetailBean memberDetail) {
                        // The view may have detached while the request was in flight, so results
                        // are dropped when there is no callback.
                        if (MemberDetailPresenter.this.hasCallback()) {
                            MemberDetailPresenter.this.getCallback().showMemberDetail(memberDetail);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (MemberDetailPresenter.this.hasCallback()) {
                            MemberDetailPresenter.this.getCallback().showError(e);
                        }
                        // Always returns true, including when no view is attached to receive the
                        // error.
                        return true;
                    }
                });
    }
}
