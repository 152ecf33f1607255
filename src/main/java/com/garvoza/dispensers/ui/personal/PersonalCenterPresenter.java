/*
 * Runs the personal center's three network calls (update check, logout and bank info) on Rx
 * schedulers. Results are handed back to the attached PersonalCenterView through CallbackHolder,
 * and only while a callback is attached, so a view that has detached gets nothing. Logout never
 * touches the view; instead it posts a LoginOrOutEvent on EventBus after the request ends.
 */
package com.garvoza.dispensers.ui.personal;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.business.core.event.LoginOrOutEvent;
import com.garvoza.dispensers.rest.bean.UpdateInfo;
import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;
import util.ToastUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PersonalCenterPresenter extends CallbackHolder<PersonalCenterView> {
    private UserService userService;
    private AppService appService;

    public PersonalCenterPresenter(UserService userService, AppService appService) {
        this.userService = userService;
        this.appService = appService;
    }

    /**
     * The subscription is delayed by one second, and on error retry(3) subscribes again to
     * everything above it. A check that keeps failing therefore makes four requests in all, each
     * after its own one-second delay.
     */
    public void checkUpdate(String acctId, String status, String version, String uid) {
        appService.getUpdateInfo(acctId, status, version, uid)
                .compose(RxSchedulers.<UpdateInfo>applySchedulers())
                .delaySubscription(1L, TimeUnit.SECONDS)
                .retry(3L)
                .subscribe(new LoadingSubscriber<UpdateInfo>(PersonalCenterPresenter.this, false) {

                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        dispatchUpdateInfo(updateInfo);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        return true;
                    }

                    private void dispatchUpdateInfo(UpdateInfo updateInfo) {
                        // The hasCallback check drops the result when the screen has gone before
                        // the answer arrives.
                        if (PersonalCenterPresenter.this.hasCallback()) {
                            PersonalCenterPresenter.this.getCallback().showUpdateInfo(updateInfo);
                        }
                    }
                });
    }

    /**
     * doAfterTerminate fires after onCompleted or onError. If the subscription is cancelled before
     * the request ends, no LoginOrOutEvent is posted.
     */
    public void logout() {
        // The response is ignored; the logout event below is posted either way.
        userService.requestLogout()
                .compose(RxSchedulers.<Void>applySchedulers())
                // Success or not, the app logs out once the server has had the request.
                .doAfterTerminate(() -> EventBus.getDefault().post(new LoginOrOutEvent(2)))
                .subscribe(new LoadingSubscriber<Void>(PersonalCenterPresenter.this, false) {

                    @Override
                    public void onNext(Void aVoid) {
                        dispatchLogout(aVoid);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        return false;
                    }

                    private void dispatchLogout(Void aVoid) {
                    }
                });
    }

    public void loadBankInfo() {
        // The shop id is read from ShopStore when the call is made. Unlike checkUpdate this call
        // has no delay and no retry, and the bean, even a null one, goes unchanged to
        // showBankInfo.
        userService.getBankInfo(ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.<BankBean>applySchedulers())
                .subscribe(new LoadingSubscriber<BankBean>(this) {

                    @Override
                    public void onNext(BankBean bankBean) {
                        dispatchBankInfo(bankBean);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        return true;
                    }

                    private void dispatchBankInfo(BankBean bankBean) {
                        if (PersonalCenterPresenter.this.hasCallback()) {
                            PersonalCenterPresenter.this.getCallback().showBankInfo(bankBean);
                        }
                    }
                });
    }
}
