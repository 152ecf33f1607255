/*
 * Callback contract for the car model screen, on top of LoadingCallback: it receives either the
 * loaded CarModelBean list or the RestError of a failed request.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

public interface CarModelView extends LoadingCallback {

	/**
	 * 请求车型成功
	 */
	void getCarModelSuccess(List<CarModelBean> carGroupAdapters);

	/**
	 * 请求车型失败
	 */
	void getCarModelFailed(RestError error);
}
