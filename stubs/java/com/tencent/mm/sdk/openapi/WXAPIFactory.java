// Stand-in for the WeChat open SDK. There is no WeChat app here: registerApp succeeds, and sendReq
// hands the request to nobody and returns false, so no payment is made and no result ever comes back
// ("not paid").
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
