/*
 * Loads the screening data through GoodsListService: loadSubCategories fetches the subcategory
 * header for a top-level category, and loadCategoryProperties fetches the properties of a picked
 * subcategory. Each request runs through RxSchedulers.applySchedulers and a LoadingSubscriber, and
 * its result or business error goes to the attached ScreeningView. loadCategoryProperties reuses
 * the category id that loadSubCategories stored, so loadSubCategories has to run first; until it
 * does, the id is 0.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import com.garvoza.dispensers.rest.request.MallCategoryPropertiesReq;
import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryProperty;
import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;

import com.garvoza.business.core.base.LoadingSubscriber;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class ScreeningPresenter extends CallbackHolder<ScreeningView> {

    private GoodsListService goodsListService;
    /**
     * Set by loadSubCategories and sent as the parent category with every properties request.
     */
    private int categoryId;

    public ScreeningPresenter(GoodsListService goodsListService) {
        this.goodsListService = goodsListService;
    }

    public void loadSubCategories(int categoryId){
        this.categoryId = categoryId;
        goodsListService.getMallLv2CategoriesByLv1(this.categoryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        // The response arrives as Object and is cast to the header type that the
                        // view expects.
                        showCategories((Lv2CategoriesReps) o);
                    }

                    public void showCategories(Lv2CategoriesReps lv2CategoriesReps) {
                        // The view may have detached while the request was in flight; with no view
                        // attached, the result is dropped.
                        if (ScreeningPresenter.this.hasCallback()) {
                            ScreeningPresenter.this.getCallback().getScreenCategorySuccess(lv2CategoriesReps);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (ScreeningPresenter.this.hasCallback()) {
                            ScreeningPresenter.this.getCallback().getScreenCategoryFailed(e);
                        }
                        return true;
                    }
                });

    }

    public void loadCategoryProperties(int subCategoryId){
        // Built from ShopStore's default shop id, the stored parent category id and the picked
        // subcategory id.
        MallCategoryPropertiesReq req = new MallCategoryPropertiesReq(ShopStore.getInstance().getDefaultShopId(), categoryId, subCategoryId);
        goodsListService.getMallCategoryProperties(req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        showProperties((MallCategoryProperty) o);
                    }

                    public void showProperties(MallCategoryProperty mallCategoryProperty) {
                        // Same detached-view guard as for the subcategories result.
                        if (ScreeningPresenter.this.hasCallback()) {
                            ScreeningPresenter.this.getCallback().getMallCategoryPropertiesSuccess(mallCategoryProperty);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (ScreeningPresenter.this.hasCallback()) {
                            ScreeningPresenter.this.getCallback().getMallCategoryPropertiesFailed(e);
                        }
                        return true;
                    }
                });
    }

}
