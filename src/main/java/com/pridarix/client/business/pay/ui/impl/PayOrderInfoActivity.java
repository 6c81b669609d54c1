/*
 * Builds an order from the cart items passed in the "shopCar" extra and collects an address,
 * delivery time, coupon and remark before sending the user on to pay. initView reads the extras
 * and creates the presenter, and only then does onCreate ask the presenter to create the order
 * behind a progress dialog. The presenter reports back through setTime, setPayData, setAddAddress
 * and exception. The pay button shows its selected drawable only when both an address and a time
 * are set. Backing out returns the cart and its summed item count to the caller, and an
 * OrderPayFinish event on RxBus can close the screen.
 */
package com.pridarix.client.business.pay.ui.impl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.pay.presenter.PayOrderInfoPresenter;
import com.pridarix.client.business.pay.ui.PayOrderInfoUI;
import com.pridarix.client.databinding.ActivityPayInfoBinding;
import com.pridarix.client.databinding.ItemCreatePayGoodBinding;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.google.gson.Gson;
import com.mainli.adapterlib.binding.BindingRecyclerAdapter;
import com.mainli.adapterlib.binding.BindingViewHolder;
import com.mainli.adapterlib.binding.BindingViewHolderCreator;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.functions.Action1;

public class PayOrderInfoActivity extends BaseActivity implements View.OnClickListener, PayOrderInfoUI {
    /**
     * Request code for the address picker; it must differ from the presenter's
     * REQUEST_CODE_DISCOUNTPO, which onActivityResult also checks.
     */
    private static final int ADD_ADDRESS = 0x1233;

    ActivityPayInfoBinding mDataBinding;
    private PayOrderInfoPresenter mPresenter;
    private Button goPayBtn;
    /**
     * Holds the chosen time window and whether an address is set. It is bound to the layout as
     * timeAddress and is bound again after each change.
     */
    private TimeAddressMananger mTimeAddressMananger = new TimeAddressMananger();
    /**
     * The count given by the launcher; finishOrder returns a result only when it is above zero.
     */
    private int shopCarCount = 0;
    private ArrayList<ShopCarItem> shopCar = null;
    private TheCommonlyUsedAddressPo mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_info);
        initView();
        // This call must come after initView, because it needs both shopCar and mPresenter, which
        // are set there.
        mPresenter.createOrder(shopCar, ProgressDialogs.createProgressDialog(this, "请稍后...", true));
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the address row and the invoice row open the same address picker in "get" mode.
            // The picked address comes back through onActivityResult under ADD_ADDRESS.
            case R.id.pay_address:
            case R.id.add_invoice:
                Intent intent = new Intent(v.getContext(), TheCommonlyUsedAddressActivity.class);
                intent.putExtra("type", "get");
                startActivityForResult(intent, ADD_ADDRESS);
                break;
            case R.id.payOrderInfoButton:
                // The cart is serialised to JSON with Gson, and the remark is taken as typed and
                // may be empty.
                mPresenter.goToPayOrder(new Gson().toJson(shopCar),
                        mDataBinding.remarkEdit.getText().toString(),
                        ProgressDialogs.createProgressDialog(this, "正在完善订单信息,请稍后...", false));
                break;
            case R.id.pay_time:
                mPresenter.selectTime(v);
                break;
            case R.id.pay_youHuiJuan:
                mPresenter.selectYouHuiJuan(this);
                break;
        }
    }

    @Override
    public PayOrderInfoActivity obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    @Override
    public void setAddAddress(TheCommonlyUsedAddressPo address) {
        // A null address leaves mAddress and the bound address as they were and only sets the
        // button to its unselected drawable.
        if (address != null) {
            mAddress = address;
            mDataBinding.setAddress(address);
            mPresenter.setAddress(address);
            mTimeAddressMananger.setHaveAddress(true);
            mDataBinding.setTimeAddress(mTimeAddressMananger);
            // The selected drawable is used only when a time string is also set.
            if (mTimeAddressMananger.getTime() == null || TextUtils.isEmpty(mTimeAddressMananger.getTime()))
                goPayBtn.setBackgroundResource(R.drawable.down_arrow_shape);
            else goPayBtn.setBackgroundResource(R.drawable.down_arrow_shape_sel);
        } else
            goPayBtn.setBackgroundResource(R.drawable.down_arrow_shape);
    }

    @Override
    public void setTime(long startTime, long endTime, CharSequence timeString) {
        mTimeAddressMananger.setStartTime(startTime);
        mTimeAddressMananger.setEndTime(endTime);
        mTimeAddressMananger.setTime(String.valueOf(timeString));
        mDataBinding.setTimeAddress(mTimeAddressMananger);
        // Mirrors setAddAddress: the time is now set, so only a missing address keeps the button
        // unselected.
        if (mAddress == null)
            goPayBtn.setBackgroundResource(R.drawable.down_arrow_shape);
        else goPayBtn.setBackgroundResource(R.drawable.down_arrow_shape_sel);
    }

    @Override
    public void setPayData(PayUiData payUiData, PayDetail payDetail) {
        // Each part is bound only when it is non-null, so the presenter can update one without
        // clearing the other.
        if (payUiData != null) mDataBinding.setPayUiData(payUiData);
        if (payDetail != null) mDataBinding.setPayDetail(payDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ADD_ADDRESS == requestCode && RESULT_OK == resultCode) {
            TheCommonlyUsedAddressPo address = data.getParcelableExtra("usedAddress");
            setAddAddress(address);
        } else if (requestCode == mPresenter.REQUEST_CODE_DISCOUNTPO && resultCode == RESULT_OK) {
            DiscountPo discountPo = data.getParcelableExtra("discountPo");
            mPresenter.setDiscountPo(discountPo);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always goes through finishOrder with isModify true.
        finishOrder(true);
    }

    public void finishOrder(boolean isModify) {
        // A result is set only when isModify is true and the launcher's count was positive. The
        // returned count is summed again from the items: counts 2 and 3 give 5. Otherwise no
        // result is set, and the caller gets Android's default RESULT_CANCELED.
        if (isModify && shopCarCount > 0) {
            Intent intent = new Intent();
            intent.putExtra("shopCar", shopCar);
            int count = 0;
            for (ShopCarItem shopCarItem : shopCar) {
                count = count + shopCarItem.getCount();
            }
            intent.putExtra("shopCarCount", count);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    public void payFinish(OrderPayFinish payFinish) {
        // As on the pay screen, a null event or isPayPager true closes this screen.
        if (payFinish == null) {
            finish();
            return;
        }
        if (payFinish.isPayPager()) {
            finish();
        }
    }

    @Override
    public ActivityPayInfoBinding getDataBinding() {
        return mDataBinding;
    }

    private void initView() {
        initDefaultToolbar(true);
        goPayBtn = findView(R.id.payOrderInfoButton);
        mDataBinding.setTimeAddress(mTimeAddressMananger);
        mDataBinding.setClickListener(this);
        mDataBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.goodsList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.b)).size(1)
                .margin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0)
                .build());
        // The cursor in the remark box shows only after the box is tapped, and focus is cleared so
        // the box starts unfocused.
        mDataBinding.remarkEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.remarkEdit.setCursorVisible(true);
            }
        });
        mDataBinding.remarkEdit.clearFocus();
        Intent intent = getIntent();
        shopCarCount = intent.getIntExtra("shopCarCount", 0);
        setTitle("提交订单");
        shopCar = intent.getParcelableArrayListExtra("shopCar");
        // The presenter is created here, after the extras are read, so onCreate can call
        // createOrder next.
        mPresenter = new PayOrderInfoPresenter(this, this);
        BindingRecyclerAdapter<ShopCarItem, BindingViewHolder> adapter = new BindingRecyclerAdapter<ShopCarItem, BindingViewHolder>(
                shopCar,
                new BindingViewHolderCreator(),
                R.layout.item_create_pay_good) {
            @Override
            public void onBindObject2View(BindingViewHolder rv, ShopCarItem item, int position) {
                ItemCreatePayGoodBinding binding = (ItemCreatePayGoodBinding) rv.getBinding();
                binding.setItem(item);
            }
        };
        mDataBinding.goodsList.setAdapter(adapter);
    }

    @Override
    public void exception(String msg, boolean isFinish) {
        // The toast uses the application context. isFinish decides whether the error also closes
        // the screen.
        CustomToast.makeToast(EsApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        if (isFinish) finish();
    }
}
