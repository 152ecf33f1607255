/*
 * Supports a goods list: a level-one category id yields its level-two categories, and request
 * objects fetch the properties of one category and the goods matching chosen conditions.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.request.MallCategoryPropertiesReq;
import com.garvoza.dispensers.rest.request.MallCommoditiesReq;
import com.garvoza.dispensers.rest.response.GoodsListCommodities;
import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryProperty;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both POST methods turn their request object into the body through the configured converter. The
 * GET sends lv1Id as a query value, and because it is an int it is always present.
 */
public interface GoodsListService {

    //根据一级商品分类获取二级商品分类列表
    @GET("/shop-care/shopkeeper/purchaseCommodity/getMallLv2CategoriesByLv1/2.2")
    Observable<Lv2CategoriesReps> getMallLv2CategoriesByLv1(@Query("lv1Id") int lv1Id);

    //获取特定分类的属性列表
    @POST("/shop-care/shopkeeper/purchaseCommodity/getMallCategoryProperties/2.2")
    Observable<MallCategoryProperty> getMallCategoryProperties(@Body MallCategoryPropertiesReq request);

    //按条件获取商品列表
    @POST("/shop-care/shopkeeper/purchaseCommodity/getMallCommodities/2.2")
    Observable<GoodsListCommodities> getMallCommodities(@Body MallCommoditiesReq request);

}
