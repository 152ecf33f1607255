/*
 * Asks AppService for update info and hands the result to the attached MainView's showUpdate.
 * checkUpdate sends the fixed values "14" and "android", the app's version name and the session's
 * user id. It subscribes through a LoadingSubscriber that does not show loading. Business errors
 * appear as a toast instead of reaching the view.
 */
package com.garvoza.dispensers.ui.main;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.bean.UpdateInfo;
import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.network.model.RestError;

import app.util.AppInfoUtils;
import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import user.session.UserSession;
import util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class MainPresenter extends CallbackHolder<MainView> {

    private AppService appService;

    public MainPresenter(AppService appService) {
        this.appService = appService;
    }

    public void checkUpdate() {
        // retry comes after delaySubscription, so each of up to four attempts (the first and three
        // retries) waits one second before it subscribes.
        appService.getUpdateInfo("14", "android", AppInfoUtils.getVersionName(DispensersApplication.getInstance()), UserSession.getInstance().getUserId())
                .compose(RxSchedulers.applySchedulers())
                .delaySubscription(1L, TimeUnit.SECONDS)
                .retry(3L)
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        handleUpdateInfo((UpdateInfo) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        ToastUtil.show(error.getMsg());
                        return true;
                    }

                    public void handleUpdateInfo(UpdateInfo updateInfo) {
                        // The view may have detached before the response arrives; in that case the
                        // update info is dropped.
                        if (hasCallback()) {
                            getCallback().showUpdate(updateInfo);
                        }
                    }
                });
    }


}
