/*
 * Makes raw GET and POST calls to any address and returns the unparsed ResponseBody.
 */
package com.garvoza.dispensers.rest.service;

import rx.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * description:用于请求H5数据
 */

public interface H5Service {

    /**
     * The empty path leaves the whole address to urlString, so the base URL path plays no part.
     */
    @GET("")
    Observable<ResponseBody> get(@Url String urlString);

    @POST("")
    Observable<ResponseBody> post(@Url String urlString,@Body RequestBody  body);

}
