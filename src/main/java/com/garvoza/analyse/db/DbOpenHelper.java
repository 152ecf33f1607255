/*
 * One lazily created helper for the event database, shared by all callers through the synchronized
 * getInstance.
 */
package com.garvoza.analyse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 事件库: event表的列顺序与Event构造参数一致(EventStore按位置读取)
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static DbOpenHelper instance;

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Application context, so the singleton never holds an activity.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DbOpenHelper(Context context) {
        super(context, "xkanalyse.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows are read by position, so new columns must keep the Event constructor's order.
        db.execSQL("CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, segmentation TEXT,"
                + " timestamp INTEGER, seq INTEGER, duration INTEGER, location TEXT, system TEXT, net TEXT, app TEXT,"
                + " userId TEXT, pageId TEXT, beforePageId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
