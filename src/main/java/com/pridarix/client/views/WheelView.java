package com.pridarix.client.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: a column of texts that settles on the row between the two divider lines.
 * offset blank rows above and below the items let the first and the last item reach that row, so
 * the wheel shows offset * 2 + 1 rows. selectedIndex counts the blank rows; getSelectedIndex does
 * not.
 */
public class WheelView extends ScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#bbbbbb");

    int offset = 1;
    int selectedIndex = 1;
    int itemHeight;
    int initialY;
    int viewWidth;
    int checkDelay = 50;
    Runnable scrollCheckTask = new ScrollFinishRunnable(this);
    Paint dividerPaint;

    private LinearLayout itemsLayout;
    private List<String> items = new ArrayList<>();
    private OnWheelSelectedListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
        dividerPaint = new Paint();
        dividerPaint.setColor(NORMAL_COLOR);
        dividerPaint.setStrokeWidth(dip(1));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        itemsLayout.removeAllViews();
        for (String item : items) {
            itemsLayout.addView(createItemView(item));
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(params);
        }
        refreshItemViews(getScrollY());
    }

    /**
     * Selects the item at position (counted in the items given, from 0) without telling the
     * listener. The wheel scrolls there once it is laid out.
     */
    public void setSelection(int position) {
        selectedIndex = position + offset;
        post(new ScrollToItemRunnable(this, position));
    }

    public int getSelectedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelSelectedListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * The top and the bottom of the selected row, where the divider lines are drawn.
     */
    int[] getSelectedAreaBorder() {
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    /**
     * Tells the listener which row the wheel settled on; the index counts the blank rows.
     */
    void notifySelected() {
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView createItemView(String item) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setGravity(Gravity.CENTER);
        int padding = dip(12);
        view.setPadding(padding, padding, padding, padding);
        view.setText(item);
        if (itemHeight == 0) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        return view;
    }

    /**
     * Colours the row nearest to the middle as selected.
     */
    private void refreshItemViews(int scrollY) {
        if (itemHeight == 0) {
            return;
        }
        int position = offset + scrollY / itemHeight + (scrollY % itemHeight > itemHeight / 2 ? 1 : 0);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((TextView) itemsLayout.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemViews(t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackground(new DividerDrawable(this));
    }

    /**
     * When the finger lifts, the wheel waits for the scroll to stop and then settles on a row.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollCheckTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }

    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
