/*
 * Drives the order payment screen. createOrder chains three requests (default address, prepaid
 * order from the cart, payment detail) and fills a PayUiData of prices for the UI. The user then
 * picks a visit time window and, optionally, a coupon, which recomputes the amount due.
 * goToPayOrder submits the choices and opens the finish screen. The order, payment detail, address
 * and times live in fields shared by these steps. createOrder must succeed first, since coupon
 * selection, repricing and payment all read mOrder.
 */
package com.pridarix.client.business.pay.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.pridarix.client.base.presenter.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.pay.PayOrderInfoHttp;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.pay.ui.PayOrderInfoUI;
import com.pridarix.client.business.pay.ui.impl.PaySelectFinishActivity;
import com.pridarix.client.business.time.TimeChoosePopupWindow;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.google.gson.Gson;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PayOrderInfoPresenter extends BasePresenter {
    PayOrderInfoUI mUi;
    PayUiData mPayUiData;

    /**
     * Set from the prepaid order response; later steps read its order number and delivery fee.
     */
    Order mOrder;
    PayDetail mPayDetail;
    PayOrderInfoHttp mHttp;
    /**
     * Holds the first address the server returned, or one set through setAddress; goToPayOrder
     * will not pay while it is null.
     */
    TheCommonlyUsedAddressPo mAddress;


    /**
     * Request code passed to startActivityForResult when the coupon screen is opened.
     */
    public int REQUEST_CODE_DISCOUNTPO = 4661;//获取优惠卷1
    public int REQUEST_CODE_PAY = 4660;//获取支付1

    public PayOrderInfoPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, PayOrderInfoUI ui) {
        super(lifecycleProvider);
        mUi = ui;
        mHttp = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/", PayOrderInfoHttp.class);
        mPayUiData = new PayUiData();
    }

    /**
     * Shows the dialog first; both the success path and the error path dismiss it.
     */
    public void createOrder(ArrayList<ShopCarItem> shopMaps, final ProgressDialog pd) {
        pd.show();
        // Asks for the default address of the current city. The first flatMap then picks the
        // order's city: the address's city if one is known, otherwise the current city.
        mHttp.defaultAddress(1, CurrentCity.getCurrentCity().getId_city())
                .compose(bindToLifecycle())
                .flatMap(new Func1<RootResponse<List<TheCommonlyUsedAddressPo>>, Observable<RootResponse<Order>>>() {
                    @Override
                    public Observable<RootResponse<Order>> call(RootResponse<List<TheCommonlyUsedAddressPo>> listRootResponse) {
                        List<TheCommonlyUsedAddressPo> list = listRootResponse.getResult();
                        // Only the first returned address is used. An empty or null list leaves
                        // mAddress as it was, which may still hold an address set earlier.
                        if (list != null && list.size() >= 1) {
                            mAddress = list.get(0);
                        }
                        String cityId;
                        if (mAddress == null) {
                            cityId = CurrentCity.getCurrentCity().getId_city();
                        } else {
                            cityId = mAddress.getCityId();
                        }
                        // The cart items are serialized to JSON with Gson and posted together with
                        // the chosen city id.
                        return mHttp.prepayOrder(new Gson().toJson(shopMaps), cityId);
                    }
                }).flatMap(new Func1<RootResponse<Order>, Observable<RootResponse<PayDetail>>>() {
            @Override
            public Observable<RootResponse<PayDetail>> call(RootResponse<Order> orderRootResponse) {
                mOrder = orderRootResponse.getResult();
                // A missing order ends the chain with an error, which reaches onError and is shown
                // through the UI's exception callback.
                if (mOrder == null) {
                    throw new RuntimeException("订单创建失败!!!,请稍后重试");
                }
                return mHttp.initPayDetail(mOrder.getOrderno());
            }
        }).compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<PayDetail>() {
                    @Override
                    public void onSuccess(PayDetail payDetail) {
                        if (payDetail == null) {
                            throw new RuntimeException("支付信息获取失败!!!,请稍后重试");
                        }
                        mPayDetail = payDetail;
                        // The amount due starts as goods total plus delivery fee with no coupon
                        // applied; for example, goods 5000 and fee 1000 give a due of 6000.
                        mPayUiData.setOrderNo(mOrder.getOrderno());
                        mPayUiData.setLogisticsPrice(mOrder.getDeliveryFee());
                        int price = mOrder.getShopplist().getTotalMoney();
                        mPayUiData.setGoodsPrice(price);
                        price = price + mOrder.getDeliveryFee();
                        mPayUiData.setDues(price);

                        mUi.setAddAddress(mAddress);
                        mUi.setPayData(mPayUiData, mPayDetail);

                        pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        super.onError(e);
                        mUi.exception(e.getMessage(), true);
                    }
                });
    }

    public void setAddress(TheCommonlyUsedAddressPo po) {
        mAddress = po;
    }

    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void destroy() {

    }

    private TimeChoosePopupWindow timeChoosePopupWindow;
    public long mStartTime, mEndTime;//上门时间，开始和结束

    /**
     * The popup is built once and reused. On later opens it is reset to the last chosen start
     * time, and a start time of 0 means none has been picked yet.
     */
    public void selectTime(View view) {
        if (timeChoosePopupWindow == null) {
            timeChoosePopupWindow = new TimeChoosePopupWindow(view.getContext());
            timeChoosePopupWindow.setOnTimeFinish(new TimeChoosePopupWindow.onTimeFinish() {
                // Stores the chosen window; goToPayOrder refuses to proceed while mStartTime is
                // not positive.
                @Override
                public void onTimeFinish(long startTime, long endTime, CharSequence title) {
                    mUi.setTime(startTime, endTime, title);
                    mStartTime = startTime;
                    mEndTime = endTime;
                }
            });
        } else {
            if (mStartTime != 0) {
                timeChoosePopupWindow.resetTime(mStartTime);
            }
        }
        timeChoosePopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the coupon screen for the current order; the chosen coupon comes back through the
     * activity under REQUEST_CODE_DISCOUNTPO.
     */
    public void selectYouHuiJuan(Activity activity) {
        Intent intent = new Intent(activity, DiscountCouponActicity.class);
        intent.putExtra("type", "get");
        intent.putExtra("orderId", mOrder.getOrderno());
        activity.startActivityForResult(intent, REQUEST_CODE_DISCOUNTPO);
    }

    public void setDiscountPo(DiscountPo discountPo) {
        mPayUiData.setDiscountPo(discountPo);
        //重选优惠券时从未优惠的运费和应付算起
        mPayUiData.setLogisticsPrice(mOrder.getDeliveryFee());
        mPayUiData.setDues(mPayUiData.getTotalPrices());
        // A use type of -1 sets the shown delivery fee to 0.
        if (discountPo.getUseType() == -1) {
            mPayUiData.setLogisticsPrice(0);
        }
        if (discountPo.getDiscount() <= 0) {//不是折扣 ，降低应付款
            mPayUiData.setDues(mPayUiData.getDues() - discountPo.getMoney());//减少金额到支付
        } else {//折扣
            // Percent-off coupon: the cut is goods price times the share not kept, capped at the
            // coupon's money. For example, goods 10000 with discount 80 give 10000*20*0.01 = 2000,
            // and a cap of 1500 lowers the cut to 1500. From a due of 11000 this leaves 9500.
            double cutTotal = mPayUiData.getGoodsPrice() * (100 - discountPo.getDiscount()) * 0.01;
            if (cutTotal >= discountPo.getMoney())
                cutTotal = discountPo.getMoney();
            double dues=mPayUiData.getDues();
            dues -= cutTotal;
            // The cast drops any fraction, and a negative result is clamped to 0.
            int newDues=(int)dues;
            newDues=newDues>0?newDues:0;
            mPayUiData.setDues(newDues);
        }
        // Passes null for the payment detail together with the recalculated prices.
        mUi.setPayData(mPayUiData, null);
    }

    /**
     * Validates the time window first, then the address. Either check shows a message and returns
     * without a request.
     */
    public void goToPayOrder(String shoppinglist, String remark, final ProgressDialog pd) {
        if (mStartTime <= 0) {
            mUi.exception("请选择上门时间", false);
            return;
        }

        if (mAddress == null) {
            mUi.exception("请选择一个地址", false);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The coupon id is sent only when a coupon has been chosen. Address, time window, cart
        // text and remark are always sent against the order number.
        if (mPayUiData.getDiscountPo() != null) {
            map.put("cardid", mPayUiData.getDiscountPo().getId());
        }
        map.put("addressid", mAddress.getId());
        map.put("starttime", mStartTime);
        map.put("endtime", mEndTime);
        map.put("shoppinglist", shoppinglist);
        map.put("remark", remark);
        pd.show();
        mHttp.payment(mOrder.getOrderno(),map)
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Opens the finish screen with the order, payment detail and price data as
                        // extras, then posts an OrderPayFinish event on RxBus for its subscribers.
                        Intent intent = new Intent(mUi.obtainContext(), PaySelectFinishActivity.class);
                        intent.putExtra("Order", mOrder);
                        intent.putExtra("PayDetail", mPayDetail);
                        intent.putExtra("PayUiData", mPayUiData);
                        mUi.obtainContext().startActivity(intent);
                        RxBus.getInstance().post(new OrderPayFinish(false, true));
                        pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        // Errors are shown as a toast through the application context rather than
                        // through the UI's exception callback.
                        CustomToast.makeToast(EsApplication.getAppContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
