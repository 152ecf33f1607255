/*
 * Presenter behind the recharge discounts page; it holds the view as a callback and calls
 * RechargeDiscountsService for the store's default shop id. loadList fetches the list.
 * saveDiscountWithRemark and deleteDiscount each send a change request and then chain a fresh list
 * request through flatMap, so the view receives the whole updated list rather than the single
 * change. All results are observed on the main thread, and each callback is guarded by hasCallback
 * so a detached view is skipped. Load errors go to showError, while save and delete errors go to
 * onExceptionDispose.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.request.RechargeDiscountsDeleteReq;
import com.garvoza.dispensers.rest.request.RechargeDiscountsSaveReq;
import com.garvoza.dispensers.rest.response.RechargeDiscountsListReps;
import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.network.model.RestError;

import util.ToastUtil;
import loading.presenter.CallbackHolder;
import rx.Observable;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

public class RechargeDiscountsPresenter extends CallbackHolder<RechargeDiscountsView>{

    private RechargeDiscountsService service;

    public RechargeDiscountsPresenter(RechargeDiscountsService rechargeDiscountsService) {
        service = rechargeDiscountsService;
    }

    // 加载套餐列表
    public void loadList() {
        service.getList(ShopStore.getInstance().getDefaultShopId())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<RechargeDiscountsListReps>(this, false) {
                    @Override
                    public void onNext(RechargeDiscountsListReps rechargeDiscountsListReps) {
                        if (hasCallback()) {
                            getCallback().showList(rechargeDiscountsListReps);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            getCallback().showError(e);
                        }
                        return true;
                    }
                });
    }

    /**
     * Delegates with a null remark.
     */
    public void saveDiscount(int amount, int giftAmount) {
        saveDiscountWithRemark(amount, giftAmount, null);
    }

    public void saveDiscountWithRemark(int amount, int giftAmount, String remark) {
        // The save response goes to RechargeDiscountsFetchFunc, which casts it to String and swaps
        // the stream for fetchList, so onNext receives the reloaded list and not the save result.
        service.saveOrUpdate(new RechargeDiscountsSaveReq(ShopStore.getInstance().getDefaultShopId(), amount, giftAmount, remark))
                .flatMap(RechargeDiscountsFetchFunc.create(this))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<RechargeDiscountsListReps>(this, true) {
                    @Override
                    public void onNext(RechargeDiscountsListReps rechargeDiscountsListReps) {
                        if (hasCallback()) {
                            // The success toast appears only when a view is attached, together
                            // with the refreshed list.
                            ToastUtil.show("操作成功");
                            getCallback().showList(rechargeDiscountsListReps);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            // Save failures go to onExceptionDispose from the loading callback,
                            // not to the showError path that loadList uses.
                            getCallback().onExceptionDispose(e);
                        }
                        return true;
                    }
                });
    }

    /**
     * Package-private hook for RechargeDiscountsFetchFunc. The request uses the default shop id
     * read from ShopStore at call time.
     */
    final Observable fetchList(String shopId) {
        return service.getList(ShopStore.getInstance().getDefaultShopId());
    }

    // 删除某个充值套餐
    public void deleteDiscount(String discountId) {
        // Here the shop id is parsed as int, while save sends the string. A non-numeric id throws
        // NumberFormatException before any request is made.
        RechargeDiscountsDeleteReq req = new RechargeDiscountsDeleteReq(Integer.parseInt(ShopStore.getInstance().getDefaultShopId()), discountId);
        // After deletion, RechargeDiscountsReloadFunc swaps the stream for reloadList, so the view
        // gets the list without the removed package.
        service.delete(req)
                .flatMap(RechargeDiscountsReloadFunc.create(this))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<RechargeDiscountsListReps>(this, true) {
                    @Override
                    public void onNext(RechargeDiscountsListReps rechargeDiscountsListReps) {
                        if (hasCallback()) {
                            ToastUtil.show("操作成功");
                            getCallback().showList(rechargeDiscountsListReps);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            getCallback().onExceptionDispose(e);
                        }
                        return true;
                    }
                });
    }

    /**
     * Hook for RechargeDiscountsReloadFunc; it builds the same list request as fetchList.
     */
    final Observable reloadList(String shopId) {
        return service.getList(ShopStore.getInstance().getDefaultShopId());
    }
}
