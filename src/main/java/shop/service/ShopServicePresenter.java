/*
 * Loads a shop's service list, and a service's sub-service list, from a REST client and hands the
 * results to a callback. Each load shows a shared loading dialog, runs the request on the IO
 * scheduler and delivers results on the main thread. The dialog is dismissed on the first result
 * or on an error. The callback may be null, and every delivery checks it. The constructor's
 * context is used only to build the dialog.
 */
package shop.service;

import android.content.Context;

import com.garvoza.dispensers.widget.ScanLoadingDialog;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.bean.ServiceItemModel;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;

import rx.Subscriber;
import scheduler.RxSchedulers;

import java.util.List;

import rx.schedulers.Schedulers;

public class ShopServicePresenter {

    /**
     * Created from the application's REST client in the constructor.
     */
    ShopActivitiesService shopService;

    private ShopServiceCallback callback;
    /**
     * One dialog is shared by both loads, so overlapping loads show and dismiss the same instance.
     */
    ScanLoadingDialog loadingDialog;

    public ShopServicePresenter(Context context, ShopServiceCallback callback) {
        this.callback = callback;
        shopService = DispensersApplication.getInstance().getRestClient().create(ShopActivitiesService.class);
        loadingDialog = new ScanLoadingDialog(context, false);
    }


    /**
     * Shows the dialog before subscribing, so it stays visible while the request runs.
     */
    public void loadServices(String shopId) {
        loadingDialog.show();
        shopService.getServiceList(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Subscriber<List<ServiceItemModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed service list is reported through onError with the exception, unlike
                    // a failed sub-service list, which uses onFailed.
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<ServiceItemModel> list) {
                        handleServices(list);
                    }

                    // Dismisses the dialog before calling back, so it is gone when the screen
                    // updates.
                    private void handleServices(List<ServiceItemModel> list) {
                        loadingDialog.dismiss();
                        if (callback != null) {
                            callback.onServicesLoaded(list);
                        }
                    }
                });
    }


    public void loadSubServices(String shopId, String serviceId) {
        loadingDialog.show();
        shopService.getSubServiceList(shopId, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Subscriber<List<ContentServiceModel>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // No exception is passed on here. The callback only learns through onFailed
                    // that the sub-service request failed.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onNext(List<ContentServiceModel> list) {
                        handleSubServices(list);
                    }

                    private void handleSubServices(List<ContentServiceModel> list) {
                        loadingDialog.dismiss();
                        if (callback != null) {
                            callback.onSubServicesLoaded(list);
                        }
                    }
                });
    }
}
