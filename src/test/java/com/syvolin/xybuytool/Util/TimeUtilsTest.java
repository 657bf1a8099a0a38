/*
 * Checks the countdown text for an alarm 2 days, 3 hours and 5 minutes ahead, and for an alarm
 * long past.
 */
package com.syvolin.xybuytool.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void countsDaysHoursMinutesAndSecondsToAnAlarmAhead() {
        long now = System.currentTimeMillis();
        // Now is rounded down to the minute before adding the offset, so the real gap is up to
        // 59.999 s short. Depending on that remainder, the text shows 03:04:xx or 03:05:00.
        long alarm = (now / 60000 + (2 * 24 + 3) * 60 + 5) * 60000;
        String[] at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(alarm)).split(" ");
        String text = TimeUtils.getDaoTimeString(at[0], at[1]);
        assertTrue(text, text.matches("2天03:0[45]:\\d\\d"));
        String[] hms = text.substring(2).split(":");
        long left = ((2 * 24 + Long.parseLong(hms[0])) * 60 + Long.parseLong(hms[1])) * 60 + Long.parseLong(hms[2]);
        // Rebuilds the seconds from the text and allows one second for the flooring.
        assertEquals((alarm - now) / 1000.0, left, 1.0);
    }

    @Test
    public void showsZeroOnceTheAlarmHasPassed() {
        assertEquals("0天00:00:00", TimeUtils.getDaoTimeString("2020-01-01", "08:00"));
    }
}
