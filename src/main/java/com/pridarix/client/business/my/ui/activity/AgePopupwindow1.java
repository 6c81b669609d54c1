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
import com.pridarix.client.views.WheelView;
import com.pridarix.client.views.OnWheelSelectedListener;

import java.util.List;

/**
 * 说明：
 * <p>
 * 1.wheelView的setItems选择想要的数据。
 * 2.wheelView的setSeletion设置默认选择项（就是你要修改的已经存在的数据）
 * 3.showPup方法也可以设置默认选择项
 */
public class AgePopupwindow1 extends PopupWindow {

    private TextView cancel;
    private TextView finish;


    WheelView wva;

    /**
     * 构造函数，
     *
     * @param context             上下文
     * @param itemsOnClick        取消、完成按钮点击监听
     * @param onWheelSelectd      WheelView选择事件监听
     * @param dataList            WheelView 数据
     * @param isSelectd           WheelView 选择项角标
     */
    public AgePopupwindow1(Context context, View.OnClickListener itemsOnClick, OnWheelSelectedListener onWheelSelectd, List<String> dataList, int isSelectd) {

        // The popup width is the default display's full pixel width.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWm.getDefaultDisplay();
        mDisplay.getMetrics(dm);
        int w = dm.widthPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.age_select, null, false);
        //wheelView初始化和设置
        wva = (WheelView) mView.findViewById(R.id.cit_wheelView);
        // Items go in before the selection, since isSelectd is an index into dataList.
        wva.setOffset(1); // 偏移量
        wva.setItems(dataList); //设置数据
        // isSelectd must fall inside dataList, counted from 0.
        wva.setSelection(isSelectd); //设置默认选中项，其实是一个角标
        wva.setOnWheelViewListener(onWheelSelectd);

        //初始化和设置
        cancel = (TextView) mView.findViewById(R.id.age_pick_cancel);
        finish = (TextView) mView.findViewById(R.id.age_pick_camera);
        //给button加点击事件
        cancel.setOnClickListener(itemsOnClick);
        // Cancel and finish share one listener, so its onClick has to tell them apart by view id
        // (R.id.age_pick_cancel or R.id.age_pick_camera).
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
        // 0xb0000000 is ARGB black with alpha 0xb0 (176 of 255), so the backdrop is about 69%
        // opaque.
        setBackgroundDrawable(dw);

    }


    /**
     * @param context
     * @param cirleFlag 默认选中项的角标
     */
    public void showPup(Context context, int cirleFlag) {
        // This does not show the popup. It only moves the wheel's selection, so the caller still
        // has to show the window.
        View view = getContentView();
        // Same wheel as wva. The lookup finds the view inflated in the constructor.
        WheelView wheelView = (WheelView) view.findViewById(R.id.cit_wheelView);
        wheelView.setSelection(cirleFlag);  //设置默认选中项，其实是一个角标
    }
}
