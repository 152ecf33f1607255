/*
 * Loads the car groups for a brand and hands the result to the attached CarGroupView. loadGroups
 * asks CarSelectListService for the list, applies the shared schedulers, and subscribes with a
 * LoadingSubscriber. A list from onNext goes to getCarGroupSuccess and a business error goes to
 * getCarGroupFailed. Each callback fires only if a view is still attached.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.CarGroupBean;
import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;

public class CarGroupPresenter extends CallbackHolder<CarGroupView> {
	private CarSelectListService carSelectListService;

	public CarGroupPresenter(CarSelectListService carSelectListService) {
		this.carSelectListService = carSelectListService;
	}

	/**
	 * 加载群组
	 */
	public void loadGroups(int brandId) {
		carSelectListService.getCarGroupList(brandId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new LoadingSubscriber(this, false) {
					@Override
					public void onNext(Object data) {
						// The payload arrives as Object and is cast unchecked to the group list
						// before it is forwarded.
						onGroupsLoaded((List<CarGroupBean>) data);
					}

					@Override
					public boolean handleBusinessError(RestError restError) {
						// The view may have detached while the request ran, so every callback is
						// guarded by hasCallback.
						if (CarGroupPresenter.this.hasCallback()) {
							CarGroupPresenter.this.getCallback().getCarGroupFailed(restError);
						}
						return true;
					}

					public void onGroupsLoaded(List<CarGroupBean> data) {
						if (CarGroupPresenter.this.hasCallback()) {
							CarGroupPresenter.this.getCallback().getCarGroupSuccess(data);
						}
					}
				});
	}
}
