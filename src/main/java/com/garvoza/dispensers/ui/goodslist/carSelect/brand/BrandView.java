/*
 * Callback contract for a brand-list screen, on top of LoadingCallback: it receives either the
 * loaded CarBrandBean list or the RestError of a failed request.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import com.garvoza.dispensers.rest.bean.CarBrandBean;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

public interface BrandView extends LoadingCallback {
	/**
	 * 请求车品牌成功
	 */
	void getCarBrandSuccess(List<CarBrandBean> brandAdapters);


	/**
	 * 请求车品牌失败
	 */
	void getCarBrandFailed(RestError error);

}
