/*
 * Gson fills these private fields when the reply of RestClient.Api.requestSafeInfo is parsed,
 * because the class has no setters or constructor.
 */
package com.garvoza.network.model;

/**
 * 启动握手返回的通信配置
 */
public class CommunicationConfig {
    //用启动密钥加密的签名密钥
    private String signKey;
    //是否启用 https
    private boolean security;
    //是否加密请求体
    private boolean encrypt;

    public String getSignKey() {
        return signKey;
    }

    public boolean isSecurity() {
        return security;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
