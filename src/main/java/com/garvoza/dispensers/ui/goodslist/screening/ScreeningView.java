/*
 * Callbacks the presenter uses to give the view the subcategory header and the category
 * properties, each with a failure counterpart; it also carries the loading callbacks of
 * LoadingCallback.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryProperty;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface ScreeningView extends LoadingCallback {

    void getScreenCategorySuccess(Lv2CategoriesReps lv2CategoriesReps);
    void getScreenCategoryFailed(RestError e);

    void getMallCategoryPropertiesSuccess(MallCategoryProperty property);
    void getMallCategoryPropertiesFailed(RestError e);
}
