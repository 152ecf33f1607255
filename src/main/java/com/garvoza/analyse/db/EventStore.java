/*
 * Keeps analytics events in an SQLite table named event, each tagged with a sequence number that
 * keeps rising across restarts. saveEvent writes a row, queryEvents reads every row back as Event
 * objects, count reports the row total, and delete removes given events by their row id. All four
 * methods are synchronized on the store, so the lazily created counter and the database calls
 * never interleave. Failures never reach the caller; they turn into -1, an empty or partial list,
 * 0, or a silent no-op.
 */
package com.garvoza.analyse.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.garvoza.analyse.bean.Event;

import analyseutil.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

@NBSInstrumented
public class EventStore {

    private SQLiteOpenHelper dbHelper;
    private SharedPreferences prefs;
    /**
     * Created on the first save from the last number kept in preferences, then only changed inside
     * the synchronized saveEvent.
     */
    private AtomicLong seqCounter;

    /**
     * @param context context used to open the database and preferences
     */
    public EventStore(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
        prefs = PrefsUtils.getPrefs(context);
    }


    /**
     * 保存event
     *
     * @param event the event is to be saved
     * @return the sequence number given to the saved event, or -1 if an error occurred
     */
    public synchronized long saveEvent(Event event) {
        long id = -1;

        try {

            if (seqCounter == null) {
                seqCounter = new AtomicLong(prefs.getLong("event_num", 0l));
            }
            // With 41 stored in preferences, the first save after start gets 42, the next 43.
            id = seqCounter.incrementAndGet();

            // Wraps back to 1 when the counter hits Long.MAX_VALUE or goes non-positive, so seq
            // numbers stay positive.
            if (id == Long.MAX_VALUE || id <= 0) {
                seqCounter = new AtomicLong(1);
                id = 1;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("key", event.getKey());
            values.put("segmentation", event.getSegmentation());
            values.put("timestamp", event.getTimestamp());
            values.put("seq", id);
            values.put("duration", event.getDuration());
            values.put("location", event.getLocation());
            values.put("system", event.getSystem());
            values.put("net", event.getNet());
            values.put("app", event.getApp());
            values.put("userId", event.getUserId());
            values.put("pageId", event.getPageId());
            values.put("beforePageId", event.getBeforePageId());

            // The number is saved before the insert, so a failed insert still uses it up and the
            // next save moves past it.
            PrefsUtils.apply(prefs.edit().putLong("event_num", id));
            if (NBSSQLiteInstrumentation.insert(db, "event", null, values) == -1) {
                id = -1;
            }
        } catch (Exception e) {
            Log.d("xkanalyse", "数据库错误是:" + e.getLocalizedMessage());
            id = -1;
        }


        return id;
    }

    public synchronized List<Event> queryEvents() {
        List<Event> events = new ArrayList<Event>();
        Cursor cursor = null;


        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = NBSSQLiteInstrumentation.query(
                    db, "event", null, null, null,
                    null, null, null);

            if (cursor != null && cursor.getCount() != 0) {

                cursor.moveToFirst();

                do {

                    // Columns are read by position, so this relies on the table's column order
                    // matching the Event constructor; null numbers become 0 and null text becomes
                    // an empty string.
                    events.add(new Event(
                            cursor.isNull(0) ? 0l : cursor.getLong(0),
                            cursor.isNull(1) ? "" : cursor.getString(1),
                            cursor.isNull(2) ? "" : cursor.getString(2),
                            cursor.isNull(3) ? 0l : cursor.getLong(3),
                            cursor.isNull(4) ? 0l : cursor.getLong(4),
                            cursor.isNull(5) ? 0l : cursor.getLong(5),
                            cursor.isNull(6) ? "" : cursor.getString(6),
                            cursor.isNull(7) ? "" : cursor.getString(7),
                            cursor.isNull(8) ? "" : cursor.getString(8),
                            cursor.isNull(9) ? "" : cursor.getString(9),
                            cursor.isNull(10) ? "" : cursor.getString(10),
                            cursor.isNull(11) ? "" : cursor.getString(11),
                            cursor.isNull(12) ? "" : cursor.getString(12)
                    ));

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            // ignore

        } finally {

            // Rows read before an exception remain in the returned list, and the cursor is closed
            // either way.
            if (cursor != null) {
                cursor.close();
            }

        }
        return events;
    }


    /**
     * Returns 0 both for an empty table and when the query fails.
     */
    public synchronized int count() {

        Cursor cursor = null;
        int count = 0;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = NBSSQLiteInstrumentation.rawQuery(db, "SELECT COUNT(0) FROM event", null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            // ignore

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }

        return count;
    }

    public synchronized void delete(List<Event> events) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All deletes run in one transaction: if any throws, endTransaction runs without
            // success being marked, so none of the rows are removed.
            db.beginTransaction();
            try {
                for (Event event : events) {
                    String[] whereArgs = {String.valueOf(event.getId())};
                    NBSSQLiteInstrumentation.delete(db, "event", "_id=?", whereArgs);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {

        }

    }

}
