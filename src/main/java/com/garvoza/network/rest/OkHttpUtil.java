/*
 * Static helpers for OkHttp requests and responses: JSON bodies, reading request and response
 * bodies as strings, URL encoding and query extraction. They also encrypt parameters with a key
 * that DigestUtil derives from the request's lat, lng and timestamp headers.
 */
package com.garvoza.network.rest;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttpClient工具类
 */
final class OkHttpUtil {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * Utf-8编码的JSON类型的Body
     */
    static ResponseBody createResponseBody(String text) {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android, matching
        // the declared media type.
        return ResponseBody.create(JSON_MEDIA_TYPE, text.getBytes());
    }

    /**
     * Utf-8编码的JSON类型的RequestBody
     */
    static RequestBody createRequestBody(String text) {
        return RequestBody.create(JSON_MEDIA_TYPE, text.getBytes());
    }

    static String readBody(Response response) throws IOException {
        final BufferedSource source = response.body().source();
        // Buffers the whole body, then reads a clone of the buffer, so the body stays unread for
        // whoever consumes the response next.
        source.request(Long.MAX_VALUE);
        return source.buffer().clone().readUtf8();
    }

    /**
     * 获取指定Header中的标识
     *
     * @param request 原始请求
     * @return 请求中指定Header的值
     */
    static String getHeader(Request request, String key) {
        return request.header(key);
    }


    /**
     * 加密参数
     *
     * @param request 原始请求
     * @param text    参数
     * @return 加密后的参数
     */
    static String encryptParam(Request request, String text) {
        return DigestUtil.encryptWithKeyCheck(buildSecretKey(request), text);
    }

    private static String buildSecretKey(Request request) {
        String lat = getHeader(request, "lat");
        String lng = getHeader(request, "lng");
        // A missing or non-numeric timestamp header throws NumberFormatException here, which
        // propagates out of encryptParam and decryptParamWithKey.
        long timestamp = Long.parseLong(getHeader(request, "timestamp"));
        return DigestUtil.buildDerivedKey(timestamp, lat, lng);
    }

    static String decryptParamWithKey(Request request, String text) {
        return DigestUtil.decryptQuietly(buildSecretKey(request), text);
    }


    static boolean isPost(Request request) {
        return request.method().equals("POST");
    }

    static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On UnsupportedEncodingException the input is returned unchanged.
            return value;
        }
    }

    static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    static String getQueryString(String url) {
        return !TextUtils.isEmpty(url) && url.contains("?") ? url.substring(url.indexOf("?") + 1, url.length()) : "";
    }

    static String readBodyString(Request request) {
        String originBody = "";
        try {
            if (request.body() != null) {
                final Buffer requestBuffer = new Buffer();
                // A write failure is swallowed and an empty string returned, the same result as a
                // request without a body.
                request.body().writeTo(requestBuffer);
                originBody = requestBuffer.readUtf8();
            }
        } catch (final IOException e) {
        }
        return originBody;
    }
}
