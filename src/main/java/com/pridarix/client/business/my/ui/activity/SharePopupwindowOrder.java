/*
 * Builds a popup from the share layout with two share targets and a backdrop view. All three are
 * wired to one caller-supplied click listener, so the caller tells them apart by view id. The
 * window is focusable and touchable outside, and showing it is left to the caller.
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

import com.pridarix.client.R;

public class SharePopupwindowOrder extends PopupWindow {

    private View shareView;

    private View wxFriend;

    private View wxCircleFriends;


    public SharePopupwindowOrder(Context context, View.OnClickListener itemClickListener) {

        // The width is taken once from the default display's pixel width at construction, so a
        // later rotation does not resize the popup.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        View view = LayoutInflater.from(context).inflate(
                R.layout.share_picopupndows,null,false);

        wxFriend = view.findViewById(R.id.share_wxfriend);
        wxCircleFriends = view.findViewById(R.id.share_wxCircle_of_friends);
        shareView = view.findViewById(R.id.share_view);

        wxFriend.setOnClickListener(itemClickListener);
        wxCircleFriends.setOnClickListener(itemClickListener);
        // The backdrop gets the same listener as the share buttons, so a tap on it reaches the
        // caller like a share choice does.
        shareView.setOnClickListener(itemClickListener);


        // 设置外部可点击
        this.setOutsideTouchable(true);
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

}
