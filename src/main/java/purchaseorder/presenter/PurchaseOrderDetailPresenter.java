/*
 * Drives a purchase order detail screen: it fetches one order, cancels it, or confirms its
 * storage-in through PurchaseOrderService, and reports each outcome to the attached
 * PurchaseOrderDetailView. Every request is passed through RxSchedulers.ioToMain() and subscribed
 * with an anonymous LoadingSubscriber. Its onNext hands the value to a helper, and its
 * handleBusinessError turns the RestError into a view call. The presenter keeps no state besides
 * the service, and which view receives results is managed by the CallbackHolder it extends.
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
import purchaseorder.view.PurchaseOrderDetailView;

public class PurchaseOrderDetailPresenter extends CallbackHolder<PurchaseOrderDetailView> {

    /**
     * Supplied once through the constructor, by the factory in this package, and used by all three
     * requests.
     */
    private PurchaseOrderService purchaseOrderService;

    public PurchaseOrderDetailPresenter(PurchaseOrderService purchaseOrderService) {
        this.purchaseOrderService = purchaseOrderService;
    }

    /**
     * Loads the order with the given id. The subscriber is built with a second argument of false,
     * unlike the cancel and confirm calls, which use the one-argument LoadingSubscriber
     * constructor.
     */
    public void loadDetail(String orderId){
        purchaseOrderService.getBuyOrderDetail(orderId)
                .compose(RxSchedulers.<PurchaseOrder>ioToMain())
                .subscribe(new LoadingSubscriber<PurchaseOrder>(this, false) {
                    @Override
                    public void onNext(PurchaseOrder purchaseOrder) {
                        onDetailLoaded(purchaseOrder);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        // A business error is passed to showLoadFailed as the raw RestError, and
                        // returning true reports it as handled here.
                        getCallback().showLoadFailed(restError);
                        return true;
                    }

                    public void onDetailLoaded(PurchaseOrder purchaseOrder) {
                        // The result is dropped when hasCallback() is false, so a response that
                        // arrives with no view attached calls nothing on it.
                        if(hasCallback()) {
                            getCallback().showOrderDetail(purchaseOrder);
                        }
                    }
                });
    }

    /**
     * Asks the server to cancel the order and gets a Boolean back. A false answer and a business
     * error both end in showCancelFailed, each with its own fixed message string.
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
                                getCallback().showCancelFailed("服务器开小差了。。");
                            return true;
                        }

                        public void onCancelResult(Boolean result) {
                            if(hasCallback()) {
                                // true leads to showCancelSuccess and false to showCancelFailed.
                                // The Boolean is unboxed here, so a null value would throw a
                                // NullPointerException.
                                if(result)
                                    getCallback().showCancelSuccess();
                                else
                                    getCallback().showCancelFailed("取消订单失败");
                            }
                        }
                    });

    }

    /**
     * Confirms storage-in of the order for ShopStore's default shop id, which is read when this
     * method is called. The String the service returns is not inspected, so any value counts as
     * success.
     */
    public void confirmOrder(String orderId){
        purchaseOrderService.confirmStorageIn(new ConfirmStorageInReq(ShopStore.getInstance().getDefaultShopId(), orderId))
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        onConfirmResult(s);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        if(hasCallback())
                            getCallback().showConfirmFailed(restError);
                        return true;
                    }

                    public void onConfirmResult(String result) {
                        if(hasCallback()) {
                            getCallback().showConfirmSuccess();
                        }
                    }
                });
    }
}
