/*
 * Posts a PushBody to bind push and emits the server's reply as a String.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.param.PushBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description:推送
 */

public interface PushService {
    @POST("/shop-care/shopkeeper/push/bind/1.0.0")
    Observable<String> bindPush(@Body PushBody request);
}
