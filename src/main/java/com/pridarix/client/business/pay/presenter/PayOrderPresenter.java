/*
 * Drives the order payment screen. It loads the user's pay detail for the order, works out how
 * much of the price a coupon, the user's duodou and the user's balance cover, and pushes the
 * result into whichever of two data-binding layouts the UI uses. It then submits the payment, or
 * creates a paid order, and hands off to WeChat or Alipay based on the server's reply code.
 * payUiData is built in init and payDetail is set only when initData succeeds. computerMoney needs
 * both, and the two checkbox flags are kept between recalculations.
 */
package com.pridarix.client.business.pay.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pridarix.client.base.presenter.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.order.PrePayInfo;
import com.pridarix.client.bean.pay.HttpPayOrder;
import com.pridarix.client.business.pay.ui.PayOrderUi;
import com.pridarix.client.business.pay.ui.impl.PayOrderStatuDetailActivity;
import com.pridarix.client.business.pay.utils.PayReturn;
import com.pridarix.client.business.pay.utils.RxPayUtils;
import com.pridarix.client.business.shoppingcart.presenter.OrderCreatPresenter;
import com.pridarix.client.databinding.ActivityOrderPayCreateBinding;
import com.pridarix.client.databinding.ActivityPayBinding;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

public class PayOrderPresenter extends BasePresenter {
    /**
     * Retrofit service built once in the constructor and used for every request this presenter
     * makes.
     */
    HttpPayOrder mHttp;
    /**
     * Amounts shown on screen and sent on payment; it is created in init, so submitPay, payOrder,
     * reSetPayType and setDiscountPo must run after init.
     */
    PayUiData payUiData;
    PayOrderUi mUi;
    /**
     * Null until initData succeeds; computerMoney treats null as a reason to refetch instead of
     * computing.
     */
    PayDetail payDetail;
    /**
     * Both flags start true, matching the first computation, which initData runs with true, true.
     */
    private boolean isUseDuoDou = true;
    private boolean isBalance = true;

    public PayOrderPresenter(LifecycleProvider<ActivityEvent> lifecycle, PayOrderUi ui) {
        super(lifecycle);
        mUi = ui;
        mHttp = RetrofitClient.createService("https://mapi.service.example:8091/mapi/", HttpPayOrder.class);
    }

    public void init(Bundle savedInstanceState) {
        /**
         * ---------------------------------------------------------
         * 初始化基本数据(logisticsPrice+totalPrice)
         * 根据订单号从服务器获取用户信息.计算余额
         * ----------------------------------------------------------
         */
        Order order = mUi.getOrder();
        String orderno = order.getOrderno();
        // The dialog is shown inside initData and dismissed in its success, completion or error
        // callback.
        initData(orderno, ProgressDialogs.createProgressDialog((Activity) mUi.obtainContext(), "请稍后...", false));
        //初始金额数据
        payUiData = new PayUiData();
        payUiData.setOrderNo(orderno);
        payUiData.setLogisticsPrice(order.getDeliveryFee());//设置运费
        payUiData.setGoodsPrice(order.getShopplist().getTotalMoney());
    }

    /**
     * The dialog is dismissed in onCompleted or onError, not in onSuccess, so it stays up while
     * the caller's set action handles the order.
     */
    public void obtainData(final ProgressDialog dialog, String shoppingList, String cityId, final Action1<Order> set) {
        dialog.show();
        mHttp.obtainOrder(shoppingList, cityId).compose(bindToLifecycle()).compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        set.call(order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                        CustomToast.makeToast(mUi.obtainContext(), "创建订单失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 初始化基本数据
     */
    public void initData(final String orderno, final ProgressDialog dialog) {
        // The dialog may be null, as when computerMoney refetches quietly after finding no pay
        // detail.
        if (dialog != null)
            dialog.show();
        // Bound until the activity's DESTROY event, so no callback runs after the screen is
        // destroyed.
        mHttp.initData(orderno).compose(RequestTransformers.defaultTransformer()).compose(mProvider.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResponseSubscriber<PayDetail>() {
            @Override
            public void onSuccess(PayDetail payDetail) {
                PayOrderPresenter.this.payDetail = payDetail;
                // Always recomputes with duodou and balance on, whatever the stored flags hold.
                computerMoney(true, true);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (dialog != null)
                    dialog.dismiss();
                CustomToast.makeToast(mUi.obtainContext(), "获取用户信息异常,请稍后再行支付", Toast.LENGTH_SHORT).show();
                // On failure the UI is told to finish with a null result, since payment cannot go
                // on without pay detail.
                mUi.payFinish(null);
            }
        });

    }

    /**
     * 刷新计算余额
     */
    final void computerMoney(boolean isDuoDou, boolean isBalance) {
        // Without pay detail this shows a toast and refetches with no dialog; the recalculation
        // then happens in initData's success callback.
        if (payDetail == null) {
            CustomToast.makeToast(mUi.obtainContext(), "付费信息异常", Toast.LENGTH_SHORT).show();
            Order orderData = mUi.getOrder();
            if (orderData != null) {
                initData(orderData.getOrderno(), null);
            } else {
                CustomToast.makeToast(mUi.obtainContext(), "订单信息获取失败,请新下单...", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // For pay state 3 only the spreads are charged, from balance alone, with no coupon or
        // duodou. For example, spreads 50 and balance 30 give changeBanlance 30 and dues 20, while
        // balance 80 gives changeBanlance 50 and dues 0.
        if (mUi.getOrder().getPayState() == 3) {
            Integer spreads = mUi.getOrder().getSpreads();
            Integer costSpreads = spreads;
            // When balance is off or spreads is not positive, the whole spreads value becomes the
            // dues unchanged.
            if (!isBalance || spreads <= 0) {
                payUiData.setChangeBanlance(0);
            } else {
                int balance = payDetail.getBalance();
                if (balance - spreads < 0) {
                    costSpreads = spreads - balance;
                    payUiData.setChangeBanlance(balance);//用多少余额
                } else {
                    payUiData.setChangeBanlance(spreads);//用多少余额
                    costSpreads = 0;
                }
            }
            payUiData.setDues(costSpreads);
            setPayData(payUiData, payDetail);
        } else {
            /**
             * 普通订单补算
             */
            int totalPrice = payUiData.getTotalPrices();

            //优惠券补算
            DiscountPo po = payUiData.getDiscountPo();
            // Deductions apply in a fixed order: coupon first, then duodou, then balance, each
            // working on what the step before left.
            if (po != null) {
                // Use type -1 waives shipping: the delivery fee comes off the total and the
                // logistics price is zeroed. setDiscountPo restores the fee before the next
                // recompute.
                if (po.getUseType() == -1) {
                    totalPrice -= payUiData.getLogisticsPrice();
                    payUiData.setLogisticsPrice(0);
                } else {
                    // A discount of zero or less means a fixed-amount coupon. If its threshold is
                    // above the current total, only a toast is shown and nothing is deducted,
                    // though the coupon stays set.
                    if (po.getDiscount() <= 0) {
                        if (po.getThreshold() > totalPrice) {
                            CustomToast.makeToast(mUi.obtainContext(), "该优惠券不能使用", Toast.LENGTH_SHORT).show();
                        } else {
                            totalPrice -= po.getMoney();
                        }
                    } else {
                        // Otherwise discount is the percentage still paid, so the reward is the
                        // rest, capped at money and truncated to int. For example, discount 80 and
                        // total 500 give a reward of 100; with money 60 it is capped, leaving 440.
                        double reward = (100 - po.getDiscount()) * totalPrice * 0.01;
                        if (reward > po.getMoney()) {
                            reward = po.getMoney();
                        }
                        totalPrice -= (int) reward;
                    }
                }
            }

            //多豆补算
            if (isDuoDou && totalPrice > 0) {
                // Duodou covers at most the remaining total. With total 300 and duodou 100, 100 is
                // used and 200 remains; with duodou 500, 300 is used and 0 remains.
                if (totalPrice >= payDetail.getDuodou()) {
                    totalPrice -= payDetail.getDuodou();
                    payUiData.setChangeDuoDou(payDetail.getDuodou());//用多少多豆
                } else {
                    payUiData.setChangeDuoDou(totalPrice);//用多少多豆
                    totalPrice = 0;
                }
            } else {
                payUiData.setChangeDuoDou(0);
            }
            // Balance is applied the same way to what is left. With 200 left and balance 150, 150
            // is used and 50 stays due.
            if (isBalance && (totalPrice > 0)) {
                int balance = payDetail.getBalance();
                if (balance - totalPrice >= 0) {
                    payUiData.setChangeBanlance(totalPrice);//用多少余额
                    totalPrice = 0;
                } else {
                    totalPrice = totalPrice - balance;
                    payUiData.setChangeBanlance(balance);//用多少余额
                }
            } else {
                payUiData.setChangeBanlance(0);
            }
            //设置应付
            if (totalPrice >= 0) {
                payUiData.setDues(totalPrice);
            } else {
                payUiData.setDues(0);
            }
            setPayData(payUiData, payDetail);
        }
    }

    /**
     * Only the two known binding types are updated, and any other binding is ignored. A null
     * argument leaves that binding value as it was.
     */
    private void setPayData(PayUiData data, PayDetail dueData) {
        ViewDataBinding viewDataBinding = mUi.getDataBinding();
        if (viewDataBinding instanceof ActivityOrderPayCreateBinding) {
            ActivityOrderPayCreateBinding binding = (ActivityOrderPayCreateBinding) viewDataBinding;
            if (data != null) {
                binding.setPayUiData(data);
            }
            if (dueData != null) {
                binding.setPayDetail(dueData);
            }
        } else if (viewDataBinding instanceof ActivityPayBinding) {
            ActivityPayBinding binding = (ActivityPayBinding) viewDataBinding;
            if (data != null) {
                binding.setPayUiData(data);
            }
            if (dueData != null) {
                binding.setPayDetail(dueData);
            }
        }
    }

    /**
     * Recomputes with the stored checkbox flags, for callers that changed something other than the
     * flags.
     */
    public void resetComputerMoney() {
        computerMoney(isUseDuoDou, isBalance);
    }

    /**
     * Stores the balance checkbox state first, so later recomputes keep using it.
     */
    public void changBalance(boolean isCheck) {
        isBalance = isCheck;
        computerMoney(isUseDuoDou, isBalance);
    }

    /**
     * Stores the duodou checkbox state first, so later recomputes keep using it.
     */
    public void changDuoDou(boolean isCheck) {
        isUseDuoDou = isCheck;
        computerMoney(isUseDuoDou, isBalance);
    }

    @Override
    public void destroy() {
        // Drops the UI reference; requests are tied to the activity lifecycle through the
        // provider.
        mUi = null;
    }

    public void submitPay(final View view) {
        // The payment map comes from payUiData. When nothing is due, pay_way "1" asks for a
        // zero-amount payment.
        Map<String, Object> map = payUiData.getPayDetail();
        if (payUiData.getDues() <= 0) {
            map.put("pay_way", "1");//用0元付
        }
        /**服务器去接口 获取支付宝 微信支付需要内容*/

        final ProgressDialog dialog = ProgressDialogs.createProgressDialog((Activity) mUi.obtainContext(), "请稍后...", false);
        dialog.show();
        // The button stays disabled after a request; only the Alipay 6001 path in
        // payWechatAndAliPay enables it again.
        view.setEnabled(false);
        mHttp.pay(payUiData.getOrderNo(), map).compose(RequestTransformers.defaultTransformer()).compose(mProvider.bindToLifecycle())
                .subscribe(new Subscriber<RootResponse<PrePayInfo>>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialog.dismiss();
                        // Any request failure opens the status screen in its failure form.
                        payResultShow(false);
                    }

                    @Override
                    public void onNext(RootResponse<PrePayInfo> rootData) {
                        // The reply code decides between the success screen, a third-party payment
                        // and failure.
                        payWechatAndAliPay(rootData, view);
                    }
                });
    }

    /**
     * 支付结果显示 成功/失败
     */
    final void payResultShow(boolean isSuccess) {
        // Opens the WeChat-style status screen with only the success flag.
        mUi.obtainContext().startActivity(PayOrderStatuDetailActivity.newWechatIntent(mUi.obtainContext(), isSuccess));
    }

    /**
     * 新建支付订单
     */
    public void payOrder(final Button view, final ProgressDialog dialog, final OrderCreatPresenter orderCreatPresenter, final String goodsList, final String remark) {
        // A start time of zero or less, or a negative address id, stops the request before
        // anything is shown or sent.
        if (orderCreatPresenter.getStartTime() <= 0) {
            CustomToast.makeToast(view.getContext(), "请选择时间后再支付!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (orderCreatPresenter.getAddressId() < 0) {
            CustomToast.makeToast(view.getContext(), "请选择地址后再支付!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show();
        view.setEnabled(false);
        //创建支付订单
        Map<String, Object> map = payUiData.getPayDetail();
        if (payUiData.getDues() <= 0) {
            map.put("pay_way", "1");//用0元付
        }
        // Adds the delivery details from the order-creation presenter to the same payment map.
        map.put("addressid", orderCreatPresenter.getAddressId());
        map.put("starttime", orderCreatPresenter.getStartTime());
        map.put("endtime", orderCreatPresenter.getEndTime());
        map.put("shoppinglist", goodsList);
        map.put("remark", remark);
        mHttp.createPayOrder(payUiData.getOrderNo(), map).compose(RequestTransformers.defaultTransformer()).compose(bindToLifecycle())
                .subscribe(new Subscriber<RootResponse<PrePayInfo>>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialog.dismiss();
                        // Unlike submitPay, a failure here enables the button again, so the user
                        // can retry at once.
                        view.setEnabled(true);
                        CustomToast.makeToast(mUi.obtainContext(), "支付失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RootResponse<PrePayInfo> rootData) {
                        payWechatAndAliPay(rootData, view);
                    }
                });

    }

    final void payWechatAndAliPay(RootResponse<PrePayInfo> rootData, final View view) {
        int code = rootData.getCode();
        // Code 0 means no third-party payment is needed and shows success; 40010 carries prepay
        // info for WeChat or Alipay; any other code shows failure.
        if (code == 0) {//0元全付

            payResultShow(true);

        } else if (code == 40010) {//微信和阿里支付 从微信/支付打开

            final PrePayInfo info = rootData.getResult();
            int payWay = info.getPayWay();
            // Pay way 0 goes to the UI's WeChat handler and 1 to Alipay; other values do nothing.
            switch (payWay) {
                case 0:
                    mUi.wechatPay(info.getPara(), view);//微信支付
                    break;
                case 1:
                    RxPayUtils.requestALiPay((Activity) mUi.obtainContext(), info.getOrderInfo(), new RxPayUtils.OnPayResponse() {
                        @Override
                        public void onPayResponse(String resultStatus) {
                            // For status 6001, PayReturn.returnInfo is called for the order and
                            // the button is enabled again; any other status opens the Alipay
                            // status screen with that status.
                            if ("6001".equals(resultStatus)) {
                                PayReturn.returnInfo(mUi.getOrder().getOrderno(), bindToLifecycle());
                                view.setEnabled(true);
                            } else
                                mUi.obtainContext().startActivity(PayOrderStatuDetailActivity.newAliIntent(mUi.obtainContext(), mUi.getOrder().getOrderno(), resultStatus));
                        }
                    });
                    break;
                default:
                    break;
            }

        } else {
            payResultShow(false);
        }
    }


    /**
     * Passes null pay detail so only payUiData is rebound and the pay detail binding is left
     * alone.
     */
    public void reSetPayType(int type) {
        payUiData.setPayType(type);
        setPayData(payUiData, null);
    }

    public void setDiscountPo(DiscountPo discountPo) {
        payUiData.setDiscountPo(discountPo);
        // Restores the delivery fee first, so a free-shipping coupon chosen before does not leave
        // it at zero.
        payUiData.setLogisticsPrice(mUi.getOrder().getDeliveryFee());//重选优惠券时先恢复运费
        resetComputerMoney();
    }

    /**
     * Returns the live object, so changes the caller makes show up in later recomputes.
     */
    public PayUiData getPayUiData() {
        return payUiData;
    }

}
