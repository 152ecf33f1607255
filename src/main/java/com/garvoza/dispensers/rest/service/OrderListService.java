/*
 * Handles shop orders: counts per shop, paged lists filtered by an int type, and two POST actions
 * that send an OrderCommitBody and emit the reply as a String.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.param.OrderCommitBody;
import com.garvoza.dispensers.rest.response.OrderCount;
import com.garvoza.dispensers.rest.response.OrderListBean;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderListService {

    @GET("/shop-care/shopkeeper/order/getOrderCount/1.0")
    Observable<OrderCount> requestOrderCount(@Query("shopId") String shopId);

    @GET("/shop-care/shopkeeper/order/getOrderList/2.1")
    Observable<OrderListBean> requestOrderList(@Query("shopId") String shopId, @Query("type") int type,
                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * finishWorder and turnToWaitWork take the same body type, so one OrderCommitBody can feed
     * either action.
     */
    @POST("/shop-care/shopkeeper/order/finishWorder/2.0")
    Observable<String> finishWorder(@Body OrderCommitBody body);

    @POST("/shop-care/shopkeeper/order/turnToWaitWork/2.0")
    Observable<String> turnToWaitWork(@Body OrderCommitBody body);
}
