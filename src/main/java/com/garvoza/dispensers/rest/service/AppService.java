/*
 * Asks the server whether an app update exists and emits the parsed UpdateInfo.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.UpdateInfo;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description:升级检查
 */

public interface AppService {

    /**
     * Each String argument goes out as a query value, and a null argument is left out of the
     * query.
     */
    @GET("/care/update/check/3.5")
    Observable<UpdateInfo> getUpdateInfo(@Query("appType") String appType,@Query("os") String os,@Query("version") String version,@Query("userId") String userId);
}
