package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.response.AccountUserBean;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description:子账号
 */

public interface AccountManagerService {

    /**
     * 获取子账号列表
     */
    @GET("/shop-care/shopkeeper/accountManagement/getAccountList/2.1")
    Observable<List<AccountUserBean>> getAccountList(@Query("shopId") String shopId);

    /**
     * 新增或修改子账号
     */
    @GET("/shop-care/shopkeeper/accountManagement/saveAccount/2.1")
    Observable<String> addOrUpdateAccount(@Query("shopId") String shopId,
                                          @Query("xkEmpId") String xkEmpId,
                                          @Query("name") String name,
                                          @Query("phone") String phone);

    /**
     * 删除子账号
     */
    @GET("/shop-care/shopkeeper/accountManagement/removeAccount/2.1")
    Observable<String> deleteAccount(@Query("shopId") String shopId,
                                     @Query("xkEmpId") String xkEmpId);

}
