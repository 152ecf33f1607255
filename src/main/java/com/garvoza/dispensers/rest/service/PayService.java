/*
 * Handles recharge payment with GET query requests: pre-pay info by business id, a pay call with
 * amount and pay method, and a result check by order id.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.OrderStatusBean;
import com.garvoza.dispensers.rest.bean.PayResponseBean;
import com.garvoza.dispensers.rest.bean.PrePayBean;

import rx.Observable;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description:充值支付
 */

public interface PayService {

    @GET("/shop-care/owner/recharge/getPrePayInfo/1.2.0")
    Observable<PrePayBean> getPrePayInfo(@Query("businessId") String businessId);

    /**
     * The BigDecimal amount is sent through its toString, so 10.50 goes out as amount=10.50 with
     * its scale kept.
     */
    @GET("/shop-care/owner/recharge/payRecharge/1.2.0")
    Observable<PayResponseBean> pay(@Query("businessId") String businessId,
                                    @Query("amount") BigDecimal amount, @Query("payMethod") int payMethod);

    @GET("/shop-care/owner/recharge/checkPayResult/1.2.0")
    Observable<OrderStatusBean> queryOrderStatus(@Query("orderId") String orderId);
}
