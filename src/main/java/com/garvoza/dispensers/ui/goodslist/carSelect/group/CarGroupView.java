/*
 * Callback contract for the car group screen, on top of LoadingCallback: it receives either the
 * loaded CarGroupBean list or the RestError of a failed request.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import com.garvoza.dispensers.rest.bean.CarGroupBean;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

public interface CarGroupView extends LoadingCallback {

	/**
	 * 请求车群组成功
	 */
	void getCarGroupSuccess(List<CarGroupBean> carGroupAdapters);

	/**
	 * 请求车群组失败
	 */
	void getCarGroupFailed(RestError error);
}
