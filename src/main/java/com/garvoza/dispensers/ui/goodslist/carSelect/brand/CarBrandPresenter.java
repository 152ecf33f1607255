/*
 * Loads brands for BrandView. The service call runs on the io scheduler and results come back on
 * the main thread. Each response group's brand list is joined in order into one flat list.
 * Business errors go to getCarBrandFailed. Both paths do nothing when no view is attached.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.CarBrandBean;
import com.garvoza.dispensers.rest.response.CarBrandReps;
import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.network.model.RestError;

import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

public class CarBrandPresenter extends CallbackHolder<BrandView> {

    private CarSelectListService carSelectListService;

    public CarBrandPresenter(CarSelectListService carSelectListService) {
        this.carSelectListService = carSelectListService;
    }

    // 加载品牌列表，把各分组的品牌合并成一个列表回调给页面
    public void loadCarBrands() {
        carSelectListService.getCarBrandList()
                .compose(RxSchedulers.<List<CarBrandReps>>ioToMain())
                .subscribe(new LoadingSubscriber<List<CarBrandReps>>(this, false) {
                    @Override
                    public void onNext(List<CarBrandReps> list) {
                        // Runs on the main thread because of ioToMain, so the view callbacks can
                        // update the UI directly.
                        handleCarBrands(list);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        if (hasCallback()) {
                            getCallback().getCarBrandFailed(error);
                        }
                        return true;
                    }

                    public void handleCarBrands(List<CarBrandReps> list) {

                        // The flat list is only built when a view is attached to receive it.
                        if (hasCallback()) {
                            List<CarBrandBean> brands = new ArrayList<>();
                            // Group order and the order inside each group are kept. Example:
                            // groups [A1,A2] and [B1] become [A1,A2,B1]. The adapter's letter
                            // headers rely on this order.
                            for (CarBrandReps reps : list) {
                                brands.addAll(reps.getCarBrandList());
                            }
                            getCallback().getCarBrandSuccess(brands);
                        }
                    }
                });
    }
}
