// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (com.yqritc.recyclerviewflexibledivider): a divider below each item of a vertical list, with side margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider mMarginProvider;

    HorizontalDividerItemDecoration(Builder builder) {
        super(builder.paint(), builder.size(), builder.mShowLastDivider, builder.mVisibilityProvider);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected void getDividerBounds(Rect bounds, int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent), top,
                parent.getWidth() - parent.getPaddingRight() - mMarginProvider.dividerRightMargin(position, parent), top + mSize);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, mSize);
    }

    public static class Builder {

        private static final int DEFAULT_SIZE = 2;

        private final Context mContext;
        private Paint mPaint;
        /**
         * With neither color nor paint set, this stub draws a solid light grey line, whereas the
         * library by default draws the theme's android:listDivider drawable.
         */
        private int mColor = Color.LTGRAY;
        private int mSize = -1;
        private boolean mShowLastDivider;
        private VisibilityProvider mVisibilityProvider;
        private MarginProvider mMarginProvider = fixedMargin(0, 0);

        public Builder(Context context) {
            mContext = context;
        }

        public Builder color(int color) {
            mColor = color;
            mPaint = null;
            return this;
        }

        public Builder colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        /** Thickness in px. */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder sizeResId(int sizeId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeId));
        }

        /** Left and right margins in px. */
        public Builder margin(int leftMargin, int rightMargin) {
            return marginProvider(fixedMargin(leftMargin, rightMargin));
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(mContext.getResources().getDimensionPixelSize(leftMarginId),
                    mContext.getResources().getDimensionPixelSize(rightMarginId));
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        /** Draws with this paint; its stroke width is the size unless size is set. */
        public Builder paint(Paint paint) {
            mPaint = paint;
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return this;
        }

        public Builder showLastDivider() {
            mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }

        int size() {
            if (mSize >= 0) {
                return mSize;
            }
            return mPaint != null ? Math.max(1, Math.round(mPaint.getStrokeWidth())) : DEFAULT_SIZE;
        }

        Paint paint() {
            Paint paint = mPaint != null ? new Paint(mPaint) : new Paint();
            if (mPaint == null) {
                paint.setColor(mColor);
            }
            paint.setStrokeWidth(size());
            return paint;
        }

        private static MarginProvider fixedMargin(final int left, final int right) {
            return new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return left;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return right;
                }
            };
        }
    }
}
