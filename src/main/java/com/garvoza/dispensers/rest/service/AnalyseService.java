/*
 * Sends event data to an address the caller chooses and emits an Integer parsed from the response.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.analyse.bean.EventReport;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * description:上报数据
 */

public interface AnalyseService {
     /**
      * An empty path leaves the whole address to url, and every call carries the header
      * business_need_encrypt with the value events.
      */
     @POST()
    @Headers("business_need_encrypt:events")
     Observable<Integer> reportEvents(@Url String url, @Body EventReport eventReport);
}
