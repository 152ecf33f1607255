/*
 * Immutable request body reporting a suspected fraud case for an order: the caller supplies the
 * order id, the judging mode and the list of evidence entries, while the constructor fills in the
 * user id and device id itself from the current session and the application.
 */
package com.garvoza.dispensers.rest.request;

import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.EmulatorPolicy;

import user.session.UserSession;

import device.AppInfo;

import java.util.List;

/**
 * 作弊用户上传信息
 */
public class FraudInfoReq {
    /** 只分析服务器 */
    public static final int SERVER_JUDGE = 1;

    /** 只分析阿里云 */
    public static final int ALIBABA_JUDGE = 2;

    /** 分析阿里云和服务器 */
    public static final int ALL_JUDGE = 3;

    private final int orderId;
    private final String deviceId;
    private final String userId;

    /**
     * 参考{@link FraudInfoReq#ALL_JUDGE}
     */
    private final int status;

    private final List<EmulatorPolicy> errors;

    public FraudInfoReq(int orderId, int status, List<EmulatorPolicy> errorList) {
        this.orderId = orderId;
        this.status = status;
        // User and device ids are read once, at construction, so a request keeps the ids of that
        // moment even if the session changes before it is sent.
        userId = UserSession.getInstance().getUserId();
        deviceId = AppInfo.getDeviceId(DispensersApplication.getInstance());
        errors = errorList;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public List<EmulatorPolicy> getErrors() {
        return errors;
    }
}
