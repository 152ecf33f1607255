/*
 * Supports a three-step car picker: brands are listed first, a chosen brand id fetches its model
 * groups, and a chosen group id fetches its models.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.CarGroupBean;
import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.dispensers.rest.response.CarBrandReps;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each method returns an Observable whose request runs on each subscription. The int ids are
 * always sent because they cannot be null.
 */
public interface CarSelectListService {

    //获取品牌列表
    @GET("/shop-care/shopkeeper/purchaseCommodity/getCarBrandList/2.2")
    Observable<List<CarBrandReps>> getCarBrandList();

    //根据品牌ID查询车型组
    @GET("/shop-care/shopkeeper/purchaseCommodity/getCarGroupList/2.2")
    Observable<List<CarGroupBean>> getCarGroupList(@Query("brandId") int brandId);


    //根据车型组ID查询车型
    @GET("/shop-care/shopkeeper/purchaseCommodity/getCarModelList/2.2")
    Observable<List<CarModelBean>> getCarModelList(@Query("groupId") int groupId);

}
