/*
 * Fetches a goods detail and adds goods to the shopping cart through MallService, reporting to the
 * GoodsDetailView that getCallback returns. Each call builds one request and subscribes a
 * LoadingSubscriber made with this presenter and true. The detail request runs on the io scheduler
 * and delivers on the Android main thread, while the cart request only moves delivery to the main
 * thread. Detail results and detail business errors go to the view; cart results and cart errors
 * become toasts.
 */
package com.garvoza.dispensers.ui.goods;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.param.AddToShoppingCartBody;
import com.garvoza.dispensers.rest.response.GoodsDetailModel;
import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter extends CallbackHolder<GoodsDetailView> {
    /**
     * Set once by the constructor, which GoodsDetailPresenterFactory calls with the provided
     * MallService.
     */
    private MallService mallService;

    public GoodsDetailPresenter(MallService mallService) {
        this.mallService = mallService;
    }

    public void loadGoodsDetail(String goodsId, int plateCodeId, String addressCode) {
        // Because of observeOn, both callbacks below run on the main thread. A business error is
        // passed to the view, and returning true reports it as handled.
        mallService.getGoodsDetail(goodsId, plateCodeId, addressCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<GoodsDetailModel>(this, true) {
                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        getCallback().onGoodsDetailError(restError);
                        return true;
                    }

                    @Override
                    public void onNext(GoodsDetailModel goodsDetailModel) {
                        onDetailLoaded(goodsDetailModel);
                    }

                    public void onDetailLoaded(GoodsDetailModel goodsDetailModel) {
                        getCallback().onGoodsDetailLoaded(goodsDetailModel);
                    }
                });
    }

    public void addToCart(String goodsId, String specId, String addressCode, String stuffImgUrl) {
        // The four arguments go into one AddToShoppingCartBody in the same order. An error shows
        // its message as a toast, and success shows a fixed toast without notifying the view.
        mallService.addToShoppingCart(new AddToShoppingCartBody(goodsId, specId, addressCode, stuffImgUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this, true) {
                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        ToastUtil.show(restError.getMsg());
                        return true;
                    }

                    @Override
                    public void onNext(String s) {
                        onAddSuccess(s);
                    }

                    public void onAddSuccess(String s) {
                        ToastUtil.show("已加入购物车");
                    }
                });
    }
}
