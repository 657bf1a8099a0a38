/*
 * Looks up alarm rows by ID through one AlarmSqlHelper. The helper is held in a lazily made
 * singleton that is rebuilt whenever MyApp's context changes, and each lookup is mapped to an
 * AlarmBean.
 */
package com.syvolin.xybuytool.Bean;

import android.content.Context;
import android.database.Cursor;

import com.syvolin.xybuytool.AD.MyApp;

public class AlarmBeanSqlUtil {

    private static AlarmBeanSqlUtil mInstance;
    private final Context mContext;
    private final AlarmSqlHelper mHelper;

    private AlarmBeanSqlUtil(Context context) {
        mContext = context;
        mHelper = new AlarmSqlHelper(context);
    }

    public static synchronized AlarmBeanSqlUtil getInstance() {
        // A new Application (Robolectric makes one per test) gets a helper on its own context.
        if (mInstance == null || mInstance.mContext != MyApp.getContext()) {
            mInstance = new AlarmBeanSqlUtil(MyApp.getContext());
        }
        return mInstance;
    }

    /**
     * Returns the first matching row as an AlarmBean, with columns read by position in the SELECT
     * order, or null when no row has this ID. The try-with-resources closes the cursor on both
     * paths. alarmID is the table's primary key, so at most one row can match.
     */
    public AlarmBean searchByID(String alarmID) {
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(
                "SELECT alarmName, alarmImg, alarmDate, alarmTime FROM alarm WHERE alarmID = ?", new String[]{alarmID})) {
            return cursor.moveToFirst() ? new AlarmBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)) : null;
        }
    }
}
