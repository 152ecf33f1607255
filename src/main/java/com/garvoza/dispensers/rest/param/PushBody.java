package com.garvoza.dispensers.rest.param;

/**
 * 推送绑定请求参数，树内无调用方，字段未知
 */
public class PushBody {
}
