/*
 * Screen-wide popup for choosing a sex from a two-item wheel. The wheel reports picks through the
 * caller's OnWheelSelectedListener, while the cancel and confirm labels share the caller's click
 * listener. The caller also supplies the initial selection index, which the wheel receives before
 * its items.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.pridarix.client.views.WheelView;

import java.util.Arrays;
import java.util.List;

public class SexPopupwindow1 extends PopupWindow {

    WheelView wva;
    public SexPopupwindow1(Context context, View.OnClickListener itemsOnClick, OnWheelSelectedListener onWheelSelectedListener, int seletion) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_sex_popwindow1, null, false);
        wva = (WheelView) view.findViewById(R.id.wva);
        wva.setOffset(1);
        // The caller's seletion index is read against SEXES, where 0 is the first entry and 1 the
        // second.
        wva.setSelection(seletion);
        // Arrays.asList wraps SEXES as a fixed-size list, so the wheel shows exactly the two
        // entries in array order.
        List<String> spinnerList = Arrays.asList(SEXES);
        wva.setItems(spinnerList);
        wva.setOnWheelViewListener(onWheelSelectedListener);
        cancel = (TextView) view.findViewById(R.id.sex_pick_cancel);
        // The confirm label's view id is sex_pick_camera; both labels go to the same listener,
        // which must tell them apart by these ids.
        finish = (TextView) view.findViewById(R.id.sex_pick_camera);
        cancel.setOnClickListener(itemsOnClick);
        finish.setOnClickListener(itemsOnClick);

        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
    /**
     * Static initialisation runs before any constructor, so SEXES is already filled when the
     * constructor reads it, even though it is declared later.
     */
    private static final String[] SEXES = new String[] {
            "男",
            "女"
    };
    /**
     * Instance fields declared after the constructor are still assigned inside it.
     */
    private TextView cancel, finish;

}
