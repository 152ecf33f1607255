/*
 * Runs the card screen's network calls and reports the results to the attached EditCardView. Each
 * call subscribes on the IO scheduler, delivers on the main thread, and uses a LoadingSubscriber
 * tied to this presenter. Business errors are shown as a toast with the server's message and
 * marked as handled. saveCard passes the boolean outcome to onSaveResult; saveSku sets the entered
 * price and a count of one on the returned item before handing it to addServiceContent.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.param.AddSkuBody;
import com.garvoza.dispensers.rest.param.SaveCardBody;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.ToastUtil;

public class EditCardPresenter extends CallbackHolder<EditCardView> {
    ShopActivitiesService service;

    public EditCardPresenter(ShopActivitiesService service) {
        this.service = service;
    }

    public void saveCard(SaveCardBody saveCardBody) {
        service.saveCard(saveCardBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Boolean>(this, true) {
                    @Override
                    public boolean handleBusinessError(final RestError restError) {
                        ToastUtil.show(restError.getMsg());
                        // Returning true reports the error as handled after the toast.
                        return true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The server's Boolean is forwarded unchanged, so the view must handle
                        // false and null.
                        onSaveSuccess(aBoolean);
                    }

                    public void onSaveSuccess(Boolean result) {
                        getCallback().onSaveResult(result);
                    }
                });
    }

    /**
     * sku is final so the subscriber can read its price when the response arrives.
     */
    public void saveSku(final AddSkuBody sku) {
        service.saveSku(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ContentServiceModel>(this, true) {
                    @Override
                    public boolean handleBusinessError(final RestError restError) {
                        ToastUtil.show(restError.getMsg());
                        return true;
                    }

                    @Override
                    public void onNext(ContentServiceModel contentServiceModel) {
                        onSkuSaved(contentServiceModel);
                    }

                    public void onSkuSaved(ContentServiceModel skuId) {
                        // The response's price is replaced with the price the user entered in the
                        // request.
                        skuId.setPrice(sku.getCommodityPrice()); // 输入的价格
                        // Every newly added service starts with a count of one.
                        skuId.setCommodityNum(1); //默认是一次
                        getCallback().addServiceContent(skuId);
                    }
                });


    }
}
