/*
 * onFinish deletes the sent batch and allows the next report.
 */
package analyse.report;

/**
 * 一次上报结束(成功或失败)时调用
 */
public interface ReportCallbackHandle {
    void onFinish();
}
