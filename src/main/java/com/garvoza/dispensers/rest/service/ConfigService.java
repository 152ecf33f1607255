/*
 * Fetches shared configuration as a Config object with a GET that takes no parameters.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.response.Config;

import rx.Observable;

import retrofit2.http.GET;

public interface ConfigService {

    @GET("/shop-care/shopkeeper/shop/index/getCommonInfo/1.0")
    Observable<Config> getConfig();
}
