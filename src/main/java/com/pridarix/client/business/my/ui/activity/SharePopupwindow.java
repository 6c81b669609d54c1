/*
 * Full-screen popup with four share-target views and a close view, all wired to one click listener
 * from the caller, which dispatches on view id. It is focusable and closes on outside touches;
 * showing it is left to the caller.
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

public class SharePopupwindow extends PopupWindow  {
    /**
     * shareView holds the close view (share_reccomend_close), not a share target.
     */
    private View shareView, wxFriend, wxCircleFriends, weibo, qq;

    public SharePopupwindow(Context context, View.OnClickListener itemsOnClick) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_share_type_popwindow, null, false);
        wxFriend = view.findViewById(R.id.share_weixi_friend);
        wxCircleFriends = view.findViewById(R.id.share_weixi_circlefriends);
        weibo = view.findViewById(R.id.share_weibo);
        qq = view.findViewById(R.id.share_qq);
        shareView = view.findViewById(R.id.share_reccomend_close);
        qq.setOnClickListener(itemsOnClick);
        weibo.setOnClickListener(itemsOnClick);
        wxFriend.setOnClickListener(itemsOnClick);
        wxCircleFriends.setOnClickListener(itemsOnClick);
        shareView.setOnClickListener(itemsOnClick);

        this.setContentView(view);
        this.setWidth(width);
        // Unlike the photo and sex popups, height is MATCH_PARENT, so this popup fills the screen
        // height as well as its width.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setOutsideTouchable(true);

    }


}
