// Stand-in for TSnackbar (com.androidadvance.topsnackbar): a short message bar shown at the top of the screen, then removed.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class TSnackbar {

    public static final int LENGTH_SHORT = -1;

    private static final long SHORT_DURATION_MS = 1500;

    private final View mView;
    private final CharSequence mText;

    private TSnackbar(View view, CharSequence text) {
        mView = view;
        mText = text;
    }

    /** Only LENGTH_SHORT is offered. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(view, text);
    }

    /** Adds the bar over the top of the window's content; where the view has no frame to hold it, a toast shows the text. */
    public void show() {
        final ViewGroup parent = findParent(mView);
        if (parent == null) {
            Toast.makeText(mView.getContext(), mText, Toast.LENGTH_SHORT).show();
            return;
        }
        final TextView bar = new TextView(mView.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mView.getResources().getDisplayMetrics());
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextColor(Color.WHITE);
        bar.setText(mText);
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, SHORT_DURATION_MS);
    }

    /** The window's content frame above the view, else the outermost frame above it. */
    private static ViewGroup findParent(View view) {
        ViewGroup frame = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                frame = (ViewGroup) v;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return frame;
    }
}
