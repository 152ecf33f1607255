/*
 * Login needs two calls: getMsgCode asks the server for a code for a phone number, and login posts
 * a LoginReq and emits a UserToken.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.LoginReq;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.response.UserToken;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    /**
     * A null phone drops the query value entirely.
     */
    @GET("/shop-care/shopkeeper/login/getCode/1.0")
    Observable<MsgCode> getMsgCode(@Query("phone") String phone);

    @POST("/shop-care/shopkeeper/login/login/1.0")
    Observable<UserToken> login(@Body LoginReq request);
}
