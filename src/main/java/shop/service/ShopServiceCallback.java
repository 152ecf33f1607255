/*
 * Callback a screen implements to receive the results of the shop service presenter's two
 * requests. onError follows a failed service list, and onFailed follows a failed sub-service list.
 */
package shop.service;

import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.bean.ServiceItemModel;

import java.util.List;

public interface ShopServiceCallback {

    void onError(Throwable e);

    void onServicesLoaded(List<ServiceItemModel> list);

    void onSubServicesLoaded(List<ContentServiceModel> list);

    void onFailed();
}
