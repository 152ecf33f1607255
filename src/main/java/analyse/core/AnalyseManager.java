/*
 * Buffers analytics events in a local SQLite store and hands them in batches to an app-supplied
 * callback. setReportTask must run first, because it opens the store and starts a main-thread
 * timer. Events sent through event().name(...).params(...).send() before then are dropped, as are
 * events in any process the callback says is not the main one. A save triggers report() once the
 * stored count reaches maxCount, and the timer triggers it every interval seconds. Only one batch
 * is outstanding at a time, and it leaves the store only when the callback calls onFinish.
 */
package analyse.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.garvoza.analyse.bean.Event;
import com.garvoza.analyse.bean.EventReport;
import com.garvoza.analyse.bean.EventWrapper;
import com.garvoza.analyse.db.EventStore;

import analyse.report.ReportCallbackHandle;
import analyse.report.ReportTask;
import analyseutil.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件统计: 事件先存库, 满maxCount条或每interval秒交给ReportCallback上报, 上报结束后删除
 * 未设置ReportTask时事件丢弃
 */
public class AnalyseManager {

    /**
     * One shared instance, so every caller shares the same task, store and reporting flag.
     */
    private static final AnalyseManager INSTANCE = new AnalyseManager();

    /**
     * Bound to the main looper, so timer-driven reports run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReportTask task;
    private EventStore store;
    /**
     * True from handing a batch to the callback until its onFinish; while true, report() returns
     * at once.
     */
    private boolean reporting;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            report();
            // interval is in seconds, so 30 gives a 30000 ms delay; reposting itself makes the
            // report repeat.
            handler.postDelayed(this, task.interval * 1000L);
        }
    };

    public static AnalyseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the task and builds a new store from the task's context.
     */
    public void setReportTask(ReportTask task) {
        this.task = task;
        store = new EventStore(task.context);
        // Cancelling first keeps repeated calls from running two timers; an interval of 0 or less
        // leaves none, so reports then come only from save's count check.
        handler.removeCallbacks(timer);
        if (task.interval > 0) {
            handler.postDelayed(timer, task.interval * 1000L);
        }
    }

    public EventSender event() {
        return new EventSender();
    }

    private void save(String name, Map<String, Object> params) {
        // Without a task the event is lost rather than queued.
        if (task == null || !task.callback.isMainProcess()) {
            return;
        }
        Map<String, Object> system = new HashMap<>();
        system.put("os", "android");
        system.put("osVersion", Build.VERSION.RELEASE);
        system.put("model", Build.MODEL);
        // Maps are stored as JSON text; id, seq and duration are 0, and net and page ids are
        // empty.
        store.saveEvent(new Event(0, name, JsonUtils.toJson(params), System.currentTimeMillis(), 0, 0,
                JsonUtils.toJson(task.callback.getLocation()), JsonUtils.toJson(system), "",
                JsonUtils.toJson(task.headers), task.callback.getUserId(), "", ""));
        // With maxCount 50, the 50th stored row triggers a report.
        if (store.count() >= task.maxCount) {
            report();
        }
    }

    private void report() {
        if (reporting) {
            return;
        }
        List<Event> events = store.queryEvents();
        if (events.isEmpty()) {
            return;
        }
        // With 120 stored rows and maxCount 50, the first 50 go out and the rest wait for a later
        // trigger.
        final List<Event> batch = events.size() > task.maxCount ? events.subList(0, task.maxCount) : events;
        List<EventWrapper> wrappers = new ArrayList<>();
        for (Event event : batch) {
            wrappers.add(new EventWrapper(event));
        }
        EventReport eventReport = new EventReport();
        eventReport.setEvents(wrappers);
        // Set before the callback runs, so a synchronous onFinish can still clear it.
        reporting = true;
        task.callback.report(eventReport, new ReportCallbackHandle() {
            @Override
            public void onFinish() {
                // Deletes only this batch, so rows saved during the upload stay for the next one;
                // if onFinish is never called, no later report goes out.
                store.delete(batch);
                reporting = false;
            }
        });
    }

    /**
     * Nothing is stored until send().
     */
    public class EventSender {
        private String name;
        private Map<String, Object> params;

        public EventSender name(String name) {
            this.name = name;
            return this;
        }

        public EventSender params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public void send() {
            save(name, params);
        }
    }
}
