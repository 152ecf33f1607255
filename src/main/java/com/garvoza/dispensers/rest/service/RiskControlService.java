/*
 * Makes risk-control calls: it fetches a list of device model names by date type and level, sends
 * caller-built query pairs, and posts fraud information.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.request.FraudInfoReq;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * uploadAliToken sends each map entry as its own query value. Under Retrofit's QueryMap rules, a
 * null key or value makes the call fail.
 */
public interface RiskControlService {

    /**
     * 请求模拟器机型黑名单
     */
    @GET("/car/risk/blacklist/3.0")
    Observable<List<String>> requestEmulatorModelList(@Query("dateType") String dateType, @Query("level") String level);


    /**
     * 阿里的风控
     */
    @GET("/car/risk/alipaySecure/3.0")
    Observable<Void> uploadAliToken(@QueryMap Map<String, String> params);


    @POST("/car/risk/appWarn/3.0")
    Observable<Void> uploadFraudUserInfo(@Body FraudInfoReq body);


}
