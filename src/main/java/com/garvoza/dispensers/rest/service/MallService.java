/*
 * Backs the purchasing mall: categories and paged hot-sale goods for a shop, goods details by
 * seller and commodity code, adding to the shopping cart, and fetching jump links.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.MallJumpUrl;
import com.garvoza.dispensers.rest.param.AddToShoppingCartBody;
import com.garvoza.dispensers.rest.response.GoodsDetailModel;
import com.garvoza.dispensers.rest.response.HotSaleBean;
import com.garvoza.dispensers.rest.response.MallListBean;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MallService {

    @GET("/shop-care/purchase/homePage/getCategories")
    Observable<MallListBean> requestMallList(@Query("shopId") String shopId);

    /**
     * page and pageSize are sent as decimal text. For example, page 2 with pageSize 20 gives
     * page=2&pageSize=20.
     */
    @GET("/shop-care/purchase/shopping/getHotSaleCommodities")
    Observable<HotSaleBean> requestMallHotSale(@Query("shopId")String shopId, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/shop-care/purchase/shopping/addToShoppingCart")
    Observable<String> addToShoppingCart(@Body AddToShoppingCartBody body);


    /**
     * The code argument is sent under the key commodityCode. sellerId is an int and so is always
     * present.
     */
    @GET("/shop-care/shopkeeper/purchaseCommodity/getDetailByCodeAndShopId/2.2")
    Observable<GoodsDetailModel> getGoodsDetail(@Query("shopId") String shopId, @Query("sellerId") int sellerId, @Query("commodityCode") String code);

    /**
     * 获取商城的跳转链接地址
     */
    @GET("/shop-care/purchase/shopping/queryMallJumpUrls")
    Observable<MallJumpUrl> requestJumpUrls();
}
