/*
 * A LinearLayout whose children can size themselves by percentages through PercentLayoutHelper.
 * Each measure pass converts percentages into concrete layout params and measures. It measures
 * again when the helper reports children measured too small. After layout the original params are
 * restored, so the next pass starts from the percentages again.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.support.percent.PercentLayoutHelper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    private final PercentLayoutHelper percentHelper = new PercentLayoutHelper(this);

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected PercentLayoutParams generateDefaultLayoutParams() {
        // Children added without attributes get PercentLayoutParams that fill the parent in both
        // directions.
        return new PercentLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public PercentLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        percentHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A second pass runs only when percentHelper.handleMeasuredStateTooSmall() returns true after the first pass.
        if (percentHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Puts back the params that adjustChildren replaced during onMeasure.
        percentHelper.restoreOriginalParams();
    }
}
