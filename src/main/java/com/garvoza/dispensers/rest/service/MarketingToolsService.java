/*
 * Provides marketing tools for a shop: it loads the tools home content and the share image data by
 * shop id, and posts a new shop header.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.ToolMainContentBean;
import com.garvoza.dispensers.rest.bean.WxShareImgModel;
import com.garvoza.dispensers.rest.request.UpdateHeaderReq;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MarketingToolsService {

    /**
     * Emits the response parsed as a plain String rather than as a structured object.
     */
    @POST("/shop-care/shopActivity/updateShopHeadUrl")
    Observable<String> updateHeader(@Body UpdateHeaderReq body);

    @GET("/shop-care/shop/marketing/picture/1.0")
    Observable<WxShareImgModel> getWxShareData(@Query("shopId") String shopId);

    @GET("/shop-care/shop/marketing/index/2.5")
    Observable<ToolMainContentBean> getMainTools(@Query("shopId") String shopId);
}
