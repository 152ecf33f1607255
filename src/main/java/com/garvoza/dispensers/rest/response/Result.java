package com.garvoza.dispensers.rest.response;

/**
 * 支付宝支付结果，解析 resultStatus={9000};memo={...};result={...}
 */
public class Result {

    public String resultStatus;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus=")) {
                resultStatus = item.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
    }
}
