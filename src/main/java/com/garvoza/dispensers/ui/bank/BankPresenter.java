/*
 * Fetches bank info for the default shop through UserService and hands the outcome to the attached
 * BankView. The request runs with RxSchedulers.applySchedulers and a LoadingSubscriber tied to
 * this holder; success goes to onBankLoaded and business errors go to onLoadError.
 */
package com.garvoza.dispensers.ui.bank;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

public class BankPresenter extends CallbackHolder<BankView> {

    UserService userService;

    public BankPresenter(final UserService userService) {
        this.userService = userService;
    }


    public void loadBankInfo() {
        // The shop id is read from ShopStore at call time, so each reload uses the current default
        // shop.
        userService.getBankInfo(ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BankBean>(this) {
                    @Override
                    public void onNext(BankBean bankBean) {
                        onBankLoaded(bankBean);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // With no callback held the error is dropped, yet true is still returned.
                        if (BankPresenter.this.hasCallback()) {
                            BankPresenter.this.getCallback().onLoadError(error);
                        }
                        return true;
                    }

                    public void onBankLoaded(BankBean bankBean) {
                        if (BankPresenter.this.hasCallback()) {
                            BankPresenter.this.getCallback().onBankLoaded(bankBean);
                        }
                    }
                });
    }
}
