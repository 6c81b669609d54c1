/*
 * Popup that lists city names on a wheel and reports the choice through listeners supplied by the
 * caller. The constructor copies each City's name into a string list and selects the given index.
 * It wires both header buttons to the one click listener, so the caller tells them apart by view
 * id. getSelect then reads the wheel's current index, which matches positions in the original City
 * list.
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
import com.pridarix.client.bean.address.City;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.pridarix.client.views.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择窗口
 */
public class CityPopupwindow1 extends PopupWindow {
    WheelView wheelView;
    private TextView cancel;
    private TextView finish;

    public CityPopupwindow1(Context context, List<City> addCityPos,
                            int index, View.OnClickListener onClickListener,
                            OnWheelSelectedListener listener) {
        DisplayMetrics mMetrics = new DisplayMetrics();
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(mMetrics);
        int width = mMetrics.widthPixels;
        View view = LayoutInflater.from(context).inflate(R.layout.wvpopwindow, null, false);
        //从对象集合中取名字的出来
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < addCityPos.size(); i++) {
            strings.add(addCityPos.get(i).getName_city());
        }
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        wheelView.setOffset(1);
        wheelView.setItems(strings);
        wheelView.setSelection(index);
        wheelView.setOnWheelViewListener(listener);
        cancel = (TextView) view.findViewById(R.id.select_province);
        finish = (TextView) view.findViewById(R.id.wv_finish);
        cancel.setOnClickListener(onClickListener);
        finish.setOnClickListener(onClickListener);
        setContentView(view);
        // Spans the full screen width taken from the default display metrics, with height fitting
        // the content.
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a non-null background lets the popup take key input and be
        // dismissed by touches outside it.
        setFocusable(true);
        setAnimationStyle(R.style.city_dialog_animStyle);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public int getSelect() {
        // Looks the wheel up again through the content view rather than the field, so either one
        // gives the same selected index.
        return ((WheelView) getContentView().findViewById(R.id.wheelView)).getSelectedIndex();
    }
}
