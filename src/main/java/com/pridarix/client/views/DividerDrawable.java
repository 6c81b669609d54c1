/*
 * Draws the two divider lines of a WheelView. It reads the width, the paint and the line positions
 * from the wheel on every draw.
 */
package com.pridarix.client.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {

    final WheelView wheelView;

    DividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // Both lines run from x 0 to viewWidth, at the y values in indexes 0 and 1 of the border
        // array.
        canvas.drawLine(0, wheelView.getSelectedAreaBorder()[0], wheelView
                .viewWidth, wheelView.getSelectedAreaBorder()[0], wheelView
                .dividerPaint);
        canvas.drawLine(0, wheelView.getSelectedAreaBorder()[1], wheelView
                .viewWidth, wheelView.getSelectedAreaBorder()[1], wheelView
                .dividerPaint);
    }

    /**
     * Alpha and color filters are ignored, so all styling comes from dividerPaint.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
