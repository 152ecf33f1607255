/*
 * Loads the WeChat share-image data for one share ID and reports it to the attached view.
 * loadWxShareData subscribes to the service call on the io scheduler and applies
 * RxSchedulers.ioToMain. A LoadingSubscriber bound to this presenter then forwards the result
 * either to onLoadSuccess or to onError on the callback.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.WxShareImgModel;
import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.network.model.RestError;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

import rx.schedulers.Schedulers;

/**
 * 微信分享图片详情Presenter
 */
public class WxShareImgPresenter extends CallbackHolder<WxShareImgView> {

    /**
     * Set only through the constructor, which the Dagger factory calls with the provided
     * MarketingToolsService.
     */
    MarketingToolsService service;

    public WxShareImgPresenter(MarketingToolsService service) {
        this.service = service;
    }

    /**
     * 获取微信分享图片数据
     *
     * @param shareId 营销图片ID
     */
    public void loadWxShareData(String shareId) {
        service.getWxShareData(shareId)
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<WxShareImgModel>(WxShareImgPresenter.this, true) {
                    // Returns true after passing the RestError to the view's onError, so the error
                    // reaches the view rather than being dropped.
                    @Override
                    public boolean handleBusinessError(RestError error) {
                        getCallback().onError(error);
                        return true;
                    }

                    @Override
                    public void onSuccess(WxShareImgModel response) {
                        getCallback().onLoadSuccess(response);
                    }
                });
    }
}
