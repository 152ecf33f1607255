/*
 * Binds a push client id to a user; os is always "android" because nothing changes it.
 */
package com.garvoza.dispensers.rest.param;

/**
 * 推送绑定请求参数: 个推clientId与用户
 */
public class PushBody {
    private String clientId;
    private String userId;
    private String os = "android";

    public PushBody(String clientId, String userId) {
        this.clientId = clientId;
        this.userId = userId;
    }
}
