/*
 * Drives the order-creation screen: loads the default address at start, lets the user pick a
 * service time window in a popup, and submits an unpaid order. The popup callback stores the
 * chosen window in startTime and endTime, and setAddress stores the address; submitOrderNotPay
 * refuses to send until both are present. The UI must supply an Activity context, since it is cast
 * to Activity for the dialog and to close the screen after a successful order.
 */
package com.pridarix.client.business.shoppingcart.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pridarix.client.base.presenter.BasePresenter;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.bean.shoppingcar.HttpCreateOrder;
import com.pridarix.client.business.shoppingcart.ui.OrderCreateUI;
import com.pridarix.client.business.time.TimeChoosePopupWindow;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

public class OrderCreatPresenter extends BasePresenter {

    OrderCreateUI mUi;
    /**
     * Zero means no time chosen yet; submitOrderNotPay and selectTime both test for it.
     */
    long startTime = 0;
    long endTime = 0;
    /**
     * Built lazily on the first selectTime and reused afterwards.
     */
    TimeChoosePopupWindow timeChoosePopupWindow = null;
    private HttpCreateOrder mHttp;
    /**
     * Set only through setAddress; the default address loaded in obtainData goes to the UI, not
     * here.
     */
    private TheCommonlyUsedAddressPo address;

    public OrderCreatPresenter(LifecycleProvider<ActivityEvent>
                                       lifecycleProvider, OrderCreateUI ui) {
        super(lifecycleProvider);
        mUi = ui;
        mHttp = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", HttpCreateOrder.class);
    }

    public void init(Bundle defaultData) {
        obtainData(null);
    }

    /**
     * The runnable, when given, runs in onFinish after the dialog is cancelled.
     */
    public void obtainData(final Runnable runnable) {
        final ProgressDialog dialog = ProgressDialogs.createProgressDialog((Activity) mUi.obtainContext(), "正在加载默认地址...", false);
        dialog.show();

        mHttp.defaultAddress(1)
                .compose(RequestTransformers.transformerWithDialog(dialog))
                .compose(mProvider.bindToLifecycle())
                .subscribe(new ResponseSubscriber<List<TheCommonlyUsedAddressPo>>() {
                    @Override
                    public void onSuccess(List<TheCommonlyUsedAddressPo> list) {
                        // The first entry is taken as the default; an empty or null list leaves
                        // the UI unchanged.
                        if (list != null && !list.isEmpty()) mUi.setAddAddress(list.get(0));
                    }

                    @Override
                    public void onFinish(Throwable e) {
                        // Cancelled only if still showing, so a dialog already closed is not
                        // closed again.
                        if (dialog.isShowing()) dialog.cancel();
                        if (runnable != null) runnable.run();
                    }
                });
    }


    public void selectTime(View v) {
        // The callback is registered once here; later calls only move the popup back to the last
        // chosen start.
        if (timeChoosePopupWindow == null) {
            timeChoosePopupWindow = new TimeChoosePopupWindow(v.getContext());
            timeChoosePopupWindow.setOnTimeFinish(new TimeChoosePopupWindow.onTimeFinish() {
                @Override
                public void onTimeFinish(long start, long end, CharSequence timeShow) {
                    mUi.setTime(start, end, timeShow.toString());
                    startTime = start;
                    endTime = end;

                }
            });
        } else {
            // 重置时间
            if (startTime != 0) timeChoosePopupWindow.resetTime(startTime);
        }
        // Centered on the window of the view that was tapped.
        timeChoosePopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public TimeChoosePopupWindow getTimeChoosePopupWindow(){
        return timeChoosePopupWindow;
    }


    /**
     * The caller is expected to have disabled the button and shown the dialog; each rejection path
     * below dismisses the dialog and re-enables the button.
     */
    public void submitOrderNotPay( final Button button, final ProgressDialog dialog, final String coopId, final String goodsCode, String remark) {
        if (address != null && startTime > 0) {
            HashMap<String, Object> funcVlue = new HashMap<String, Object>();

            // Type 0 with no extras when neither code is given; 4 with coopid, type 450 and
            // goodscode when coopId is given; 5 with only goodscode when coopId is empty but
            // goodsCode is set.
            int orderType = 0;
            if (!TextUtils.isEmpty(coopId)) {
                orderType = 4;

                funcVlue.put("coopid", coopId);
                funcVlue.put("type", 450);

                // A coop order without a goods code is rejected locally before any request is
                // made.
                if(TextUtils.isEmpty(goodsCode)) {
                    CustomToast.makeToast(mUi.obtainContext(), "请先填写货号!!!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    button.setEnabled(true);
                    return;
                }else {
                    funcVlue.put("goodscode", goodsCode);
                }

            }

            if(TextUtils.isEmpty(coopId) && !TextUtils.isEmpty(goodsCode)){
                funcVlue.put("goodscode", goodsCode);
                orderType = 5;
            }

            mHttp.createOrderNotPay(startTime, endTime, this.address.getId(), this.address.getCityId(), orderType, funcVlue, remark)
                    .compose(RequestTransformers.defaultTransformer())
                    .compose(mProvider.bindToLifecycle())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String o) {
                            dialog.dismiss();
                            // An empty result string counts as failure even though the request
                            // succeeded.
                            if (!TextUtils.isEmpty(o)) {
                                CustomToast.makeToast(mUi.obtainContext(), "预约成功", Toast.LENGTH_SHORT).show();
                                ((Activity) mUi.obtainContext()).finish();
                                // Posted after finishing this screen so the order tab can switch
                                // to its list.
                                RxBus.getInstance().post(new OrderTabHostVo("我的订单"));
                            } else {
                                button.setEnabled(true);
                                CustomToast.makeToast(mUi.obtainContext(), "下单失败,请稍后重试!!!", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            dialog.dismiss();
                            button.setEnabled(true);
                        }
                    });
        } else {
            CustomToast.makeToast(mUi.obtainContext(), "请先选择地址跟时间!!!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            button.setEnabled(true);
        }
    }

    public void setAddress(TheCommonlyUsedAddressPo address) {
        this.address = address;
    }

    public long getStartTime(){
        return startTime;
    }

    public long getEndTime(){
        return endTime;
    }

    /**
     * Returns -1 when no address has been set.
     */
    public Integer getAddressId(){
        if(address == null)
            return -1;
        return address.getId();
    }

    @Override
    public void destroy() {
    }
}
