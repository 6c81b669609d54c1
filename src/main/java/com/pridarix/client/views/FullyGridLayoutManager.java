/*
 * A GridLayoutManager that sizes its RecyclerView from its items rather than from the space
 * offered. onMeasure passes each adapter position to measureItem, which fills the shared childSize
 * array. onMeasure then sums one child size per row or column along the scrolling axis. An EXACTLY
 * spec overrides the computed size on that axis.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FullyGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight = 0;

    /**
     * Scratch buffer reused for each item, holding width at index 0 and height at index 1. It
     * keeps the previous values when a position is skipped or fails.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int wMode = View.MeasureSpec.getMode(widthSpec);
        int hMode = View.MeasureSpec.getMode(heightSpec);
        int wSize = View.MeasureSpec.getSize(widthSpec);
        int hSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = state.getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                // Only the first item of each line adds to the running size, so every line is
                // taken to be as large as its first item. For example, a vertical grid with span 3
                // and 7 items of 100px height adds items 0, 3 and 6, giving 300.
                if (i % span == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height += childSize[1];
                }
                // The cross-axis size comes from item 0 alone.
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        // Only EXACTLY replaces the computed width with the parent's size. The other modes keep
        // the sum, even when it exceeds an AT_MOST limit.
        switch (wMode) {
            case View.MeasureSpec.EXACTLY:
                width = wSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (hMode) {
            case View.MeasureSpec.EXACTLY:
                height = hSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The computed size is stored, then handed to setMeasuredDimension.
        setMeasuredHeight(height);
        setMeasuredWidth(width);
        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec
            , int heightSpec, int[] dimensions) {
        // Positions at or past the getItemCount() bound leave dimensions unchanged.
        if (position >= getItemCount()) {
            return;
        }
        View view;
        // Exceptions from binding or measuring are caught and printed, which leaves dimensions
        // holding the previous item's values.
        try {
            view = recycler.getViewForPosition(position);
            if (view != null) {
                measureChild(view, 0, 0);
                dimensions[0] = getDecoratedMeasuredWidth(view);
                dimensions[1] = getDecoratedMeasuredHeight(view);
                // The view goes back to the recycler after measuring, so the real layout pass can
                // reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
