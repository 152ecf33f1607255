/*
 * Manages purchase orders for a business: paged lists by status, the details of one order, closing
 * an order, and confirming goods into storage with a posted request.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.PurchaseOrder;
import com.garvoza.dispensers.rest.request.ConfirmStorageInReq;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PurchaseOrderService {

    @GET("/shop-care/owner/purchase/list/1.2.0")
    Observable<List<PurchaseOrder>> getBuyOrderList(@Query("businessId") String businessId, @Query("status") int status, @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * The Java parameter is named orderId, but its value goes out under the key orderCode.
     */
    @GET("/shop-care/owner/purchase/detail/1.2.0")
    Observable<PurchaseOrder> getBuyOrderDetail(@Query("orderCode") String orderId);

    /**
     * Emits a Boolean parsed from the response, even though the request is a GET.
     */
    @GET("/shop-care/owner/purchase/order/close/1.1.0")
    Observable<Boolean> cancelBuyOrder(@Query("orderId") String orderId);

    @POST("/shop-care/owner/purchase/storageIn/2.0")
    Observable<String> confirmStorageIn(@Body ConfirmStorageInReq request);
}
