/*
 * Turns a failed response envelope into an exception: when "success" is false, the "errCode"
 * string picks the type and "message" becomes its text. Codes 1003, 1004 and 3001 to 3099 give
 * ResultException, other numbers give ApiCodeException with the code, and non-numeric codes give
 * ServiceErrorException. For example, "3050", "3100" and "E1" take those three paths in turn.
 */
package com.garvoza.network.rest;

import app.network.error.ApiCodeException;
import app.network.error.ResultException;
import app.network.error.ServiceErrorException;

import com.google.gson.JsonObject;

public class ResponseChecker {

    private static boolean isSessionError(int errCode) {
        return errCode == 1003 || errCode == 1004 || (errCode > 3000 && errCode < 3100);
    }

    public static void checkResult(JsonObject dataJson) {
        if (!dataJson.get("success").getAsBoolean()) {
            String errMsg = dataJson.get("message").getAsString();
            String errCode = dataJson.get("errCode").getAsString();
            // The catch handles the NumberFormatException from parseInt, turning a non-numeric
            // code into ServiceErrorException.
            try {
                int code = Integer.parseInt(errCode);
                if (isSessionError(code)) {
                    throw new ResultException(errMsg);
                } else {
                    throw new ApiCodeException(errMsg, code);
                }
            } catch (NumberFormatException ex) {
                throw new ServiceErrorException(errMsg, errCode);
            }
        }
    }


}
