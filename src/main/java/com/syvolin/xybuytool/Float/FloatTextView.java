/*
 * Draws one line of white, center-aligned text in the middle of the view, using an 11sp size
 * converted to pixels with MyApp's context. setText stores the string and asks for both a redraw
 * and a new layout, so onMeasure re-sizes for the new text before onDraw paints it. Width follows
 * the text unless the parent fixes it; height follows the font's line height unless exact.
 */
package com.syvolin.xybuytool.Float;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.syvolin.xybuytool.AD.MyApp;
import com.syvolin.xybuytool.Util.DpUtil;

public class FloatTextView extends View {

    private String mText;
    private Paint mPaint;

    public FloatTextView(Context context) {
        this(context, null);
    }

    public FloatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = "";
        mPaint = new Paint();
        // Size is computed from the application context, not the context passed to the
        // constructor.
        mPaint.setTextSize(DpUtil.sp2px(MyApp.getContext(), 11.0F));
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(Typeface.DEFAULT);
        // CENTER alignment makes the x given to drawText the text's midpoint, which is why onDraw
        // passes half the width.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty text paints nothing.
        if (!TextUtils.isEmpty(mText)) {
            RectF rectf = new RectF(0, 0, getWidth(), getHeight());
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Distance from the vertical center down to the baseline: with top -10 and bottom 3,
            // (3+10)/2-3 = 3.5, so the baseline sits 3.5px below center and the glyph box is
            // centered.
            float topLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float textY = rectf.centerY() + topLineY;
            canvas.drawText(mText, getWidth() / 2.0F, textY, mPaint);
        }
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
        invalidate();
        // A new layout is needed because the measured width depends on the text.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int resultWidth = widthSize;
        int resultHeight = heightSize;

        // Outside EXACTLY, the width is the text width plus horizontal padding, capped at AT_MOST's
        // size.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            resultWidth = (int) (mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight());
            if (widthMode == MeasureSpec.AT_MOST) {
                resultWidth = Math.min(resultWidth, widthSize);
            }
        }
        // 高度按文字行高计算，仅在 EXACTLY 时使用给定高度
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Line height plus vertical padding, e.g. top -10, bottom 3, padding 4 and 4 gives 21;
        // unlike width, an AT_MOST limit does not cap it.
        resultHeight = (int) (fontMetrics.bottom - fontMetrics.top + getPaddingTop() + getPaddingBottom());
        if (heightMode == MeasureSpec.EXACTLY) {
            resultHeight = heightSize;
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }
}
