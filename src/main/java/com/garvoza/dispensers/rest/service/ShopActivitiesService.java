/*
 * Makes shop activity and goods calls: level-one service categories for a shop, the goods under
 * one category code, saving a goods item, replacing an old card, a verification code by phone,
 * saving card data, switching online state, and listing activity cards.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.bean.ServiceItemModel;
import com.garvoza.dispensers.rest.param.AddSkuBody;
import com.garvoza.dispensers.rest.param.ReplaceCardBody;
import com.garvoza.dispensers.rest.param.SaveCardBody;
import com.garvoza.dispensers.rest.request.OnOrOfflineReq;
import com.garvoza.dispensers.rest.request.ShopActivityListReq;
import com.garvoza.dispensers.rest.response.ShopActivityCardResp;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:门店活动及商品接口
 */

public interface ShopActivitiesService {

    @GET("/shop-care/shop/commodity/lv1CategoryList/1.0")
    Observable<List<ServiceItemModel>> getServiceList(@Query("shopId") String shopId);

    /**
     * Both query values are strings, and a null code drops lv1CategoryCode from the request.
     */
    @GET("/shop-care/shop/commodity/list/1.0")
    Observable<List<ContentServiceModel>> getSubServiceList(@Query("shopId") String shopId, @Query("lv1CategoryCode") String lv1CategoryCode);

    /**
     * saveSku emits the saved item as a ContentServiceModel, the same type that getSubServiceList
     * lists.
     */
    @POST("/shop-care/shop/commodity/save/1.0")
    Observable<ContentServiceModel> saveSku(@Body AddSkuBody body);

    /**
     * This call's reply comes back as a String, while saveCard emits a Boolean and getList emits a
     * ShopActivityCardResp wrapper.
     */
    @POST("/shop-care/shopActivity/userReplaceOldCard")
    Observable<String> replaceOldCard(@Body ReplaceCardBody body);

    /**
     * 获取验证码
     */
    @GET("/shop-care/shopActivity/getVerificationCode")
    Observable<String> getVerificationCode( @Query("userPhone") String phone);

    /**
     * 保存修改办卡
     */
    @POST("/shop-care/shopActivity/save")
    Observable<Boolean> saveCard(@Body SaveCardBody request);

    /**
     * 上线或者下线
     */
    @POST("/shop-care/shopActivity/OnOrOffline")
    Observable<String> onOrOffline( @Body OnOrOfflineReq request);

    /**
     * 查看卡片列表
     */
    @POST("/shop-care/shopActivity/getList")
    Observable<ShopActivityCardResp> getList(@Body ShopActivityListReq request);
}
