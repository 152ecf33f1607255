// Stand-in for the Alipay SDK: pay() answers at once, without UI or network, with the result string
// of a payment the user cancelled (resultStatus 6001, "not paid"). Only a test can make the next pay()
// answer another status, e.g. "9000" (paid), through setNextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that the next pay() answers, once. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
