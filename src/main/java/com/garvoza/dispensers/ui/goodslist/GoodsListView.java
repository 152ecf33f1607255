/*
 * Callbacks the presenter uses to hand a loaded page of commodities, or a business error, to the
 * screen.
 */
package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

public interface GoodsListView extends LoadingCallback {
	/**
	 * commodityList can be null when the response carries no data.
	 */
	public void showGoods(List<Commodity> commodityList);
	public void showError(RestError error);
}
