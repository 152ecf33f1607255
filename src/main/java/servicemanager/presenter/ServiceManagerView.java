/*
 * Callbacks for ServiceManagerPresenter: the service list split into wash and other items, a
 * RestError when loading or editing fails, and a success call for each shelve change and each
 * edit.
 */
package servicemanager.presenter;

import com.garvoza.dispensers.rest.bean.ServiceItemBean;
import com.garvoza.network.model.RestError;
import loading.callback.LoadingCallback;

import java.util.List;

public interface ServiceManagerView extends LoadingCallback {

    void getDataSuccess(List<ServiceItemBean> washItems, List<ServiceItemBean> plannerItems);

    void getDataFailed(RestError error);

    void updateOfflineSuccess();

    void updateOnlineSuccess();

    void getEditDataSuccess();
}
