/*
 * Implemented by the app to upload each batch, supply user and location for each event, and limit
 * recording to the main process.
 */
package analyse.report;

import com.garvoza.analyse.bean.EventReport;

import java.util.Map;

/**
 * 由应用实现: 上报一批事件, 以及事件里带的用户和位置
 */
public interface ReportCallback {
    void report(EventReport report, ReportCallbackHandle handle);

    String getUserId();

    Map<String, Object> getLocation();

    boolean isMainProcess();
}
