/*
 * Loads a member's finished service cards for the default shop and delivers the result to the
 * attached view. The request runs on the schedulers RxSchedulers supplies. Business errors go to
 * showError, and a successful result is cast to a card list and passed to showCards. Both paths
 * first check that a view is still attached.
 */
package com.garvoza.dispensers.ui.members.latestService;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.CardInfosBean;
import com.garvoza.dispensers.rest.request.FinishCardReq;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

import java.util.List;

public class MemberLatestServicePresenter extends CallbackHolder<MemberLatestServiceView> {

    private MemberService service;

    public MemberLatestServicePresenter(MemberService service) {
        this.service = service;
    }

    public void loadFinishedCards(String memberId) {
        // The request pairs the store's default shop id with the given member id.
        FinishCardReq cardReq = new FinishCardReq(ShopStore.getInstance().getDefaultShopId(), memberId);
        service.queryFinishedCard(cardReq)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        // The view may have detached while the request was in flight, so nothing
                        // is delivered unless a callback is still held.
                        if (MemberLatestServicePresenter.this.hasCallback()) {
                            MemberLatestServicePresenter.this.getCallback().showError(restError);
                        }
                        // Returns true after forwarding the error to the view.
                        return true;
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast unchecked, so a payload that is not a card list
                        // fails on its first use as one.
                        onCardsLoaded((List<CardInfosBean>) o);
                    }

                    public void onCardsLoaded(List<CardInfosBean> list) {
                        if (MemberLatestServicePresenter.this.hasCallback()) {
                            MemberLatestServicePresenter.this.getCallback().showCards(list);
                        }

                    }
                });
    }
}
