/*
 * Shows the cart being ordered, fetches the order, and lets the user pick an address, service
 * time, payment method, coupon and two switch options before paying. onCreate must run initView
 * before obtainPayDetail, because initView creates both presenters that obtainPayDetail chains:
 * OrderCreatPresenter loads first, and its callback asks PayOrderPresenter for the order, which is
 * kept in mOrder. Clicks and activity results are routed into those presenters, while the screen
 * holds the address and time state in a TimeAddressMananger and rebinds it after each change.
 * WeChat payment starts in wechatPay, OrderPayFinish events from RxBus close the screen, and
 * leaving hands the cart back to the caller through finishOrder.
 */
package com.pridarix.client.business.pay.ui.impl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.pay.presenter.PayOrderPresenter;
import com.pridarix.client.business.pay.ui.PayOrderUi;
import com.pridarix.client.business.pay.utils.PayReturn;
import com.pridarix.client.business.shoppingcart.presenter.OrderCreatPresenter;
import com.pridarix.client.business.shoppingcart.ui.OrderCreateUI;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.ActivityOrderPayCreateBinding;
import com.pridarix.client.databinding.ItemCreatePayGoodBinding;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.wxapi.WXPayEntryActivity;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.google.gson.Gson;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.BindingViewHolderFactory;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 订单支付选择UI适配层
 */

public class OrderCreatePayActivity extends BaseActivity implements View.OnClickListener, PayOrderUi, OrderCreateUI,IWXAPIEventHandler {

    /**
     * Created at the end of initView; click handlers, switch listeners and activity results all
     * call into it.
     */
    PayOrderPresenter payOrderPresenter;
    private OrderCreatPresenter orderCreatPresenter;

    /**
     * Request codes 4659, 4660 and 4661 are distinct, so onActivityResult can tell the address,
     * pay type and coupon screens apart.
     */
    private final static int ADD_ADDRESS = 4659;

    private ActivityOrderPayCreateBinding mDataBinding;
    /**
     * One shared instance is mutated by setAddAddress and setTime and then rebound to the layout,
     * so address and time survive each other's updates.
     */
    private TimeAddressMananger mTimeAddressMananger = new TimeAddressMananger();

    RecyclerView createPayOrder_shopDetail;
    EditText createPayOrder_remark;
    /**
     * Item count passed in by the caller; finishOrder only returns the cart when this is above
     * zero.
     */
    private int shopCarCount = 0;
    ArrayList<ShopCarItem> shopCar = null;
    /**
     * Stays null until PayOrderPresenter's callback delivers the order, so back handling checks it
     * before reporting return info.
     */
    Order mOrder;
    private IWXAPI api;
    private int REQUEST_CODE_PAY_SELECT = 4660;
    private int REQUEST_CODE_DISCOUNTPO = 4661;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(OrderCreatePayActivity.this, R.layout.activity_order_pay_create);
        initView();
        obtainPayDetail();
        paySuccessCall();
    }

    private void paySuccessCall() {
        // bindToLifecycle ends the subscription when the activity goes away, so a late event
        // cannot call finish on a dead screen.
        RxBus.getInstance().observe(OrderPayFinish.class).compose(bindToLifecycle()).subscribe(new Action1<OrderPayFinish>() {
            @Override
            public void call(OrderPayFinish finish) {
                payFinish(finish);
            }
        });
    }

    private void obtainPayDetail() {
        // PayOrderPresenter is only asked for the order after OrderCreatPresenter signals through
        // this Runnable, so the two loads run strictly in sequence.
        orderCreatPresenter.obtainData(new Runnable() {
            @Override
            public void run() {
                // Sends the cart as JSON plus the current city id, showing a non-cancelable
                // progress dialog meanwhile.
                payOrderPresenter.obtainData(ProgressDialogs.createProgressDialog(OrderCreatePayActivity.this,
                        "请稍后...", false),new Gson().toJson(shopCar), CurrentCity.getCurrentCity().getId_city(),
                        new Action1<Order>() {
                            @Override
                            public void call(Order order) {
                                // Store the order before init so later presenter work and back
                                // handling can read it through getOrder.
                                mOrder = order;
                                payOrderPresenter.init(null);
                            }
                        });
            }
        });
    }

    private void setDuoDouAndBalance(){
        // One listener serves both switches and tells them apart by view id; it reads
        // payOrderPresenter only when a switch changes, so it works even though the presenter is
        // created later in initView.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()){
                    case R.id.payOrder_yue:
                        payOrderPresenter.changBalance(isChecked);
                        break;
                    case R.id.payOrder_touDou:
                        payOrderPresenter.changDuoDou(isChecked);
                        break;
                }
            }
        };
        findView(R.id.payOrder_yue, SwitchCompat.class).setOnCheckedChangeListener(listener);
        findView(R.id.payOrder_touDou, SwitchCompat.class).setOnCheckedChangeListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buying_back://返回订单信息修改
                    // Leaving here counts as success, so the cart is handed back to the caller.
                    finishOrder(true);
                break;
            case R.id.buying_address_lay:
            case R.id.buying_address_txt:
                Intent intent = new Intent(v.getContext(), TheCommonlyUsedAddressActivity.class);
                // The "get" type asks the address list to return a chosen address, read back under
                // ADD_ADDRESS.
                intent.putExtra("type", "get");
                startActivityForResult(intent, ADD_ADDRESS);
                break;
            case R.id.buying_ServiceTime:
                orderCreatPresenter.selectTime(v);
                break;
            case R.id.payOrderCreate_buttPay:
                // The pay presenter gets the button, a progress dialog, the order-create
                // presenter, the cart JSON and the typed remark all at once.
                payOrderPresenter.payOrder((Button) v, ProgressDialogs.createProgressDialog(this, "请稍后...", false),orderCreatPresenter,new Gson().toJson(shopCar),createPayOrder_remark.getText().toString());
                break;
            case R.id.payOrder_typeSelect:
                startActivityForResult(new Intent(v.getContext(),PaySelectActivity.class),REQUEST_CODE_PAY_SELECT);
                break;
            case R.id.payOrder_coupon:
                Intent mDiscountPoIntent = new Intent(v.getContext(), DiscountCouponActicity.class);
                mDiscountPoIntent.putExtra("type","get");
                // The coupon screen is given the order number held in the pay presenter's UI data,
                // so this assumes the order has loaded.
                mDiscountPoIntent.putExtra("orderId",payOrderPresenter.getPayUiData().getOrderNo());
                startActivityForResult(mDiscountPoIntent,REQUEST_CODE_DISCOUNTPO);
                break;
        }
    }

    @Override
    public OrderCreatePayActivity obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }



    @Override
    public void setAddAddress(TheCommonlyUsedAddressPo po) {
        // A null address is ignored, so any earlier choice and the have-address flag stay as they
        // are.
        if (po != null) {//是否返回了地址
            mDataBinding.setAddress(po);
            orderCreatPresenter.setAddress(po);
            mTimeAddressMananger.setHaveAddress(true);
            // Rebinding the same manager instance makes the layout pick up the new have-address
            // state.
            mDataBinding.setTimeAddressManager(mTimeAddressMananger);
        }
    }

    @Override
    public void setTime(long startTime, long endTime, String s) {
        mTimeAddressMananger.setStartTime(startTime);
        mTimeAddressMananger.setEndTime(endTime);
        mTimeAddressMananger.setTime(s);
        mDataBinding.setTimeAddressManager(mTimeAddressMananger);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address and coupon results are used only on RESULT_OK, while the pay type result is read
        // from the raw result code.
        if (ADD_ADDRESS == requestCode && RESULT_OK == resultCode) {
            TheCommonlyUsedAddressPo po = data.getParcelableExtra("usedAddress");
            setAddAddress(po);
        }else if (requestCode == REQUEST_CODE_DISCOUNTPO && resultCode == RESULT_OK) {
            payOrderPresenter.setDiscountPo(data.getParcelableExtra("discountPo"));
        }else if (requestCode == REQUEST_CODE_PAY_SELECT){
            // Result code 1 selects pay type 1 and code 2 selects pay type 0; any other code
            // leaves the pay type unchanged.
            if (resultCode == 1){
                payOrderPresenter.reSetPayType(resultCode);
            }else if (resultCode == 2){
                payOrderPresenter.reSetPayType(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        orderCreatPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back first closes an open time popup. Otherwise it reports the return info once an order
        // exists and returns the cart, and the key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orderCreatPresenter.getTimeChoosePopupWindow() != null && orderCreatPresenter.getTimeChoosePopupWindow().isShowing()) {
                orderCreatPresenter.getTimeChoosePopupWindow().dismiss();
                result = true;
            }else{
                if (mOrder != null){
                    PayReturn.returnInfo(mOrder.getOrderno(),bindToLifecycle());
                }
                finishOrder(true);
                result = true;
            }
        }else{
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * With isSuccess and a positive count, the cart plus the summed item counts go back as
     * RESULT_OK; for items with counts 2 and 3 the returned shopCarCount is 5. Otherwise no result
     * is set, so the caller gets the platform default, and the screen closes in every case.
     */
    public void finishOrder(boolean isSuccess) {
        if (isSuccess) {
            if (shopCarCount > 0) {
                Intent intent = new Intent();
                intent.putExtra("shopCar", shopCar);
                int count = 0;
                for (ShopCarItem item : shopCar) {
                    count = count + item.getCount();
                }
                intent.putExtra("shopCarCount", count);
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }

    @Override
    public ActivityOrderPayCreateBinding getDataBinding() {
        return mDataBinding;
    }

    @Override
    public Order getOrder() {
        return mOrder;
    }

    @Override
    public void payFinish(OrderPayFinish payFinish) {
        // A null event closes the screen; a non-null one closes it only when it is flagged as
        // coming from the pay page.
        if (payFinish == null){
            finish();
        }else{
            if (payFinish.isPayPager()){
                finish();
            }
        }
    }

    @Override
    public void wechatPay(WeiXinPayPo payPo,View button) {
        // A fresh API object is made for each payment, keyed by the app id from the server's
        // payment data.
        api = WXAPIFactory.createWXAPI(this, payPo.getAppid());
        api.handleIntent(getIntent(), this);
        api.registerApp(payPo.getAppid());
        // Payment proceeds only when the installed WeChat reports a supported API level of at
        // least this fixed value.
        boolean canPay = api.getWXAppSupportAPI() >= 0x22000001;
        if (canPay){
            if (api.sendReq(payPo.obtainPayReq())){
                // After a successful send, the payment data is tagged with the pay-order flag and
                // order number and posted as a sticky event on RxBus, so it is still available to
                // a subscriber that registers later.
                payPo.setFlag(WXPayEntryActivity.PAY_ORDER);
                payPo.setOrderId(mOrder.getOrderno());
                RxBus.getInstance().postSticky(payPo);
                CustomToast.makeToast(this,"正在启用微信支付,请稍后...",Toast.LENGTH_SHORT).show();
            }else{
                // Both failure paths turn the pay button back on so the user can retry or choose
                // another method.
                button.setEnabled(true);
                CustomToast.makeToast(this,"无法调用微信支付,请检查您的微信或更换支付宝支付...",Toast.LENGTH_SHORT).show();
            }
        }else{
            button.setEnabled(true);
            CustomToast.makeToast(this,"无法调用微信支付,请检查您的微信或更换支付宝支付...",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent keeps getIntent current for the next handleIntent call. Before wechatPay has
        // created api there is no payment to hand the intent to.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only logs the response; closing the screen goes through payFinish instead.
        Log.d("OrderCreatePayActivity", "onResp: 订单支付回调");
    }

    private void initView() {
        // The toolbar callback reports return info for an order that has already been created.
        initDefaultToolbar(view -> {
            if (mOrder != null){
                PayReturn.returnInfo(mOrder.getOrderno(),bindToLifecycle());
            }
        });

        mDataBinding.setTimeAddressManager(mTimeAddressMananger);
        mDataBinding.setOnClickListener(this);
        createPayOrder_shopDetail = findViewById(R.id.payOrderCreate_shopList);
        createPayOrder_shopDetail.setLayoutManager(new LinearLayoutManager(this));
        // 1px divider line with a 15dp left margin
        createPayOrder_shopDetail.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.colorLine))
                .size(1)
                .margin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0)
                .build());
        createPayOrder_remark = findViewById(R.id.payOrderCreate_remark);
        // The cursor is revealed only once the remark field is tapped, and the field starts
        // without focus.
        createPayOrder_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createPayOrder_remark.setCursorVisible(true);
            }
        });
        createPayOrder_remark.clearFocus();

        Intent intent = getIntent();
        // Count and cart both come from the launching intent; the count defaults to 0 when it is
        // missing.
        shopCarCount = intent.getIntExtra("shopCarCount", 0);
        setTitle("提交订单");
        shopCar = intent.getParcelableArrayListExtra("shopCar");
        // Must exist before the adapter and listeners are wired, and before onCreate calls
        // obtainPayDetail.
        orderCreatPresenter = new OrderCreatPresenter(OrderCreatePayActivity.this, OrderCreatePayActivity.this);
        // Each cart item is bound directly into the item layout's data binding.
        ObjectAdapter<ShopCarItem, BindingViewHolder> adapter = new ObjectAdapter<ShopCarItem, BindingViewHolder>(shopCar, new BindingViewHolderFactory(),
                R.layout.item_create_pay_good) {
            @Override
            public void onBindObject2View(BindingViewHolder viewHolder, ShopCarItem object, int postion) {
                ItemCreatePayGoodBinding itemCreatePayGoodBinding = (ItemCreatePayGoodBinding) viewHolder.getBinding();
                itemCreatePayGoodBinding.setItem(object);
            }
        };

        setDuoDouAndBalance();

        createPayOrder_shopDetail.setAdapter(adapter);
        payOrderPresenter = new PayOrderPresenter(OrderCreatePayActivity.this,OrderCreatePayActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Reports return info for a created order before the default back behavior closes the
        // screen.
        if (mOrder != null){
            PayReturn.returnInfo(mOrder.getOrderno(),bindToLifecycle());
        }
        super.onBackPressed();
    }


}
