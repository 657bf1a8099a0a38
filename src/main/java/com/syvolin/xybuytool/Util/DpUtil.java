/*
 * Scales sp by scaledDensity and adds 0.5 before truncating to round; 15sp at 1.5 gives 23.
 */
package com.syvolin.xybuytool.Util;

import android.content.Context;

public class DpUtil {

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
