/*
 * Booking screen for an order. The user picks a call time through the presenter and picks a saved
 * address from TheCommonlyUsedAddressActivity, going through a login dialog first when no login
 * detail exists. The user may also type an article count before submitting. The presenter calls
 * back setTime and setAddAddress, which store startTime and the address in fields. Those fields,
 * together with the article count text, decide the submit button's background: button_style when
 * every required input is present, item_selector otherwise. When the coopidId extra is present,
 * the article count is also required, and the bound input text replaces goodscode at submit.
 */
package com.pridarix.client.business.shoppingcart.ui.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.shoppingcar.RxVoGoodsType;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.shoppingcart.presenter.OrderCreatPresenter;
import com.pridarix.client.business.shoppingcart.ui.OrderCreateUI;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.ActivityOrderCreateBinding;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.bean.login.LoginDetail;
import com.trello.rxlifecycle.LifecycleTransformer;

public class OrderCreateActivity extends BaseActivity implements View.OnClickListener, OrderCreateUI {
    /**
     * Request code for the address picker; onActivityResult reads the result only when it carries
     * this code with RESULT_OK.
     */
    private static final int ADD_ADDRESS = 0x1233;
    /**
     * Address accepted by setAddAddress; it stays null until an address passes the city check, and
     * being non-null is one of the submit button's readiness conditions.
     */
    TheCommonlyUsedAddressPo theCommonlyUsedAddressPos;
    EditText createOrder_articleNum;
    Button mButton;
    private View createOrder_Address;
    private TextView createOrder_callTime;
    private EditText createOrder_remark;
    private View addAddress;
    private OrderCreatPresenter orderCreatPresenter;
    private TimeAddressMananger mTimeManager = new TimeAddressMananger();
    private TextView createOrder_continueAdd;
    private ActivityOrderCreateBinding mDataBinding;
    private String coopidId;
    private String goodscode;
    /**
     * Start of the chosen call time, where -1 means no time has been picked yet; only setTime
     * changes it, and every readiness check tests it against -1.
     */
    long startTime = -1;
    private long endTime = -1;

    /**
     * Restyles the submit button on every edit of the article count, since the count is one of the
     * readiness inputs.
     */
    private TextWatcher textWatcher= new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty count gives item_selector. A non-empty count gives button_style only if a
            // time and an address are also set, so typing "2" before picking a time leaves
            // item_selector.
            if (editable.length()>0)
            {
                if (createOrder_articleNum.getText().length()>0&&startTime!=-1&&theCommonlyUsedAddressPos!=null)
                    mButton.setBackgroundResource(R.drawable.button_style);
                else
                    mButton.setBackgroundResource(R.drawable.item_selector);

            }else {
                mButton.setBackgroundResource(R.drawable.item_selector);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setTimeManager and the other setters below, because they
        // push values into the inflated layout through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_create);
        initDefaultToolbar(true);
        mDataBinding.setTimeManager(mTimeManager);
        createOrder_Address = findViewById(R.id.createOrder_Address);
        createOrder_remark = (EditText) findViewById(R.id.createOrder_remark);
        createOrder_remark.clearFocus();
        createOrder_articleNum=findView(R.id.createOrder_articleNum);
        createOrder_articleNum.setOnClickListener(v ->createOrder_articleNum.setCursorVisible(true));
        createOrder_articleNum.addTextChangedListener(textWatcher);
        findViewById(R.id.createOrder_selectCallTime).setOnClickListener(this);
        findViewById(R.id.createOrder_submitOrder).setOnClickListener(this);
        mButton=findView(R.id.createOrder_submitOrder);
        createOrder_callTime = (TextView) findViewById(R.id.createOrder_callTime);
        addAddress = findViewById(R.id.createOrder_addAddress);
        createOrder_Address.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        Intent intent = getIntent();
        createOrder_continueAdd = (TextView) findViewById(R.id.createOrder_continueAdd);
        createOrder_continueAdd.setOnClickListener(this);
        setTitle("立即预约");
        // Whether coopidId is null or empty changes both the readiness rules and what submit sends
        // as goodscode.
        coopidId = intent.getStringExtra("coopidId");
        mDataBinding.setRemark(coopidId);
        goodscode = intent.getStringExtra("goodscode");
        mDataBinding.setAddressText(goodscode);
        // The presenter receives this activity both as its context and as its OrderCreateUI
        // callback target, then initialises from the saved state.
        orderCreatPresenter = new OrderCreatPresenter(this, this);
        orderCreatPresenter.init(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createOrder_selectCallTime:
                //获取时间
                orderCreatPresenter.selectTime(v);
                break;
            case R.id.createOrder_submitOrder:
                // The button is disabled and a non-cancelable progress dialog is shown before
                // submitting; both are handed to submitOrderNotPay.
                v.setEnabled(false);
                ProgressDialog proDialog = ProgressDialogs.createProgressDialog(this, "请稍后...", false);
                proDialog.show();
                // With a non-empty coopidId, the text bound as input replaces the goodscode extra;
                // otherwise the intent's goodscode is sent unchanged.
                if( ! TextUtils.isEmpty(coopidId)) {
                    goodscode = mDataBinding.getInputText();
                }
                orderCreatPresenter.submitOrderNotPay((Button) v, proDialog, coopidId, goodscode,createOrder_remark.getText().toString());
                break;
            case R.id.createOrder_addAddress:
            case R.id.createOrder_Address:
                // Choosing an address needs a login. Without a login detail, the same picker
                // launch runs inside the login dialog's success callback instead.
                if (LoginManager.getLoginDetail(getApplicationContext()) != null) {
                    Intent intent = new Intent(v.getContext(), TheCommonlyUsedAddressActivity.class);
                    // The picker is opened in "get" mode, and its choice comes back through
                    // onActivityResult under ADD_ADDRESS.
                    intent.putExtra("type", "get");
                    this.startActivityForResult(intent, ADD_ADDRESS);
                } else {
                    LoginDialog.show(getSupportFragmentManager(), "OrderCreateActivity", new LoginListener() {
                        @Override
                        public void OnLoginSuccess(LoginDetail loginDetails) {
                            Intent intent = new Intent(v.getContext(), TheCommonlyUsedAddressActivity.class);
                            intent.putExtra("type", "get");
                            OrderCreateActivity.this.startActivityForResult(intent, ADD_ADDRESS);
                        }
                    });
                }
                //点击添加
                break;
            case R.id.createOrder_continueAdd:
                // Continuing to add opens GoodsActivity in price-list mode; this screen stays on
                // the back stack.
                startActivity(new Intent(OrderCreateActivity.this, GoodsActivity.class).putExtra("type", RxVoGoodsType.TYPE_PRICE_LIST));
                //点击继续添加
                break;

        }
    }

    @Override
    public OrderCreateActivity obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    @Override
    public void setAddAddress(TheCommonlyUsedAddressPo theCommonlyUsedAddressPos) {
        // A null address, or one whose city id differs from the current city, is rejected: only
        // the button is reset to item_selector, and any address stored earlier is kept.
        if (theCommonlyUsedAddressPos==null)
        {
            mButton.setBackgroundResource(R.drawable.item_selector);
            return;
        }
        if (!CurrentCity.getCurrentCity().getId_city().equals(theCommonlyUsedAddressPos.getCityId()))
        {
            mButton.setBackgroundResource(R.drawable.item_selector);
            return;
        }
        TheCommonlyUsedAddressPo address = theCommonlyUsedAddressPos;
        this.theCommonlyUsedAddressPos = address;
        // The add-address entry is swapped for the filled address view, and the time manager is
        // re-set on the binding so its haveAddress flag is redrawn.
        addAddress.setVisibility(View.GONE);
        createOrder_Address.setVisibility(View.VISIBLE);
        mDataBinding.setCommonAddress(address);
        orderCreatPresenter.setAddress(address);
        mTimeManager.setHaveAddress(true);
        mDataBinding.setTimeManager(mTimeManager);
        // Without coopidId, a time plus an address is enough; with it, the article count must also
        // be non-empty. For example, with a time chosen but an empty count, the button stays
        // item_selector.
        if (coopidId==null)
        {
            if (startTime==-1)
                mButton.setBackgroundResource(R.drawable.item_selector);
            else
                mButton.setBackgroundResource(R.drawable.button_style);
        }else {
            if (startTime==-1||createOrder_articleNum.getText().length()==0)
                mButton.setBackgroundResource(R.drawable.item_selector);
            else
                mButton.setBackgroundResource(R.drawable.button_style);
        }
    }

    @Override
    public void setTime(long startTime1, long endTime1, String time) {
        // The start time goes both to the bound time manager, for display, and to startTime, for
        // the readiness checks; endTime is kept alongside.
        mTimeManager.setStartTime(startTime1);
        startTime=startTime1;
        endTime = endTime1;
        createOrder_callTime.setText(time);
        mDataBinding.setTimeManager(mTimeManager);
        // Same readiness rule as in setAddAddress, with the stored address now being the condition
        // still to check.
        if (coopidId==null)
        {
            if (theCommonlyUsedAddressPos==null)
                mButton.setBackgroundResource(R.drawable.item_selector);
            else
                mButton.setBackgroundResource(R.drawable.button_style);
        }else {
            if (theCommonlyUsedAddressPos==null||createOrder_articleNum.getText().length()==0)
                mButton.setBackgroundResource(R.drawable.item_selector);
            else
                mButton.setBackgroundResource(R.drawable.button_style);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored, so data is read only after a
        // confirmed pick.
        if (ADD_ADDRESS == requestCode && Activity.RESULT_OK == resultCode) {
            TheCommonlyUsedAddressPo theCommonlyUsedAddressPo = data.getParcelableExtra("usedAddress");
            setAddAddress(theCommonlyUsedAddressPo);
        }

    }

    @Override
    protected void onDestroy() {
        orderCreatPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the time popup if it is showing, otherwise it finishes the screen, and it is
        // reported as handled in both cases; other keys go to the superclass.
        boolean handler = true;

        // 处理事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (orderCreatPresenter.getTimeChoosePopupWindow() != null
                    && orderCreatPresenter.getTimeChoosePopupWindow().isShowing()) {
                orderCreatPresenter.getTimeChoosePopupWindow().dismiss();

            } else {
                finish();
            }
        } else {
            handler = super.onKeyDown(keyCode, event);
        }

        // 响应完毕
        return handler;
    }
}
