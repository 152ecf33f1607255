/*
 * Manages recharge discounts for a shop: it lists them by shop id, saves a new or changed one, and
 * deletes one. Each write posts its own request type.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.request.RechargeDiscountsDeleteReq;
import com.garvoza.dispensers.rest.request.RechargeDiscountsSaveReq;
import com.garvoza.dispensers.rest.response.RechargeDiscountsListReps;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:充值优惠service
 */

public interface RechargeDiscountsService {

    @GET("/shop-care/shop/topup/commodity/root")
    Observable<RechargeDiscountsListReps> getList(@Query("shopId") String shopId);

    /**
     * Both write calls emit the server's reply as a String.
     */
    @POST("/shop-care/shop/topup/commodity/save_or_update")
    Observable<String> saveOrUpdate(@Body RechargeDiscountsSaveReq request);

    @POST("/shop-care/shop/topup/commodity/delete")
    Observable<String> delete(@Body RechargeDiscountsDeleteReq request);

}
