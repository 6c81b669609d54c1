/*
 * Lets the user pay for an order passed in by intent, either from their balance or through WeChat
 * or Alipay. The Order, PayDetail and PayUiData extras go into one PaySelectFinishUIHandler, which
 * the layout binding and every click handler read and change. The handler's select value records
 * the chosen method: 0 from the WeChat radio, 1 from the Alipay radio, and 99 when the balance
 * switch is on and covers the whole amount due. paySubmit turns that state into a payment request,
 * then either opens a result screen or hands off to the WeChat or Alipay SDK. Back and the toolbar
 * ask before cancelling the order, and an OrderPayFinish event with isPayPager set closes the
 * screen.
 */
package com.pridarix.client.business.pay.ui.impl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.order.PrePayInfo;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.pay.PaySelectFinishUIHandler;
import com.pridarix.client.business.pay.utils.PayReturn;
import com.pridarix.client.business.pay.utils.RxPayUtils;
import com.pridarix.client.databinding.ActivityPaySelectFinishBinding;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.wxapi.WXPayEntryActivity;
import com.pridarix.client.dialog.ConfirmDialogConfig;
import com.pridarix.client.dialog.ConfirmDialogFragment;
import com.pridarix.client.dialog.ConfirmDialogListener;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

//订单支付
public class PaySelectFinishActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Each change to select is followed by setHandler on this binding so the layout redraws from
     * the handler.
     */
    ActivityPaySelectFinishBinding mBinding;

    /**
     * Created only in wechatPay, so it stays null until a WeChat payment starts; onNewIntent
     * checks for that.
     */
    private IWXAPI api;
    /**
     * Set in onCreate after initOrderPayData, so only later click and dialog callbacks use it.
     */
    Http mHttp;
    /**
     * Shared payment state; select holds 0 (WeChat), 1 (Alipay) or 99 (balance covers the full
     * amount).
     */
    PaySelectFinishUIHandler paySelectFinishUIHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_select_finish);
        // The toolbar navigation button goes through the same cancel confirmation as the back key.
        initDefaultToolbar((v) -> finishOrder());
        setTitle("支付订单");
        initOrderPayData();

        mHttp = RetrofitClient.createService("https://api.shop.example:8091/mapi/", Http.class);
        // bindToLifecycle ends the subscription with the activity, and only events with isPayPager
        // true close this screen.
        RxBus.getInstance().observe(OrderPayFinish.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<OrderPayFinish>() {
                    @Override
                    public void call(OrderPayFinish finish) {
                        if (finish.isPayPager()) {
                            finish();
                        }
                    }
                });

    }

    private void initOrderPayData() {
        Intent intent = getIntent();
        // The caller must supply all three extras, because payDetail and payUiData are read right
        // below.
        Order order = intent.getParcelableExtra("Order");
        PayDetail payDetail = intent.getParcelableExtra("PayDetail");
        PayUiData payUiData = intent.getParcelableExtra("PayUiData");

        paySelectFinishUIHandler = new PaySelectFinishUIHandler();
        paySelectFinishUIHandler.setOrder(order);
        paySelectFinishUIHandler.setPayDetail(payDetail);
        paySelectFinishUIHandler.setPayUiData(payUiData);

        // A balance of zero or less starts with the balance switch off.
        if (payDetail.getBalance() <= 0) {
            mBinding.paySwitch.setChecked(false);
        }

        // A balance that cannot cover the amount due defaults to select 0. For example, balance 50
        // and dues 80 give 0, while balance 100 and dues 80 leave the handler's own default.
        if (payDetail.getBalance() < payUiData.getDues()) {
            paySelectFinishUIHandler.setSelect(0);
        }

        // With no balance, the switch is forced back off and a message is shown. Otherwise,
        // turning it on with balance at least dues sets 99. Turning it off, or a partial balance,
        // keeps an existing 0 or 1 and turns any other value, such as 99, into 0. For example,
        // with balance 100 and dues 80, on gives 99 and off gives 0.
        mBinding.paySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (paySelectFinishUIHandler.getPayDetail().getBalance() <= 0) {
                    TSnackbar tSnackbar = TSnackbar.make(buttonView, "您的余额不足,请选择其他方式支付", TSnackbar.LENGTH_SHORT);
                    tSnackbar.show();
                    buttonView.setChecked(false);
                } else {
                    if (isChecked && paySelectFinishUIHandler.getPayDetail().getBalance() >= paySelectFinishUIHandler.getPayUiData().getDues()) {
                        paySelectFinishUIHandler.setSelect(99);
                    } else {
                        if (paySelectFinishUIHandler.getSelect() == 0 || paySelectFinishUIHandler.getSelect() == 1) {
                        } else {
                            paySelectFinishUIHandler.setSelect(0);
                        }
                    }
                    // Rebinding makes the layout show the new select value.
                    mBinding.setHandler(paySelectFinishUIHandler);
                }
            }
        });

        mBinding.setHandler(paySelectFinishUIHandler);
        // Applies the first binding at once so the opening state is drawn before the first frame.
        mBinding.executePendingBindings();
    }

    /**
     * Layout click handler for the radio buttons. Changing the method is refused while select is
     * 99, since the balance already pays the whole amount.
     */
    public void paySelectOnClick(View view) {
        if (paySelectFinishUIHandler.getSelect() != 99) {
            switch (view.getId()) {
                case R.id.radioButton_ali:
                    paySelectFinishUIHandler.setSelect(1);
                    mBinding.setHandler(paySelectFinishUIHandler);
                    break;
                case R.id.radioButton_wecha:
                    paySelectFinishUIHandler.setSelect(0);
                    mBinding.setHandler(paySelectFinishUIHandler);
                    break;
            }
        } else {
            TSnackbar tSnackbar = TSnackbar.make(view, "您已经有余额,请直接支付", TSnackbar.LENGTH_SHORT);
            tSnackbar.show();
        }
    }

    public void paySubmit(View v) {
        // getPayParam also writes changeBanlance and payType into PayUiData before it builds the
        // string.
        final String paramJson = getPayParam();
        final ProgressDialog dialog = ProgressDialogs.createProgressDialog(this, "正在请求支付,请稍后...", false);
        dialog.show();
        // The button stays disabled until the request completes or fails, so a second tap cannot
        // send the payment twice.
        v.setEnabled(false);
        mHttp.payment(paySelectFinishUIHandler.getOrder().getOrderno(), paramJson)
                .compose(bindToLifecycle())
                .compose(RequestTransformers.<RootResponse<PrePayInfo>>defaultTransformer())
                .subscribe(new Subscriber<RootResponse<PrePayInfo>>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        v.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        v.setEnabled(true);
                        CustomToast.makeToast(EsApplication.getAppContext(), "支付失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final RootResponse<PrePayInfo> prePayInfoRootResponse) {
                        // The dialog is not dismissed here; onCompleted or onError does that.
                        payWechatAndAliPay(prePayInfoRootResponse);
                    }
                });
    }

    /**
     * Code 0 opens the result screen as a success, code 40010 starts the third-party payment named
     * by payWay, and any other code opens the result screen as a failure.
     */
    final void payWechatAndAliPay(final RootResponse<PrePayInfo> prePayInfoRootResponse) {
        int code = prePayInfoRootResponse.getCode();
        if (code == 0) {
            payResultShow(true);
            return;
        } else if (code == 40010) {
            PrePayInfo prePayInfo = prePayInfoRootResponse.getResult();
            // A payWay other than 0 or 1 does nothing.
            switch (prePayInfo.getPayWay()) {
                case 0:
                    wechatPay(prePayInfo.getPara());
                    break;
                case 1:
                    RxPayUtils.requestALiPay(this, prePayInfo.getOrderInfo(), new RxPayUtils.OnPayResponse() {
                        @Override
                        public void onPayResponse(String resultStatus) {
                            String orderId = paySelectFinishUIHandler.getOrder().getOrderno();
                            // Status "6001" goes to payReturn; any other status is passed to the
                            // detail screen together with the order number.
                            if ("6001".equals(resultStatus)) {
                                payReturn();
                            } else {
                                startActivity(PayOrderStatuDetailActivity.newAliIntent(PaySelectFinishActivity.this, orderId, resultStatus));
                            }
                        }
                    });
                    break;
            }
        } else {
            payResultShow(false);
        }
    }

    private void wechatPay(final WeiXinPayPo weiXinPayPo) {
        // The app id comes from the server's prepay data, so the API is created again for each
        // payment.
        api = WXAPIFactory.createWXAPI(this, weiXinPayPo.getAppid());
        api.handleIntent(getIntent(), this);
        api.registerApp(weiXinPayPo.getAppid());

        // The request is sent only when the installed WeChat reports at least this support level;
        // otherwise, or if sendReq fails, the code falls back to payReturn.
        boolean mmSupportApi = api.getWXAppSupportAPI() >= 0x22000001;
        if (mmSupportApi && api.sendReq(weiXinPayPo.obtainPayReq())) {
            // The order flag and number are added after a successful send and posted as a sticky
            // event for WeiXinPayPo observers.
            weiXinPayPo.setFlag(WXPayEntryActivity.PAY_ORDER);
            weiXinPayPo.setOrderId(paySelectFinishUIHandler.getOrder().getOrderno());
            RxBus.getInstance().postSticky(weiXinPayPo);
            CustomToast.makeToast(PaySelectFinishActivity.this, "正在启用微信支付,请稍后...", Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeToast(PaySelectFinishActivity.this, "无法调用微信支付,请检查您的微信或更换支付宝支付...", Toast.LENGTH_SHORT).show();
            payReturn();
        }
    }

    private void payResultShow(boolean flag) {
        // flag selects the success or failure form of the result screen.
        startActivity(PayOrderStatuDetailActivity.newWechatIntent(this, flag));
    }

    /**
     * Sets how much balance to use. With the switch on, balance 30 and dues 80 give 30, and
     * balance 100 and dues 80 give 80. With the switch off it is 0. The result becomes the pay_way
     * query of the payment call.
     */
    public String getPayParam() {
        if (mBinding.paySwitch.isChecked()) {
            int banlance = paySelectFinishUIHandler.getPayDetail().getBalance();
            int dues = paySelectFinishUIHandler.getPayUiData().getDues();
            if (banlance >= dues) {
                paySelectFinishUIHandler.getPayUiData().setChangeBanlance(dues);
            } else {
                paySelectFinishUIHandler.getPayUiData().setChangeBanlance(banlance);
            }
        } else {
            paySelectFinishUIHandler.getPayUiData().setChangeBanlance(0);
        }
        selectPay();
        return paySelectFinishUIHandler.getPayUiData().getPayDetail_V2();
    }

    private void selectPay() {
        // Maps select to payType: 0 to 0, 1 to 1, and anything else, including 99, to -1.
        switch (paySelectFinishUIHandler.getSelect()) {
            case 0:
                paySelectFinishUIHandler.getPayUiData().setPayType(0);
                break;
            case 1:
                paySelectFinishUIHandler.getPayUiData().setPayType(1);
                break;
            default:
                paySelectFinishUIHandler.getPayUiData().setPayType(-1);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls see it, and passes it to the WeChat API
        // once one exists.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    /**
     * Required by IWXAPIEventHandler; WeChat requests are not acted on here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * WeChat responses are not handled here; the posted WeiXinPayPo carries the order on instead.
     */
    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * Hands the order number and this activity's lifecycle transformer to PayReturn.
     */
    final void payReturn() {
        PayReturn.returnInfo(paySelectFinishUIHandler.getOrder().getOrderno(), bindToLifecycle());
    }


    /**
     * The left button cancels the order on the server with a fixed reason, and the right button
     * only closes the dialog so the user stays on this screen.
     */
    private void finishOrder() {
        ConfirmDialogFragment.showDialog(getSupportFragmentManager(),
                new ConfirmDialogConfig("您不洗了吗？", "不洗了", "继续洗"),
                new ConfirmDialogListener() {
                    @Override
                    public void onLeftClick() {
                        mHttp.cancelOrder(paySelectFinishUIHandler.getOrder().getOrderno(), "用户手动支付页取消")
                                .compose(bindToLifecycle())
                                .compose(RequestTransformers.<RootResponse<Object>>defaultTransformer())
                                .subscribe(new ResponseSubscriber<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        CustomToast.makeToast(EsApplication.getAppContext(), "取消订单成功!!!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        CustomToast.makeToast(EsApplication.getAppContext(), "取消订单失败!!!", Toast.LENGTH_SHORT).show();
                                    }

                                    // Closes the screen once the cancel request has finished,
                                    // after the base class has done its handling.
                                    @Override
                                    public void onFinish(Throwable e) {
                                        super.onFinish(e);
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }


    /**
     * Retrofit API for this screen. payment sends a PUT with the order number in the path and the
     * getPayParam string as the pay_way query, and cancelOrder sends a DELETE with a reason query.
     */
    public interface Http {
        @PUT("v2/prepay/order/payment/initiate/{orderId}")
        Observable<RootResponse<PrePayInfo>> payment(@Path("orderId") String orderId, @Query("pay_way") String json);

        @DELETE("v1/order/{orderId}")
        Observable<RootResponse<Object>> cancelOrder(@Path("orderId") String orderId, @Query("reason") String reason);
    }


    /**
     * Back never closes the screen directly; it shows the same cancel confirmation as the toolbar
     * button.
     */
    @Override
    public void onBackPressed() {
        finishOrder();
    }
}
