/*
 * Loads one card's consumption record for the default shop from the member service and passes it
 * to the attached view. The subscriber forwards a result to showCardRecords and a business error
 * to showError, and calls the view in either case only while one is attached.
 */
package com.garvoza.dispensers.ui.members.service;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.CardRecordBean;
import com.garvoza.dispensers.rest.request.CardRecordReq;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class MemberServiceRecordPresenter extends CallbackHolder<MembersView> {

    private MemberService service;

    public MemberServiceRecordPresenter(MemberService service) {
        this.service =service;
    }

    public void loadRecord(String memberId, String cardId, String cardOrderId){

        service.cardConsumeRecord(new CardRecordReq(ShopStore.getInstance().getDefaultShopId(),memberId,cardId,cardOrderId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<CardRecordBean>(this,false) {
                    @Override public void onNext(CardRecordBean cardRecordBean) {
                        handleRecord(cardRecordBean);
                    }

                    @Override public boolean handleBusinessError(RestError e) {

                        // The view is called only while one is attached, so a response that
                        // arrives after it detaches is dropped.
                        if (hasCallback()) {
                            getCallback().showError(e);
                        }

                        return true;
                    }

                    public void handleRecord(CardRecordBean cardRecordBeans) {
                        if (hasCallback()) {
                            getCallback().showCardRecords(cardRecordBeans);
                        }
                    }
                });

    }
}
