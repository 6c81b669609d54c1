// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh): pull-to-refresh around one content child, with a refresh view shown above it while pulling or refreshing.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the library, which builds a default refresh view and animates the content into place and
 * back, this stub shows no refresh view until setRefreshView is called, and the content jumps
 * straight to each offset.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** The pulled distance is half the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_REFRESH_DISTANCE_DP = 64;

    private final int mTouchSlop;
    private View mRefreshView;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mReleaseToRefresh;
    private float mDownY;
    private float mPullDistance;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Replaces the refresh view; it takes the current refreshing state. */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (mRefreshView != null) {
            removeView(mRefreshView);
        }
        mRefreshView = view;
        addView(view, params);
        showRefreshView(mRefreshing);
        if (mRefreshing && view instanceof IRefreshStatus) {
            ((IRefreshStatus) view).refreshing();
        }
    }

    /** Shows or hides the refreshing state. Only a pull tells the OnRefreshListener. */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        mPullDistance = 0;
        showRefreshView(refreshing);
        if (mRefreshView instanceof IRefreshStatus) {
            if (refreshing) {
                ((IRefreshStatus) mRefreshView).refreshing();
            } else {
                ((IRefreshStatus) mRefreshView).reset();
            }
        }
        requestLayout();
    }

    private void showRefreshView(boolean show) {
        if (mRefreshView != null) {
            mRefreshView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private float refreshDistance() {
        if (mRefreshView != null && mRefreshView.getMeasuredHeight() > 0) {
            return mRefreshView.getMeasuredHeight();
        }
        return DEFAULT_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshView) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    /** The content moves down by the pulled distance, or by the refresh view's height while refreshing. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = Math.round(mRefreshing ? refreshDistance() : mPullDistance);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshView) {
                int childLeft = left + (r - l - getPaddingLeft() - getPaddingRight() - child.getMeasuredWidth()) / 2;
                child.layout(childLeft, top + offset - child.getMeasuredHeight(), childLeft + child.getMeasuredWidth(), top + offset);
            } else {
                child.layout(left, top + offset, left + child.getMeasuredWidth(), top + offset + child.getMeasuredHeight());
            }
        }
    }

    /** Takes over a downward drag that starts while the content is scrolled to its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || mRefreshing || content == null || content.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The pull here is a plain, unlimited half of the finger's travel; the library
                // passes the drag through a drag-distance converter that slows it as it grows.
                pull(Math.max(0f, (ev.getY() - mDownY) * DRAG_RATE));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                finishPull();
                break;
            default:
                break;
        }
        return true;
    }

    private void pull(float distance) {
        boolean started = mPullDistance == 0 && distance > 0;
        mPullDistance = distance;
        showRefreshView(distance > 0);
        if (mRefreshView instanceof IRefreshStatus) {
            IRefreshStatus status = (IRefreshStatus) mRefreshView;
            float progress = distance / refreshDistance();
            status.pullProgress(distance, Math.min(1f, progress));
            boolean releaseToRefresh = progress >= 1f;
            if (started || releaseToRefresh != mReleaseToRefresh) {
                mReleaseToRefresh = releaseToRefresh;
                if (releaseToRefresh) {
                    status.releaseToRefresh();
                } else {
                    status.pullToRefresh();
                }
            }
        }
        requestLayout();
    }

    /** Let go: far enough starts a refresh and tells the listener, otherwise everything goes back. */
    private void finishPull() {
        boolean refresh = mPullDistance >= refreshDistance();
        mPullDistance = 0;
        mReleaseToRefresh = false;
        if (refresh) {
            setRefreshing(true);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else {
            showRefreshView(false);
            if (mRefreshView instanceof IRefreshStatus) {
                ((IRefreshStatus) mRefreshView).reset();
            }
            requestLayout();
        }
    }
}
