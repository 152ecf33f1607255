/*
 * Callbacks MallListPresenter sends its view: the category result after a reload, and each
 * hot-sale page with lastIndex, the index of its first new row.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import com.garvoza.dispensers.rest.response.HotSaleBean;
import com.garvoza.dispensers.rest.response.MallListBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface MallListView extends LoadingCallback {
    void onGetCategoriesSuccess(MallListBean mallListBean);
    void onGetCategoriesFailed(RestError restError);
    void onGetCommoditySuccess(HotSaleBean hotSaleBean,int lastIndex);
    void onGetCommodityFailed(RestError restError);
}
