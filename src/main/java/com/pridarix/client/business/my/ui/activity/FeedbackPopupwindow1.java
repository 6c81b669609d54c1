/*
 * Shows a bottom popup that lists the titles of the given GoodsType entries on a wheel, preselects
 * index num, and exposes the current selection through getSelect. The caller passes a single click
 * listener for both the cancel and the confirm views, which it tells apart by view id, plus a
 * wheel listener that receives selection changes.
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
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.pridarix.client.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPopupwindow1 extends PopupWindow {
    WheelView wheelView;
    private TextView cancel, finish;

    public FeedbackPopupwindow1(Context context, List<GoodsType> mlist, int num, View.OnClickListener itemsOnClick, OnWheelSelectedListener mlistener) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The width is read in pixels from the default display, so the popup spans the whole
        // screen.
        int width = dm.widthPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popupwindow_numpick, null, false);

        List<String> strs = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            strs.add(mlist.get(i).getTitle());
        }
        wheelView = (WheelView) view.findViewById(R.id.dialog_picker);
        // Because of this offset of 1, FeedbackActivity subtracts one from the index the listener
        // reports before indexing its list.
        wheelView.setOffset(1);
        wheelView.setItems(strs);

        wheelView.setSelection(num);
        wheelView.setOnWheelViewListener(mlistener);
        cancel = (TextView) view.findViewById(R.id.btn_cancel);
        finish = (TextView) view.findViewById(R.id.btn_setting);
        cancel.setOnClickListener(itemsOnClick);
        finish.setOnClickListener(itemsOnClick);
        this.setContentView(view);
        // 设置弹出窗口的宽
        this.setWidth(width);
        // 设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口可
        this.setFocusable(true);
        // 设置弹出窗口动画
        this.setAnimationStyle(R.style.MyPopupWindow);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗口的背景
        this.setBackgroundDrawable(dw);

    }

    public int getSelect() {
        // Looks the wheel up again in the content view instead of using the field. Both refer to
        // the view inflated in the constructor.
        WheelView wheelViews = (WheelView) getContentView().findViewById(R.id.dialog_picker);
        return wheelViews.getSelectedIndex();
    }

}
