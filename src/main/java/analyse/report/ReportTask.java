/*
 * Report settings fixed at build time, read by AnalyseManager: context opens the store, headers
 * become each event's app JSON, maxCount is both the batch size and the save trigger, interval is
 * the timer period in seconds, and callback uploads. The builder has no defaults, so unset ints
 * stay 0 and unset objects stay null.
 */
package analyse.report;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 上报配置: 公共头(作为每条事件的app信息), 每批最多条数, 上报间隔(秒), 回调
 */
public class ReportTask {
    public final Context context;
    public final Map<String, Object> headers;
    public final int maxCount;
    public final int interval;
    public final List<ReportEntry> entries;
    public final ReportCallback callback;

    private ReportTask(ReportTaskBuilder builder) {
        // Keeps the application context so the task never holds an activity; the builder's context
        // must not be null.
        context = builder.context.getApplicationContext();
        headers = builder.headers;
        maxCount = builder.maxCount;
        interval = builder.interval;
        entries = builder.entries;
        callback = builder.callback;
    }

    /**
     * Setters return the builder for chaining; build() can be called with any subset set.
     */
    public static class ReportTaskBuilder {
        private Context context;
        private Map<String, Object> headers;
        private int maxCount;
        private int interval;
        private List<ReportEntry> entries;
        private ReportCallback callback;

        public ReportTaskBuilder(Context context) {
            this.context = context;
        }

        public ReportTaskBuilder headers(Map<String, Object> headers) {
            this.headers = headers;
            return this;
        }

        public ReportTaskBuilder maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ReportTaskBuilder interval(int interval) {
            this.interval = interval;
            return this;
        }

        public ReportTaskBuilder entries(List<ReportEntry> entries) {
            this.entries = entries;
            return this;
        }

        public ReportTaskBuilder callback(ReportCallback callback) {
            this.callback = callback;
            return this;
        }

        public ReportTask build() {
            return new ReportTask(this);
        }
    }
}
