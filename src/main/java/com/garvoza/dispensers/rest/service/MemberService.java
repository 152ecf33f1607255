/*
 * Looks up members of a shop: details by member id or by phone, then queries for assets, balance
 * records, finished cards and card consumption, each posted as its own request object.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.CardInfosBean;
import com.garvoza.dispensers.rest.bean.CardRecordBean;
import com.garvoza.dispensers.rest.bean.MemberDetailBean;
import com.garvoza.dispensers.rest.request.BalanceRecordReq;
import com.garvoza.dispensers.rest.request.CardRecordReq;
import com.garvoza.dispensers.rest.request.FinishCardReq;
import com.garvoza.dispensers.rest.request.MemberAssetsReq;
import com.garvoza.dispensers.rest.response.BalanceRecordReps;
import com.garvoza.dispensers.rest.response.MemberAssetsReps;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberService {

    /**
     * queryMemberDetail and querylikeMemberPhone both emit MemberDetailBean, so one result handler
     * can serve either lookup.
     */
    @GET("/shop-care/shopMember/queryMemberDetail")
    Observable<MemberDetailBean> queryMemberDetail(@Query("shopId") String shopId, @Query("memberId") String memberId);

    /**
     * The phone is sent under the key userPhone, and a null value removes it from the query.
     */
    @GET("/shop-care/shopMember/querylikeMemberPhone")
    Observable<MemberDetailBean> querylikeMemberPhone(@Query("shopId") String shopId, @Query("userPhone") String userPhone);

    @POST("/shop-care/shopMember/queryMemberAssets")
    Observable<MemberAssetsReps> queryMemberAssets( @Body MemberAssetsReq request);

    @POST("/shop-care/shopMember/balanceConsumeRecord")
    Observable<BalanceRecordReps> balanceConsumeRecord( @Body BalanceRecordReq request);

    /**
     * Unlike the other POST queries here, this one emits a plain list of CardInfosBean and not a
     * wrapper response.
     */
    @POST("/shop-care/shopMember/finishedCard")
    Observable<List<CardInfosBean>> queryFinishedCard( @Body FinishCardReq request);

    @POST("/shop-care/shopMember/cardConsumeRecord")
    Observable<CardRecordBean> cardConsumeRecord( @Body CardRecordReq request);
}
