/*
 * Callbacks that PurchaseOrderDetailPresenter calls after its load, cancel and confirm requests.
 * Load and confirm failures pass the RestError, while cancel failures pass only a message string.
 */
package purchaseorder.view;

import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.network.model.RestError;
import loading.callback.LoadingCallback;

public interface PurchaseOrderDetailView extends LoadingCallback {

    void showOrderDetail(PurchaseOrder purchaseOrder);

    void showLoadFailed(RestError error);

    void showConfirmFailed(RestError error);

    void showCancelFailed(String msg);

    void showCancelSuccess();

    void showConfirmSuccess();
}
