// Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (com.yqritc.recyclerviewflexibledivider): draws a divider per item with a paint, honouring visibility and the last item.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /** Draws each divider as a line of stroke width {@link #mSize} through the middle of its bounds. */
    protected final Paint mPaint;
    protected final int mSize;
    private final boolean mShowLastDivider;
    private final VisibilityProvider mVisibilityProvider;
    private final Rect mBounds = new Rect();

    protected FlexibleDividerDecoration(Paint paint, int size, boolean showLastDivider, VisibilityProvider visibilityProvider) {
        mPaint = paint;
        mSize = size;
        mShowLastDivider = showLastDivider;
        mVisibilityProvider = visibilityProvider;
    }

    /** Sets the bounds of the divider that follows the given child. */
    protected abstract void getDividerBounds(Rect bounds, int position, RecyclerView parent, View child);

    /** Sets the room the divider takes next to one item. */
    protected abstract void setItemOffsets(Rect outRect);

    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (!mShowLastDivider && position == parent.getAdapter().getItemCount() - 1) {
            return false;
        }
        return mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            setItemOffsets(outRect);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                getDividerBounds(mBounds, position, parent, child);
                float y = mBounds.exactCenterY();
                c.drawLine(mBounds.left, y, mBounds.right, y, mPaint);
            }
        }
    }
}
