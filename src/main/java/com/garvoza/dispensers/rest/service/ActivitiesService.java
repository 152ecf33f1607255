package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.ActivityBean;
import com.garvoza.dispensers.rest.bean.ActivityDetailBean;
import com.garvoza.dispensers.rest.request.AttendActivityReq;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:活动接口
 */

public interface ActivitiesService {

    /**
     * 分页获取活动列表数据
     */
    @GET("/shop-care/trade/shop/getActivity/2.4")
    Observable<List<ActivityBean>> getActivities(@Query("shopId") String shopId,
                                                 @Query("type")int type, @Query("pageNumber") int pageNumber,
                                                 @Query("pageSize") int pageSize);
    /**
     * 请求活动详情页
     */
    @GET("/shop-care/trade/shop/getActivityDetail/2.4")
    Observable<ActivityDetailBean> getActivityDetail(@Query("shopId") String shopId,
                                                     @Query("activityId") int activityId);

    /**
     * 请求兑换码跳转地址
     */
    @GET("/shop-care/trade/shop/getExchangeCodeUrl/2.4")
    Observable<String> getExchangeCodeUrl();

    /**
     * 参加活动
     */
    @POST("/shop-care/trade/shop/attendActivity/2.4")
    Observable<Boolean> attendActivity(@Body AttendActivityReq request);


}
