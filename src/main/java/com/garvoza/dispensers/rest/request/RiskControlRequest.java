/*
 * Singleton that owns the risk-control REST service and reports emulator use. getInstance returns
 * one eagerly created instance whose constructor builds the service from the application's rest
 * client, and uploadUseEmulatorInfo wraps the device model in a FraudInfoReq and sends it through
 * that service.
 */
package com.garvoza.dispensers.rest.request;

import android.os.Build;

import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.EmulatorPolicy;
import com.garvoza.dispensers.rest.service.RiskControlService;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 风控请求
 */
public class RiskControlRequest {
    /**
     * Created when the class is first loaded, so the application instance and its rest client must
     * already exist by then.
     */
    private static RiskControlRequest sRequest = new RiskControlRequest();

    private RiskControlService mRiskControlService;

    private RiskControlRequest() {
        mRiskControlService = DispensersApplication.getInstance().getRestClient().create(RiskControlService.class);
    }

    public static RiskControlRequest getInstance() {
        return sRequest;
    }

    public RiskControlService getRiskControlService() {
        return mRiskControlService;
    }

    /**
     * 上传使用模拟器信息
     *
     * @param orderId 订单ID
     * @param status 状态：{@link FraudInfoReq#ALL_JUDGE}
     */
    public void uploadUseEmulatorInfo(int orderId, int status) {
        List<EmulatorPolicy> policeList = new ArrayList<>();
        policeList.add(new EmulatorPolicy("deviceType", Build.MODEL));

        // The upload is fire-and-forget: the subscriber does nothing with the response or with any
        // error, so callers get no result back.
        mRiskControlService.uploadFraudUserInfo(new FraudInfoReq(orderId, status, policeList))
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
    }
}
