/*
 * Loads the home screen's data in three separate requests: main content by phone, user and shop; a
 * list of common items by shop and phone; and guide info by shop.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.rest.response.MainContentBean;
import com.garvoza.dispensers.rest.response.MainGuideInfoBean;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainService {

    /**
     * Query keys come from the annotations, not from the argument order. This method takes phone
     * before shopId, while requestMainCommonItem takes shopId before phone, so pass values in the
     * order each method expects.
     */
    @GET("/shop-care/shopkeeper/shop/index/2.1")
    Observable<MainContentBean> requestMainContentBean(@Query("phone") String phone,@Query("userId") String userId,@Query("shopId")String shopId);

    @GET("/shop-care/shopkeeper/biz/getIndexBizData/1.0")
    Observable<List<MainCommonItemBean>> requestMainCommonItem(@Query("shopId") String shopId,@Query("phone") String phone);

    @GET("/shop-care/newAccount/guide/2.0")
    Observable<MainGuideInfoBean> requestMainGuideInfo(@Query("shopId") String shopId);
}
