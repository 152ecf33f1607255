/*
 * Builds a Retrofit instance for a given timeout on an OkHttp client whose interceptors run in
 * order. HeaderInterceptor adds shared headers, then HostRedirectInterceptor runs with the
 * external params. Then SecurityInterceptor encrypts the request, signs it with a sign query
 * parameter and checks the response. The base URL comes from NetworkClient's ExternalParams, JSON
 * goes through Gson with JsonResponseTypeAdapterFactory, and the Rx call adapter is given
 * Schedulers.io(). create returns any Retrofit service interface, and getApi returns the handshake
 * one.
 */
package com.garvoza.network.rest;

import app.network.ExternalParams;
import app.network.NetworkClient;
import app.network.NetworkConfig;
import app.network.error.NonOfficialVersionException;

import com.garvoza.network.model.CommunicationConfig;
import com.garvoza.network.model.SafeActionBean;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Retrofit 客户端: 公共头部、https 重定向、请求加密、签名与响应验签
 */
public class RestClient {

    public enum Timeout {
        /**
         * The same value is used for the connect, read and write timeouts; e.g. LONG allows 60 s
         * for each of these phases separately, not 60 s in total.
         */
        DEFAULT(15), LONG(60);

        private final int seconds;

        Timeout(int seconds) {
            this.seconds = seconds;
        }
    }

    /**
     * 启动握手
     */
    public interface Api {
        @POST
        Observable<CommunicationConfig> requestSafeInfo(@Url String url, @Body SafeActionBean bean);
    }

    private final Retrofit retrofit;

    public RestClient(Timeout timeout) {
        ExternalParams params = NetworkClient.getInstance().getParams();
        // Application interceptors run in the order they are added, so SecurityInterceptor sees
        // the request after HeaderInterceptor and HostRedirectInterceptor have changed it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeout.seconds, TimeUnit.SECONDS)
                .readTimeout(timeout.seconds, TimeUnit.SECONDS)
                .writeTimeout(timeout.seconds, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HostRedirectInterceptor(params))
                .addInterceptor(new SecurityInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(params.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new JsonResponseTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
                .build();
    }

    /**
     * Each call builds a new proxy for the interface, and all proxies share this client and its
     * interceptors.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public Api getApi() {
        return create(Api.class);
    }

    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // buildHeaders is called again for every request, and header() replaces any value of
            // the same name already on the request, so the shared headers override per-call ones.
            for (Map.Entry<String, String> header : NetworkClient.getInstance().buildHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * 加密请求，以查询参数签名(sign 参数)，并校验响应的 xkcode
     */
    private static class SecurityInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The encrypted request replaces the original before signing, so the signature covers
            // the query as it stands after encryption.
            request = OkHttpUtil.isPost(request) ? RequestEncryptor.encryptPost(request) : RequestEncryptor.encryptGet(request);
            HttpUrl url = request.url();
            Map<String, String> query = new HashMap<>();
            // Only the first value of each name enters the map, because queryParameter returns the
            // first; e.g. a=1&a=2 adds just a=1.
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
            // The sign parameter is added after the map is built, so it is not part of its own
            // input.
            url = url.newBuilder().addQueryParameter("sign", SignUtil.sign(query)).build();
            Response response = chain.proceed(request.newBuilder().url(url).build());

            NetworkConfig config = NetworkConfig.getInstance();
            // The check runs only when NetworkConfig enables it; when the check fails, the
            // response is closed before throwing so that its connection is released.
            if (config.isEnableCheckResponse()
                    && !DigestUtil.verifyResponse(response, config.getAppSignature(), DigestUtil.getKeyFromNative())) {
                response.close();
                throw new NonOfficialVersionException();
            }
            return response;
        }
    }
}
