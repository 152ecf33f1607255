/*
 * Drives the card-replacement screen. replaceCard sends a replacement request and
 * requestVerificationCode fetches a code, both through ShopActivitiesService with the RxSchedulers
 * transform applied. Each request routes its outcome to the ReplaceCardView held by
 * CallbackHolder. Every view call is guarded by hasCallback, so a result that arrives while no
 * view is attached is dropped.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.param.ReplaceCardBody;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;

public class ReplaceCardPresenter extends CallbackHolder<ReplaceCardView> {

    ShopActivitiesService service;

    public ReplaceCardPresenter(ShopActivitiesService service) {
        this.service = service;
    }

    public void replaceCard(ReplaceCardBody body) {
        service.replaceOldCard(body).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<String>(this, true) {
                    @Override
                    public void onNext(String response) {
                        onReplaceSuccess(response);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // Business errors from the replacement go to showReplaceError. The method
                        // returns true whether or not a view is attached.
                        if (hasCallback()) {
                            getCallback().showReplaceError(error);
                        }
                        return true;
                    }

                    // The response string is ignored here, and the view is told only that the
                    // replacement succeeded.
                    public void onReplaceSuccess(String verificationCode) {
                        if (hasCallback()) {
                            getCallback().onReplaceSuccess();
                        }
                    }
                });
    }

    public void requestVerificationCode(String id) {
        service.getVerificationCode(id).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<String>(this, true) {
                    @Override
                    public void onNext(String response) {
                        onVerificationCodeReceived(response);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // Verification errors get their own view method, so the screen can tell
                        // them apart from replacement failures.
                        if (hasCallback()) {
                            getCallback().showVerificationError(error);
                        }
                        return true;
                    }

                    // Unlike the replacement path, this passes the received string to the view
                    // unchanged.
                    public void onVerificationCodeReceived(String verificationCode) {
                        if (hasCallback()) {
                            getCallback().showVerificationCode(verificationCode);
                        }
                    }
                });
    }

}
