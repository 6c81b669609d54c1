/*
 * Builds a screen-wide popup holding three text items for cancel, camera and photo choices. Each
 * item is routed to the single click listener the caller supplies, which must tell them apart by
 * view id. The popup is focusable and uses the AnimBottom style and a colour drawable background;
 * showing and dismissing it are left to the caller.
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

/**
 *自定义PopupWindow
 */

public class PhotoPopupwindow extends PopupWindow {
    private TextView cancel;
    private TextView take;
    private TextView photo;

    public PhotoPopupwindow(Context context, View.OnClickListener itemsOnClick) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        // Width comes from the display's current pixel width, so the popup spans the whole screen
        // width while its height wraps the inflated content.
        int width = dm.widthPixels;
        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_changeavatar_popwindow,null,false);
        cancel = (TextView) view.findViewById(R.id.item_popupwindows_cancel);
        take = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        photo = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        // All three items share one listener, so a handler that switches on id must cover
        // item_popupwindows_cancel, item_popupwindows_camera and item_popupwindows_Photo.
        cancel.setOnClickListener(itemsOnClick);
        take.setOnClickListener(itemsOnClick);
        photo.setOnClickListener(itemsOnClick);
        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

    }
}
