/*
 * Shows the goods of the order passed in the "order" extra and lets the user pay it. The presenter
 * does the submit, balance use, coupon and pay-type changes. Clicks on the bound layout either
 * call the presenter directly or open PaySelectActivity or DiscountCouponActicity for a result,
 * and onActivityResult hands their answers back to the presenter. When the presenter picks WeChat
 * it calls wechatPay, which posts the pay response on RxBus, tagged with this order number. The
 * screen closes when an OrderPayFinish event that is null or marks the pay page arrives on RxBus.
 */
package com.pridarix.client.business.pay.ui.impl;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.ShoppingListBean;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.pay.presenter.PayOrderPresenter;
import com.pridarix.client.business.pay.ui.PayOrderUi;
import com.pridarix.client.databinding.ActivityPayBinding;
import com.pridarix.client.databinding.PayGoodItemBinding;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.wxapi.WXPayEntryActivity;
import com.pridarix.client.dialog.CustomToast;
import com.mainli.adapterlib.binding.BindingRecyclerAdapter;
import com.mainli.adapterlib.binding.BindingViewHolder;
import com.mainli.adapterlib.binding.BindingViewHolderCreator;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the presenter's view through PayOrderUi and as the handler passed to the WeChat API's
 * handleIntent.
 */
public class PayOrderActivity extends BaseActivity implements PayOrderUi, IWXAPIEventHandler {

    private Button payButton;
    PayOrderPresenter payOrderPresenter;
    RecyclerView pay_shopDetail;
    ActivityPayBinding mActivityPayBinding;
    Order order;
    /**
     * Request codes for startActivityForResult; they must differ so onActivityResult can tell the
     * pay-type answer from the coupon answer.
     */
    int REQUEST_CODE_PAY_SELECT = 0x1234;
    int REQUEST_CODE_DISCOUNTPO = 0x1235;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityPayBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        initDefaultToolbar(true);
        setTitle("立即支付");
        // The launching intent must carry the order, because the next line reads its shopping list
        // at once and a missing extra fails here.
        order = getIntent().getParcelableExtra("order");
        showGoodsDetail(order.getShopplist().getShoppingList());
        // The presenter must exist before either listener below can fire, since the click listener
        // and the switch listener both call into it.
        payOrderPresenter = new PayOrderPresenter(this, this);
        payOrderPresenter.init(savedInstanceState);
        payButton = findView(R.id.payButton);
        payButton.setEnabled(true);
        setDuoDouAndBalance();
        // One listener serves every clickable view in the layout and tells them apart by view id.
        mActivityPayBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.payButton:
                        payOrderPresenter.submitPay(v);
                        break;
                    case R.id.pay_select:
                        Intent intent = new Intent(v.getContext(), PaySelectActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_PAY_SELECT);
                        break;
                    case R.id.pay_youHuiJuan:
                        // pay state 3 is a price-difference order, which cannot take a coupon
                        if (order.getPayState() != 3) {
                            intent = new Intent(v.getContext(), DiscountCouponActicity.class);
                            intent.putExtra("type", "get");
                            intent.putExtra("orderId", order.getOrderno());
                            startActivityForResult(intent, REQUEST_CODE_DISCOUNTPO);
                        } else {
                            TSnackbar.make(v, "补差价单不能使用优惠券", TSnackbar.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        // bindToLifecycle ends the subscription with the activity, so pay-finish events are only
        // handled while this screen is alive.
        paySuccessCall();
    }

    private void paySuccessCall() {
        RxBus.getInstance().observe(OrderPayFinish.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<OrderPayFinish>() {
                    @Override
                    public void call(OrderPayFinish finish) {
                        payFinish(finish);
                    }
                });
    }

    private void showGoodsDetail(List<ShoppingListBean> shoppingList) {
        pay_shopDetail = findView(R.id.pay_shopDetail);
        pay_shopDetail.setLayoutManager(new LinearLayoutManager(this));
        // Each divider is 1 px thick in R.color.b, inset 15dp on the left and 0 on the right;
        // applyDimension turns 15dp into pixels, e.g. 45 px at density 3.
        pay_shopDetail.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(ContextCompat.getColor(this, R.color.b)).size(1)
                .margin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0).build());
        // Each ShoppingListBean is bound to one pay_good_item row through its generated binding.
        pay_shopDetail.setAdapter(new BindingRecyclerAdapter<ShoppingListBean, BindingViewHolder>(shoppingList, new BindingViewHolderCreator(), R.layout.pay_good_item) {
            @Override
            public void onBindObject2View(BindingViewHolder rv, ShoppingListBean shoppingListBean, int position) {
                PayGoodItemBinding b = (PayGoodItemBinding) rv.getBinding();
                b.setShoppingList(shoppingListBean);
            }
        });
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    @Override
    public ActivityPayBinding getDataBinding() {
        return mActivityPayBinding;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void payFinish(OrderPayFinish payFinish) {
        // A null event and any event with isPayPager true close this screen; an event with
        // isPayPager false leaves it open.
        if (payFinish == null) {
            finish();
            return;
        }
        if (payFinish.isPayPager()) {
            finish();
        }
    }

    @Override
    public void wechatPay(WeiXinPayPo weiXinPayPo, View button) {
        // The API object is rebuilt from the app id of each pay response and kept in api, so
        // onNewIntent can pass later intents to it.
        api = WXAPIFactory.createWXAPI(this, weiXinPayPo.getAppid());
        api.handleIntent(getIntent(), this);
        api.registerApp(weiXinPayPo.getAppid());
        // lowest WeChat API level that supports payment
        boolean canPay = api.getWXAppSupportAPI() >= 570425345;
        // There are two checks: the installed WeChat must be new enough, and sendReq must accept
        // the request. Failing either one falls through to the error path below.
        if (canPay) {
            canPay = api.sendReq(weiXinPayPo.obtainPayReq());
            if (canPay) {
                // The response is tagged and posted only after sendReq succeeds. It carries the
                // PAY_ORDER flag and this order number, and postSticky is used so a subscriber
                // that starts observing after the post can still receive it.
                weiXinPayPo.setFlag(WXPayEntryActivity.PAY_ORDER);
                weiXinPayPo.setOrderId(order.getOrderno());
                RxBus.getInstance().postSticky(weiXinPayPo);
                CustomToast.makeToast(this, "正在启用微信支付", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached when either check fails; the button is enabled again so the user can retry or
        // pick another pay type.
        button.setEnabled(true);
        CustomToast.makeToast(this, "无法调用微信支付,请检查您的微信或更换支付宝支付...", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon is applied only on RESULT_OK, and then the data intent must carry
        // "discountPo".
        if (requestCode == REQUEST_CODE_DISCOUNTPO && resultCode == RESULT_OK) {
            DiscountPo discountPo = data.getParcelableExtra("discountPo");
            payOrderPresenter.setDiscountPo(discountPo);
        } else if (requestCode == REQUEST_CODE_PAY_SELECT) {
            // PaySelectActivity returns 2 for the wechat button and 1 for the ali_pay button. Any
            // other result code leaves the pay type unchanged.
            if (resultCode == 1) payOrderPresenter.reSetPayType(resultCode);
            else if (resultCode == 2) payOrderPresenter.reSetPayType(0);
        }
    }

    private void setDuoDouAndBalance() {
        // One listener is shared by both switches and tells them apart by view id.
        CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                switch (view.getId()) {
                    case R.id.pay_balanceSCompat:
                        // The balance switch forwards its new state to the presenter each time it
                        // changes.
                        payOrderPresenter.changBalance(isChecked);
                        break;
                    case R.id.pay_duoDuoSCompat:
                        // The duo-dou switch is turned straight back off, so it can never stay on.
                        view.setChecked(false);
                        TSnackbar.make(view, "多豆暂未开放,敬请期待", TSnackbar.LENGTH_SHORT).show();
                        break;

                }
            }
        };
        findView(R.id.pay_balanceSCompat, SwitchCompat.class).setOnCheckedChangeListener(changeListener);
        findView(R.id.pay_duoDuoSCompat, SwitchCompat.class).setOnCheckedChangeListener(changeListener);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base class tears the activity down.
        payOrderPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Created in wechatPay, once per payment, from that response's app id.
     */
    private IWXAPI api;

    @Override
    public void onReq(BaseReq arg0) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent keeps getIntent current. The intent reaches WeChat only once wechatPay has
        // created api.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // pay responses are not handled here
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
        }
    }
}
