/*
 * Drives a paged purchase order list, plus cancel and storage-in confirmation for single orders,
 * by calling PurchaseOrderService and reporting to a PurchaseOrderListView. The public fields
 * page, loading and hasMore are shared paging state that the caller reads to decide whether to ask
 * for more. reset() rewinds this state, and each loadOrders call requests the next page of 10. A
 * failed page request rolls page back so the same page is asked for again, while cancel and
 * confirm leave paging state alone.
 */
package purchaseorder.presenter;

import app.shop.ShopStore;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.dispensers.rest.request.ConfirmStorageInReq;
import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import com.garvoza.network.model.RestError;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;
import purchaseorder.view.PurchaseOrderListView;

import java.util.List;

public class PurchaseOrderListPresenter extends CallbackHolder<PurchaseOrderListView> {

    /**
     * Number of the last page requested. It is 0 after construction or reset(), so the first
     * loadOrders asks for page 1.
     */
    public int page;
    /**
     * true from the start of loadOrders until its result or a business error comes back.
     */
    public boolean loading;
    /**
     * Set only when a page arrives while a view is attached; reset() does not clear it.
     */
    public boolean hasMore;

    private PurchaseOrderService purchaseOrderService;

    public PurchaseOrderListPresenter(PurchaseOrderService purchaseOrderService) {
        this.purchaseOrderService = purchaseOrderService;
    }

    /**
     * Call this before loading the list from the start, for example with a different type. Without
     * it, page keeps counting on from the last request.
     */
    public void reset(){
        page = 0;
        loading = false;
    }

    public void loadOrders(int type) {
        // page is raised before the request, so after reset the calls go out with pages 1, 2, 3
        // and so on.
        page++;
        loading = true;
        purchaseOrderService.getBuyOrderList(ShopStore.getInstance().getDefaultShopId(), type, page, 10)
                .compose(RxSchedulers.<List<PurchaseOrder>>ioToMain())
                .subscribe(new LoadingSubscriber<List<PurchaseOrder>>(this, false) {
                    @Override
                    public void onNext(List<PurchaseOrder> orders) {
                        onOrdersLoaded(orders);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        // Undoes the increment so the next loadOrders retries the same page; a
                        // failure on page 3 leaves page at 2.
                        page--;
                        loading = false;
                        if(hasCallback())
                            getCallback().getOrderListFailed(restError);
                        return true;
                    }

                    public void onOrdersLoaded(List<PurchaseOrder> orders) {
                        loading = false;
                        if(hasCallback()) {
                            // A full page of 10 sets true, while 7 orders or a null list sets
                            // false. If the total is an exact multiple of 10, hasMore stays true
                            // until a later page comes back short.
                            hasMore = orders != null && orders.size() >= 10;
                            getCallback().getOrderListSuccess(orders);
                        }
                    }
                });
    }

    /**
     * Same flow as the detail presenter's cancel, reporting through cancelOrderSuccess or
     * cancelOrderFailed. A Boolean false and a business error both end in cancelOrderFailed, with
     * different fixed messages.
     */
    public void cancelOrder(String orderId) {
        purchaseOrderService.cancelBuyOrder(orderId)
                .compose(RxSchedulers.<Boolean>ioToMain())
                .subscribe(new LoadingSubscriber<Boolean>(this) {
                    @Override
                    public void onNext(Boolean res) {
                        onCancelResult(res);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        if(hasCallback())
                            getCallback().cancelOrderFailed("服务器开小差了。。");
                        return true;
                    }

                    public void onCancelResult(Boolean result) {
                        if(hasCallback()) {
                            if(result)
                                getCallback().cancelOrderSuccess();
                            else
                                getCallback().cancelOrderFailed("取消订单失败");
                        }
                    }
                });
    }

    /**
     * Confirms storage-in using the default shop id read at call time. Any returned String counts
     * as success.
     */
    public void confirmOrder(String orderId) {
        purchaseOrderService.confirmStorageIn(new ConfirmStorageInReq(ShopStore.getInstance().getDefaultShopId(), orderId))
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String res) {
                        onConfirmResult(res);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        if(hasCallback())
                            getCallback().confirmOrderFail(restError);
                        return true;
                    }

                    public void onConfirmResult(String result) {
                        if(hasCallback()) {
                            getCallback().confirmOrderSuccess();
                        }
                    }
                });
    }
}
