/*
 * Opens alarm.db at schema version 1 and creates its single table the first time the database is
 * opened.
 */
package com.syvolin.xybuytool.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 闹钟数据库：一张 alarm 表，以 alarmID 为键
 */
public class AlarmSqlHelper extends SQLiteOpenHelper {

    public AlarmSqlHelper(Context context) {
        super(context, "alarm.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tests and Launcher insert rows positionally with VALUES (?, ?, ?, ?, ?), so they
        // depend on this column order.
        db.execSQL("CREATE TABLE alarm (alarmID TEXT PRIMARY KEY, alarmName TEXT, alarmImg TEXT, alarmDate TEXT, alarmTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
