/*
 * Presenter that requests the order counts for the default shop and passes the outcome to its
 * attached view. The request runs on an IO thread and results are delivered on the main thread. A
 * non-null count goes to requestOrderCountSuccess only while a view is attached, and a business
 * error goes to requestOrderCountFailed.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.response.OrderCount;
import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class OrderListPresenter extends CallbackHolder<OrderCountView>{

    OrderListService service;

    public OrderListPresenter(OrderListService service) {
        this.service = service;
    }

    public void loadOrderCount() {
        // The shop id is read when the method is called, so each load uses whichever shop is the
        // default at that moment.
        service.requestOrderCount(ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.<OrderCount>ioToMain())
                .subscribe(new LoadingSubscriber<OrderCount>(this,false) {
                    @Override
                    public void onNext(OrderCount orderCount) {
                        onOrderCount(orderCount);
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        OrderListPresenter.this.getCallback().requestOrderCountFailed(e);
                        return true;
                    }

                    public void onOrderCount(OrderCount orderCount) {
                        // A null count or a detached view drops the result without any callback.
                        if (OrderListPresenter.this.hasCallback() && orderCount != null) {
                            OrderListPresenter.this.getCallback().requestOrderCountSuccess(orderCount);
                        }
                    }
                });
    }
}
