/*
 * Manages a shop's services with GET query calls: it lists services filtered by the int
 * isOnShelve, switches a service's shelf state by laborCode, and edits its alias and work fee.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.ServiceItemBean;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Because the writes also travel as GET queries, a null alias or workfee is left out of the
 * request. workfee is sent as text exactly as given.
 */
public interface ServiceManagerService {

    //获取服务管理列表
    @GET("/shop-care/shopkeeper/commodity/service/list/2.1")
    Observable<List<ServiceItemBean>> getServiceList(@Query("shopId") String shopId, @Query("isOnShelve") int isOnShelve);

    //上下架
    @GET("/shop-care/shopkeeper/commodity/service/onOrOffShelve/2.1")
    Observable<String> updateShelveStatus(@Query("shopId") String shopId, @Query("laborCode") String laborCode,
                                           @Query("isOnShelve") int isOnShelve);
    //编辑别名和服务价格
    @GET("/shop-care/shopkeeper/commodity/service/edit/2.1")
    Observable<String> edit(@Query("shopId") String shopId, @Query("laborCode") String laborCode,
                          @Query("alias") String alias, @Query("workfee") String workfee);
}
