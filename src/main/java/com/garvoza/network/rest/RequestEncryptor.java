/*
 * Rewrites a request according to its business_need_encrypt header: for GET, selected query values
 * are AES-encrypted in place; for POST, the whole body is encrypted and an "encrypt" header is
 * added. Each call builds a one-off instance whose constructor reads the flag and strips the
 * header, so every returned request goes out without it, changed or not. Keys come from
 * OkHttpUtil.encryptParam, so the request needs lat, lng and timestamp headers when encryption
 * actually runs.
 */
package com.garvoza.network.rest;

import android.text.TextUtils;

import app.network.NetworkConfig;
import crypto.HashUtil;

import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/**
 * 请求体加密
 * <p>
 * 1) 对于GET请求 会替换其查询参数(query parameter) ,可以是单一参数值/或多个(使@模式), 或者所有参数值(encrypt_all)
 * 2) 对于POST请求 会替换其请求体(Body)
 * 可以通过Header标识设置参数，目前支持以下几种情况:
 * <p>
 * <i>对单一参数值加密的请求</i><br>
 * business_need_encrypt: mobile
 * <p>
 * <i>对多个Query参数值加密请求，多个参数通过@进行昂连接</i><br>
 * business_need_encrypt: mobile@msgType
 * <p>
 * <i>对所有参数值加密请求</i><br>
 * business_need_encrypt: encrypt_all
 */

final class RequestEncryptor {
    private final String encryptFlag;
    private final Request request;
    /**
     * Filled lazily from an "@"-separated flag on the first parameter check and reused for the
     * rest of the query.
     */
    private List<String> encryptParams;

    private RequestEncryptor(Request request) {
        this.encryptFlag = OkHttpUtil.getHeader(request, "business_need_encrypt");
        this.request = stripEncryptHeader(request);
        this.encryptParams = null;
    }

    private Request stripEncryptHeader(Request request) {
        return request.newBuilder().removeHeader("business_need_encrypt").build();
    }

    static Request encryptGet(Request request) {
        if (OkHttpUtil.isPost(request)) {
            // Each entry point rejects the wrong method with IllegalArgumentException.
            throw new IllegalArgumentException("You can not use POST request");
        }
        return new RequestEncryptor(request).buildEncryptedQueryRequest();
    }

    static Request encryptPost(Request request) {
        if (!OkHttpUtil.isPost(request)) {
            throw new IllegalArgumentException("You can not use GET request");
        }
        return new RequestEncryptor(request).encryptBody();
    }

    private boolean isEncryptEnabled() {
        return !TextUtils.isEmpty(encryptFlag);
    }


    /**
     * 根据加密标识与Key构建请求
     *
     * @return 加密请求
     */
    private Request buildEncryptedQueryRequest() {
        String originRequestUrl = request.url().toString();
        String queryString = OkHttpUtil.getQueryString(originRequestUrl);
        if (TextUtils.isEmpty(queryString)) {
            return request;
        }

        if (!isEncryptEnabled()) {
            return request;
        }

        //重新组织路径避免GET参数尾随
        String resignRequestUrl = originRequestUrl.substring(0, originRequestUrl.indexOf('?')) + "?" + encryptQueryString(queryString);
        return request.newBuilder().url(resignRequestUrl).build();
    }

    private String encryptQueryString(String queryString) {
        String[] queryParams = queryString.split("&");
        StringBuilder queryBuilder = new StringBuilder();
        for (String queryParam : queryParams) {
            String[] pair = queryParam.split("=");
            // Pieces that do not split into exactly a key and a value, such as "a", "a=" or
            // "a=b=c", are copied unchanged.
            if (pair.length != 2) {
                queryBuilder.append("&").append(queryParam);
                continue;
            }
            queryBuilder.append("&").append(pair[0]).append("=");
            if (shouldEncryptParam(pair[0])) {
                // The value is URL-decoded before encryption and the ciphertext URL-encoded again,
                // e.g. flag "mobile" with "mobile=a%20b" encrypts "a b".
                pair[1] = OkHttpUtil.encryptParam(request, OkHttpUtil.urlDecode(pair[1]));
                queryBuilder.append(OkHttpUtil.urlEncode(pair[1]));
            } else {
                queryBuilder.append(pair[1]);
            }
        }
        // Drops the "&" added before the first pair.
        return queryBuilder.substring(1);
    }

    private boolean shouldEncryptParam(String key) {
        // "encrypt_all" matches every key, and a flag containing "@" matches any listed key, e.g.
        // "mobile@msgType". Any other flag must equal the key exactly.
        if ("encrypt_all".equals(encryptFlag)) {
            return true;
        } else if (encryptFlag.contains("@")) {
            if (encryptParams == null) {
                encryptParams = Arrays.asList(encryptFlag.split("@"));
            }
            return encryptParams.contains(key);
        } else {
            return encryptFlag.equals(key);
        }
    }

    private Request encryptBody() {
        // With encryption off globally, the request is still returned without the flag header.
        if (!NetworkConfig.getInstance().isEncrypt()) {
            return request;
        }

        //添加加密参数到头部
        //添加被加密后的参数

        if (!isEncryptEnabled()) {
            return request;
        }
        String originBody = OkHttpUtil.readBodyString(request);
        String resignBody = OkHttpUtil.encryptParam(request, originBody);
        String encryptValue = generateEncryptHeader();

        // The new body is sent as JSON and the method stays POST.
        return request.newBuilder()
                .addHeader("encrypt", encryptValue)
                .post(OkHttpUtil.createRequestBody(resignBody))
                .build();
    }

    private String generateEncryptHeader() {
        // The value is the first 8 characters, upper-cased, of a hash of the current time in
        // milliseconds.
        return HashUtil.hash(String.valueOf(System.currentTimeMillis())).substring(0, 8).toUpperCase();
    }
}
