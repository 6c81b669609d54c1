/*
 * Builds a popup as wide as the screen, holding a WheelView of county names taken from AreaPo
 * items. Its cancel and finish labels share the caller's click listener. The caller reads the
 * chosen row back through getSelect, whose index lines up with the AreaPo list passed in.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.AreaPo;
import com.pridarix.client.views.WheelView;
import com.pridarix.client.views.OnWheelSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AreaPopupwindow1 extends PopupWindow {

    private TextView cancel;
    private TextView finish;
    WheelView wva;

    public AreaPopupwindow1(Context context,  List<AreaPo> dataLists,int isSelectd,View.OnClickListener itemsOnClick, OnWheelSelectedListener onWheelSelectd) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWm.getDefaultDisplay();
        mDisplay.getMetrics(dm);
        int w = dm.widthPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.area_select, null, false);
        // Names are copied in list order, so wheel index i maps to dataLists.get(i). An empty list
        // gives an empty wheel, and a null list throws at size().
        List<String> dataList = new ArrayList<>();

        for (int i = 0; i <dataLists.size() ; i++) {
            dataList.add(dataLists.get(i).getName_county());
        }
        //wheelView初始化和设置
        wva = (WheelView) mView.findViewById(R.id.main_wv);
        wva.setOffset(1); // 偏移量
        wva.setItems(dataList); //设置数据
        // isSelectd is a position in dataLists, not a county id.
        wva.setSelection(isSelectd); //设置默认选中项，其实是一个角标
        wva.setOnWheelViewListener(onWheelSelectd);
        //初始化和设置
        cancel = (TextView) mView.findViewById(R.id.area_cancel);
        finish = (TextView) mView.findViewById(R.id.area_finish);
        //给button加点击事件
        cancel.setOnClickListener(itemsOnClick);
        finish.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        setContentView(mView);
        //设置弹出窗体宽
        setWidth(w);
        //设置弹出窗体高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处消失效果
        setFocusable(true);

        //设置弹出窗体显示、隐藏的动画
        setAnimationStyle(R.style.PopupAnimation);
        //设置背景颜色//有透明度控制
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

    }


    /**
     * Looks the wheel up again from the content view instead of using wva. Both refer to the same
     * main_wv view, so this returns the index into the AreaPo list.
     */
    public int getSelect(){
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.main_wv);
        return wheelView.getSelectedIndex();
    }


}
