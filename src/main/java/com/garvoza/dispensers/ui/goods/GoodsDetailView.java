/*
 * Receives GoodsDetailPresenter's detail results, either the loaded model or a business RestError,
 * on the Android main thread.
 */
package com.garvoza.dispensers.ui.goods;

import com.garvoza.dispensers.rest.response.GoodsDetailModel;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface GoodsDetailView extends LoadingCallback {
  void onGoodsDetailLoaded(GoodsDetailModel goodsDetailModel);

  void onGoodsDetailError(RestError restError);
}
