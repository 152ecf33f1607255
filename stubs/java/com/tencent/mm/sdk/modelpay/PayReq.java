// Stand-in for the WeChat open SDK: the pay request the app fills in and hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
