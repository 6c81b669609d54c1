/*
 * Shows an invite page whose share button opens a SharePopupwindow, and itemsOnClick handles each
 * target in that popup. The content to share arrives asynchronously: SharePresenter calls share(),
 * which stores it in asharePo. Every share path checks asharePo for null and shows a toast when
 * nothing has arrived yet. WeChat shares go through the IWXAPI created in onCreate. Weibo and QQ
 * go through ShareSDK with platformActionListener, whose success callback closes the activity.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.SharePo;
import com.pridarix.client.business.my.presenter.SharePresenter;
import com.pridarix.client.business.my.ui.ui.ShareUi;
import com.pridarix.client.dialog.CustomToast;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.HashMap;

public class RecommendActivity extends BaseActivity implements View.OnClickListener, ShareUi {
    private Context context;
    /**
     * Recreated on every share-button tap; itemsOnClick dismisses whichever instance was created
     * last.
     */
    SharePopupwindow sharePopupwindow;
    private Button shareBtn;
    private TextView mTextView;
    private IWXAPI wxApi;
    /**
     * Null until the presenter delivers content through share(); both itemsOnClick and wechatShare
     * read it.
     */
    SharePo asharePo;
    private SharePresenter sharePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reccommend);
        context = this;
        initDefaultToolbar(true);
        setTitle("邀请好友得优惠");
        initView();
        // The presenter receives this activity as its ShareUi, so its results come back through
        // share().
        sharePresenter = new SharePresenter(this);
        sharePresenter.init(savedInstanceState);

        //初始化sharesdk
        ShareSDK.initSDK(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initView() {
        shareBtn = findView(R.id.share_btn);
        shareBtn.setOnClickListener(this);
        mTextView = findView(R.id.mTextView);
        mTextView.setOnClickListener(this);
    }


    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Every branch except default dismisses the popup, whether or not anything was shared; the
        // two WeChat branches differ only by the scene flag passed to wechatShare.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_weixi_friend:
                    wechatShare(0);
                    sharePopupwindow.dismiss();
                    break;
                case R.id.share_weixi_circlefriends:
                    wechatShare(1);
                    sharePopupwindow.dismiss();
                    break;
                case R.id.share_weibo:
                    // Both ShareSDK branches fill the same four fields, text, title, link and
                    // image URL, from asharePo; only the platform name differs.
                    if (null != asharePo) {
                        SinaWeibo.ShareParams sp;
                        sp = new SinaWeibo.ShareParams();
                        sp.setText(asharePo.getDescription());
                        sp.setTitle(asharePo.getTitle());
                        sp.setUrl(asharePo.getJumpUrl());
                        sp.setImageUrl(asharePo.getImageUrl());
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        // With platformActionListener attached, a completed Weibo or QQ share
                        // finishes this activity, while errors and cancels only log.
                        weibo.setPlatformActionListener(platformActionListener);
                        weibo.share(sp);
                    } else {
                        CustomToast.showText("目前还没有可分享内容");
                    }
                    sharePopupwindow.dismiss();
                    break;
                case R.id.share_qq:
                    if (null != asharePo) {
                        QQ.ShareParams sp;
                        sp = new QQ.ShareParams();
                        sp.setText(asharePo.getDescription());
                        sp.setTitle(asharePo.getTitle());
                        sp.setUrl(asharePo.getJumpUrl());
                        sp.setImageUrl(asharePo.getImageUrl());
                        Platform weibo = ShareSDK.getPlatform(QQ.NAME);
                        weibo.setPlatformActionListener(platformActionListener);
                        weibo.share(sp);
                    } else {
                        CustomToast.showText("目前还没有可分享内容");
                    }
                    sharePopupwindow.dismiss();
                    break;
                case R.id.share_reccomend_close:
                    sharePopupwindow.dismiss();
                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                // A new popup is built on each tap and anchored at the bottom centre of the page's
                // root layout with no offset.
                sharePopupwindow = new SharePopupwindow(context, itemsOnClick);
                //显示窗口
                sharePopupwindow.showAtLocation((View) findViewById(R.id.share_reccommend_main), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                sharePopupwindow.setFocusable(true);
                sharePopupwindow.setOutsideTouchable(true);
                break;
            // Taps on mTextView are registered in initView but do nothing.
            case R.id.mTextView:
                break;
            default:
                break;
        }
    }

    /**
     * @param flag 0:分享到微信好友，1：分享到微信朋友圈
     */
    final void wechatShare(int flag) {
        // Any flag other than 0 posts to the timeline, not just 1: flag 0 selects WXSceneSession,
        // while flag 1 or 2 selects WXSceneTimeline.
        if (null != asharePo) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = asharePo.getJumpUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title =asharePo.getTitle();
            msg.description = asharePo.getDescription();
            // The thumbnail is always the app launcher icon, not the image URL from asharePo.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction string is the current time in milliseconds, so requests sent in the
            // same millisecond carry the same value.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene =flag==0? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            CustomToast.showText("目前还没有可分享内容");
        }
    }


    @Override
    public void share(SharePo asharePo) {
        // Each call overwrites earlier content; a null argument brings back the toast path in
        // every share branch.
        this.asharePo = asharePo;
    }

    PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.d("分享失败", "");
        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> result) {
            Log.d("分享成功", "");
            // Only a completed ShareSDK share closes the page; WeChat sends through wxApi never
            // reach this listener.
            finish();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.d("分享取消", "");
        }
    };

    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public Context obtainContext() {
        // The presenter obtains its context through this method.
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Ties the presenter's Rx streams to this activity's lifecycle through the base class's
        // bindToLifecycle.
        return this.bindToLifecycle();
    }
}
