/*
 * Loads the car models of one group and hands the result to the attached CarModelView. loadModels
 * asks CarSelectListService for the list, applies the shared schedulers, and subscribes with a
 * LoadingSubscriber. A list from onNext goes to getCarModelSuccess and a business error goes to
 * getCarModelFailed. Each callback fires only while a view is attached.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;

public class CarModelPresenter extends CallbackHolder<CarModelView> {
	private CarSelectListService carSelectListService;

	public CarModelPresenter(CarSelectListService carSelectListService) {
		this.carSelectListService = carSelectListService;
	}

	/**
	 * 加载车型
	 */
	public void loadModels(int groupId) {
		carSelectListService.getCarModelList(groupId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new LoadingSubscriber(this, false) {
					@Override
					public void onNext(Object data) {
						// The payload arrives as Object and is cast unchecked to the model list
						// before it is forwarded.
						onModelsLoaded((List<CarModelBean>) data);
					}

					@Override
					public boolean handleBusinessError(RestError restError) {
						// The view may have detached while the request ran, so every callback is
						// guarded by hasCallback.
						if (CarModelPresenter.this.hasCallback()) {
							CarModelPresenter.this.getCallback().getCarModelFailed(restError);
						}
						return true;
					}

					public void onModelsLoaded(List<CarModelBean> data) {
						if (CarModelPresenter.this.hasCallback()) {
							CarModelPresenter.this.getCallback().getCarModelSuccess(data);
						}
					}
				});
	}
}
