/*
 * Stores floating-ball settings in two private SharedPreferences files: a visibility flag per
 * DataEnum value in VoiceData_1 and an integer position per DataEnum value and state string in
 * DataUtil_1. Keys are built by concatenation, so a getter finds a value only when called with the
 * same arguments its setter used; absent keys give false or 0.
 */
package com.syvolin.xybuytool.Float;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatSDK {

    /**
     * 球数据存储
     */
    public static void setShowBall(Context context,DataEnum dataEnum,boolean state)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit();
        // commit writes synchronously before returning; its success flag is not checked.
        editor.putBoolean("setShowBall"+dataEnum.toString(), state).commit();
    }
    public static boolean getShowBall(Context context,DataEnum dataEnum)
    {
        SharedPreferences mPref = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPref.getBoolean("setShowBall"+dataEnum.toString(), false);
    }
    /**
     * 存储位置
     */
    public static void setlocation(Context context, int location, String state, DataEnum dataEnum)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit();
        // Key joins location, the enum's toString and state with no separator: toString "A" with
        // state "x" gives "locationAx".
        editor.putInt("location"+dataEnum.toString()+state, location).commit();
    }

    public static int getlocation(Context context, String state, DataEnum dataEnum)
    {
        SharedPreferences mPref = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // 0 is returned both for a stored 0 and for a position never saved.
        return mPref.getInt("location"+dataEnum.toString()+state, 0);
    }

}
