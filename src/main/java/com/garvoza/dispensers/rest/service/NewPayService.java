/*
 * Makes three order-payment calls: pre-pay order info by order, user, source and order type;
 * payment details from a posted PayInfoReq; and pay status by order, source and order type.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.NewPayStatusRes;
import com.garvoza.dispensers.rest.bean.NewPrePayBean;
import com.garvoza.dispensers.rest.bean.PayInfoReq;
import com.garvoza.dispensers.rest.bean.PayInfoRes;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:新的支付接口
 */

public interface NewPayService {

    @GET("/car/trade/order/pre/pay")
    Observable<NewPrePayBean> requestOrderInfo(@Query("orderId") String orderId, @Query("userId") String userId, @Query("source") int source,@Query("orderType") int orderType);

    @POST("/car/trade/order/pay")
    Observable<PayInfoRes> requestPayInfo(@Body PayInfoReq request);

    /**
     * Unlike requestOrderInfo, this call sends no userId. source and orderType are ints and so are
     * always sent.
     */
    @GET("/car/trade/order/pay/status")
    Observable<NewPayStatusRes> requestOrderStatus(@Query("orderId") String orderId, @Query("source") int source,@Query("orderType") int orderType);
}
