// Stand-in for DottedProgressBar (com.trncic.library): a row of dots in which the highlighted dot steps along while progress runs.
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

    private static final long STEP_MS = 300;
    private static final int ACTIVE_COLOR = Color.DKGRAY;
    private static final int INACTIVE_COLOR = Color.LTGRAY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Counts steps since startProgress; -1 while stopped. */
    private int mStep = -1;

    private final Runnable mStepper = new Runnable() {
        @Override
        public void run() {
            mStep++;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public DottedProgressBar(Context context) {
        super(context);
    }

    /**
     * This stub reads none of the library's dot attributes from attrs; colors and the 300 ms step
     * stay fixed, where the library takes them from XML.
     */
    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startProgress() {
        removeCallbacks(mStepper);
        mStep = -1;
        post(mStepper);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStepper);
        super.onDetachedFromWindow();
    }

    /** Dots as wide as the view is high, one dot's width apart. */
    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (size <= 0 || width <= 0) {
            return;
        }
        int count = Math.max(1, (width + size) / (2 * size));
        float radius = size / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(mStep >= 0 && i == mStep % count ? ACTIVE_COLOR : INACTIVE_COLOR);
            canvas.drawCircle(getPaddingLeft() + radius + i * 2 * size, cy, radius, mPaint);
        }
    }
}
