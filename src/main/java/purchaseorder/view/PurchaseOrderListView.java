/*
 * Callbacks that PurchaseOrderListPresenter calls with each page of orders and with the results of
 * cancel and confirm. Failures carry a RestError, except for cancel, which carries a message
 * string.
 */
package purchaseorder.view;

import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.network.model.RestError;
import loading.callback.LoadingCallback;

import java.util.List;

public interface PurchaseOrderListView extends LoadingCallback{

    void getOrderListSuccess(List<PurchaseOrder> orders);

    void getOrderListFailed(RestError error);

    void cancelOrderSuccess();

    void cancelOrderFailed(String msg);

    void confirmOrderSuccess();

    void confirmOrderFail(RestError error);
}
