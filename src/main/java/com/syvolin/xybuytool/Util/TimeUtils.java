/*
 * Formats the time left until an alarm's date and time as days plus HH:mm:ss.
 */
package com.syvolin.xybuytool.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * 倒计时：从现在到 alarmDate (yyyy-MM-dd) alarmTime (HH:mm) 还剩多久，如 2天03:04:05
     */
    public static String getDaoTimeString(String alarmDate, String alarmTime) {
        long alarmMillis;
        try {
            alarmMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(alarmDate + " " + alarmTime).getTime();
        } catch (ParseException e) {
            // A date or time that cannot be parsed is rethrown as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
        // A negative gap is clamped to zero, so a past alarm shows 0天00:00:00. For example, 183905
        // s gives 2 days, 3 h, 5 min and 5 s.
        long seconds = Math.max(0, (alarmMillis - System.currentTimeMillis()) / 1000);
        return String.format(Locale.US, "%d天%02d:%02d:%02d",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }
}
