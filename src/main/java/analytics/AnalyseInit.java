/*
 * Sets up analytics reporting once at startup and hands the finished ReportTask to AnalyseManager.
 * init builds the task with device headers fixed at build time, an empty entry list, the limits 50
 * and 60, and a callback. The reporting side calls the callback's report method to upload an
 * EventReport through the REST client. It calls getUserId, getLocation and isMainProcess to fill
 * and gate reports. The upload is observed through RxSchedulers.ioToMain, and both completion and
 * error end by calling handle.onFinish so the reporting side learns the batch is done.
 */
package analytics;

import android.text.TextUtils;

import com.garvoza.analyse.bean.EventReport;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.service.AnalyseService;

import analyse.core.AnalyseManager;

import analyse.report.ReportCallback;
import analyse.report.ReportCallbackHandle;
import analyse.report.ReportEntry;
import analyse.report.ReportTask;

import device.AppInfo;
import app.location.LocationCache;
import rx.Subscriber;
import scheduler.RxSchedulers;
import app.util2.ChannelUtil;
import user.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报初始化
 */
public class AnalyseInit {

    public static void init(final DispensersApplication application) {
        ReportTask.ReportTaskBuilder builder = new ReportTask.ReportTaskBuilder(application);
        ArrayList<ReportEntry> entries = new ArrayList<>();
        // Headers are built only once here, so appVersion, channel and deviceId stay fixed for the
        // life of this task even if they change later.
        ReportTask task = builder.headers(buildHeaders(application)).maxCount(50).interval(60).entries(entries).callback(new ReportCallback() {
            @Override
            public void report(EventReport t, final ReportCallbackHandle handle) {
                // The response stream is composed before subscribing, so the subscriber's
                // callbacks run wherever ioToMain delivers them. onNext casts each emitted item to
                // Integer, so the service is expected to emit Integer values.
                application.getRestClient().create(AnalyseService.class).reportEvents(reportUrl(), t).compose(RxSchedulers.ioToMain()).subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        onResult((Integer) data);
                    }

                    @Override
                    public void onCompleted() {
                        // handle may be null, so it is checked before use; on success onFinish
                        // tells the reporting side this batch has finished.
                        if (handle != null) {
                            handle.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An Rx stream ends with either onCompleted or onError, not both, so
                        // onFinish is called here as well; without it a failed upload would not
                        // signal that the batch is over.
                        if (handle != null) {
                            handle.onFinish();
                        }
                    }

                    public void onResult(Integer result) {

                    }
                });
            }

            private String reportUrl() {
                return "https://collect.analytics.example/datachannel/data/sendLogToKafka";
            }

            @Override
            public String getUserId() {
                return UserSession.getInstance().getUserId();
            }

            @Override
            public Map<String, Object> getLocation() {
                return buildLocation();
            }

            @Override
            public boolean isMainProcess() {
                // The package name is the default name of an Android app's main process, so
                // reports are marked as main-process only when the current process carries that
                // exact name.
                String processName = AppInfo.getProcessName(application);
                String mainProcessName = application.getApplicationInfo().packageName;
                return (TextUtils.equals(mainProcessName, processName));
            }
        }).build();
        AnalyseManager.getInstance().setReportTask(task);
    }

    /**
     * appType is the fixed string "14"; appVersion, channel and deviceId are read from the app and
     * device when the headers are built.
     */
    private static Map<String, Object> buildHeaders(DispensersApplication application) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("appType", "14");
        headers.put("appVersion", AppInfo.getVersionName(application));
        headers.put("channel", ChannelUtil.getChannel(application));
        headers.put("deviceId", AppInfo.getDeviceId(application));
        return headers;
    }

    /**
     * Reads the location cache on every call, so each report gets the current cached values; the
     * keys are sent exactly as written, for example citycode and towncode.
     */
    private static Map<String, Object> buildLocation() {
        Map<String, Object> location = new HashMap<>();
        location.put("lon", LocationCache.getLongitude());
        location.put("lat", LocationCache.getLatitude());
        location.put("country", LocationCache.getCountryCode());
        location.put("province", LocationCache.getProvince());
        location.put("city", LocationCache.getCity());
        location.put("citycode",LocationCache.getCityCode());
        location.put("district", LocationCache.getDistrictCode());
        location.put("adcode", LocationCache.getAdCode());
        location.put("township", LocationCache.getTownshipCode());
        location.put("towncode", LocationCache.getTownNumCode());

        return location;
    }

}
