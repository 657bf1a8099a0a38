/*
 * Runs Robolectric tests of FloatSDK's stored settings and of how FloatTextView measures and
 * draws. FloatSDK must keep a show flag for each DataEnum value and a position for each value and
 * side string, with false and 0 as defaults. FloatTextView must measure its text plus padding
 * within AT_MOST and EXACTLY limits, whether it is built in code or from an attribute set.
 */
package com.syvolin.xybuytool.Float;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric's legacy graphics measure a text as its length in characters, with zero font metrics.
@RunWith(RobolectricTestRunner.class)
public class FloatTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void floatSdkKeepsAFlagPerValueAndAPositionPerValueAndState() {
        FloatSDK.setShowBall(mContext, DataEnum.FIRST, true);
        assertTrue(FloatSDK.getShowBall(mContext, DataEnum.FIRST));
        assertFalse(FloatSDK.getShowBall(mContext, DataEnum.SECOND));
        // A second call with a different side string must not overwrite the first, so positions
        // are keyed by both side and DataEnum value.
        FloatSDK.setlocation(mContext, 120, "left", DataEnum.FIRST);
        FloatSDK.setlocation(mContext, 80, "right", DataEnum.FIRST);
        assertEquals(120, FloatSDK.getlocation(mContext, "left", DataEnum.FIRST));
        assertEquals(80, FloatSDK.getlocation(mContext, "right", DataEnum.FIRST));
        assertEquals(0, FloatSDK.getlocation(mContext, "left", DataEnum.SECOND));
    }

    @Test
    public void measuresTextPlusPaddingWhenMadeInCodeOrInflated() {
        for (FloatTextView view : new FloatTextView[]{new FloatTextView(mContext), new FloatTextView(mContext, Robolectric.buildAttributeSet().build())}) {
            view.setPadding(3, 2, 4, 5);
            view.setText("hello");
            view.measure(makeMeasureSpec(100, AT_MOST), makeMeasureSpec(100, AT_MOST));
            // hello counts as 5 characters, so the width is 5 plus padding 3 and 4, which is 12.
            // The height is the zero font height plus padding 2 and 5, which is 7.
            assertEquals(5 + 3 + 4, view.getMeasuredWidth());
            assertEquals(2 + 5, view.getMeasuredHeight());
            // An AT_MOST width of 8, below the natural 12, caps the width at 8, and EXACTLY 30
            // fixes the height regardless of content.
            view.measure(makeMeasureSpec(8, AT_MOST), makeMeasureSpec(30, EXACTLY));
            assertEquals(8, view.getMeasuredWidth());
            assertEquals(30, view.getMeasuredHeight());
        }
    }

    @Test
    public void drawsTextAtItsOwnCentreBelowAnotherView() {
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.addView(new View(mContext), 50, 40);
        FloatTextView view = new FloatTextView(mContext);
        parent.addView(view, 60, 20);
        parent.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(100, EXACTLY));
        parent.layout(0, 0, 100, 100);
        view.setText("hi");
        // setText has requested a new layout that has not run, so drawing still uses the 60 by 20
        // bounds from the earlier layout.
        assertTrue(view.isLayoutRequested());
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // The expected x of 30 and y of 10 are half of the view's own 60 by 20 size. These are
        // local coordinates: in the parent's coordinates y would be 50, because the view sits 40
        // down.
        assertEquals(30f, shadowOf(canvas).getDrawnTextEvent(0).x, 0f);
        assertEquals(10f, shadowOf(canvas).getDrawnTextEvent(0).y, 0f);
    }
}
