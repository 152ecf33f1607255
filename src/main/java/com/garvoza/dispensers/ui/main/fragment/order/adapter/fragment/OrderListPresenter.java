/*
 * Loads a shop's orders of one type page by page and runs two per-order actions, reporting each
 * outcome to an OrderListView callback. loadOrders always fetches page 1 and stores the order
 * type, and loadMore then reuses that type with the page number the caller passes, so loadOrders
 * must run first for a given type. Every request reads the default shop id from ShopStore at call
 * time and goes through RxSchedulers.applySchedulers before it is subscribed. The two actions show
 * a loading dialog on start, dismiss it on a result, and send business errors to
 * onExceptionDispose.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.param.OrderCommitBody;
import com.garvoza.dispensers.rest.response.OrderListBean;
import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.OrderWorkPresenter;
import com.garvoza.network.model.RestError;

import app.network.error.ApiException;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

public class OrderListPresenter extends OrderWorkPresenter<OrderListView> {
    public OrderListPresenter(OrderListService orderListService) {
        this.orderListService = orderListService;
    }

    OrderListService orderListService;
    /**
     * Order type of the most recent loadOrders call. It stays 0 until then, and every loadMore
     * request sends whatever value is held here.
     */
    private int orderType;

    public void loadOrders(int orderType, int pageSize) {
        this.orderType = orderType;
        // The page number is fixed at 1 because this is the first-page load used both at startup
        // and on refresh, and the view replaces its list with the result.
        orderListService.requestOrderList(ShopStore.getInstance().getDefaultShopId(), orderType, 1, pageSize).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this, false) {
                    @Override
                    public void onNext(Object o) {
                        handleOrderList((OrderListBean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError exceptionModel) {
                        // A business error on the first page goes to requestFrontDataFailed, which
                        // in ShowAllOrderFragment ends the refresh and shows the error view.
                        OrderListPresenter.this.getCallback().requestFrontDataFailed(exceptionModel);
                        return true;
                    }

                    public void handleOrderList(OrderListBean orderListBean) {
                        // Results that arrive when no view is attached are dropped.
                        if (OrderListPresenter.this.hasCallback()) {
                            // A response without permission is thrown as an ApiException carrying
                            // the server message, so the list callback is never reached for it.
                            if(!orderListBean.isPermission()){
                                throw new ApiException(orderListBean.getMsg());
                            }
                            OrderListPresenter.this.getCallback().requestFrontDataSuccess(orderListBean.getOrderList());
                        }
                    }
                });


    }

    @Override
    public void loadMore(int pageNumber, int pageSize) {
        // Uses the stored orderType rather than a parameter. pageNumber comes from the adapter,
        // which holds 2 right after a first page has been set.
        orderListService.requestOrderList(ShopStore.getInstance().getDefaultShopId(), this.orderType, pageNumber, pageSize).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this,false) {
                    @Override
                    public void onNext(Object o) {
                        handleMoreOrderList((OrderListBean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError exceptionModel) {
                        // A failed page goes to requestMoreDataFailed so the view can stop its
                        // load-more progress. The adapter's page counter only moves in appendData,
                        // so the same page is asked for again next time.
                        OrderListPresenter.this.getCallback().requestMoreDataFailed(exceptionModel);
                        return true;
                    }

                    public void handleMoreOrderList(OrderListBean orderListBean) {
                        if (OrderListPresenter.this.hasCallback()) {
                            OrderListPresenter.this.getCallback().requestMoreDataSuccess(orderListBean.getOrderList());
                        }
                    }
                });
    }

    @Override
    public void turnToWaitWork(int orderId) {
        // The shop id is held as a string and parsed to int for the request body, so a non-numeric
        // id makes Integer.parseInt throw NumberFormatException before any request is sent.
        orderListService.turnToWaitWork(new OrderCommitBody(orderId,Integer.parseInt(ShopStore.getInstance().getDefaultShopId()))).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this,false) {
                    @Override
                    public void onNext(Object next) {
                        handleCommitResult((String) next);
                    }

                    @Override
                    public void onStart() {
                        if (OrderListPresenter.this.hasCallback()) {
                            OrderListPresenter.this.getCallback().onShowLoadingDialog();
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError exceptionModel) {
                        OrderListPresenter.this.getCallback().onExceptionDispose(exceptionModel);
                        return true;
                    }

                    public void handleCommitResult(String result) {
                        if (OrderListPresenter.this.hasCallback()) {
                            // The dialog is dismissed before the success callback, which in
                            // ShowAllOrderFragment reloads page 1 and posts a
                            // RefreshOrderCountEvent.
                            OrderListPresenter.this.getCallback().onDismissLoadingDialog();
                            OrderListPresenter.this.getCallback().turnToWaitWorkSuccess();
                        }
                    }
                });
    }

    @Override
    public void finishWorder(int orderId) {
        // Same flow as turnToWaitWork. Only the service call and the success callback differ.
        orderListService.finishWorder(new OrderCommitBody(orderId,Integer.parseInt(ShopStore.getInstance().getDefaultShopId()))).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this,false) {
                    @Override
                    public void onNext(Object next) {
                        handleCommitResult((String) next);
                    }

                    @Override
                    public void onStart() {
                        if (OrderListPresenter.this.hasCallback()) {
                            OrderListPresenter.this.getCallback().onShowLoadingDialog();
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError exceptionModel) {
                        OrderListPresenter.this.getCallback().onExceptionDispose(exceptionModel);
                        return true;
                    }

                    public void handleCommitResult(String result) {
                        if (OrderListPresenter.this.hasCallback()) {
                            OrderListPresenter.this.getCallback().onDismissLoadingDialog();
                            OrderListPresenter.this.getCallback().finishWorderSuccess();
                        }
                    }
                });
    }
}
