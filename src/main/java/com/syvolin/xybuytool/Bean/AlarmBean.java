/*
 * Holds one alarm row read by AlarmBeanSqlUtil: its name, image string, date and time, set once in
 * the constructor and exposed only through getters, with no setters.
 */
package com.syvolin.xybuytool.Bean;

public class AlarmBean {

    private String mAlarmName;
    private String mAlarmImg;
    private String mAlarmDate;
    private String mAlarmTime;

    public AlarmBean(String alarmName, String alarmImg, String alarmDate, String alarmTime) {
        mAlarmName = alarmName;
        mAlarmImg = alarmImg;
        mAlarmDate = alarmDate;
        mAlarmTime = alarmTime;
    }

    public String getAlarmName() {
        return mAlarmName;
    }

    public String getAlarmImg() {
        return mAlarmImg;
    }

    public String getAlarmDate() {
        return mAlarmDate;
    }

    public String getAlarmTime() {
        return mAlarmTime;
    }
}
