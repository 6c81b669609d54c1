/*
 * Shows a top-up screen for an amount and a bonus that arrive as string extras. The user picks
 * WeChat or Alipay, and the charge is handed to CardsPayPresenter, which calls back into this
 * activity through the CardPayUi methods. onCreate parses the extras before initView shows them.
 * The payment choice lives in one boolean that onClick toggles and the pay button reads. When the
 * presenter delivers WeChat pay data, weixinPay sends the SDK request, and success opens the
 * result screen with the summed amount.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.business.my.presenter.CardsPayPresenter;
import com.pridarix.client.business.my.ui.ui.CardPayUi;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 充值
 */
public class CardsPayActivity extends BaseActivity implements View.OnClickListener, CardPayUi, IWXAPIEventHandler {
    private Context context;
    /**
     * Amounts as received from the intent; both are divided by 100 before being shown in 元, so
     * 5000 is shown as 50.
     */
    private Integer price = 0;
    private Integer benifit = 0;
    /**
     * Static, so the last computed total can be read without an instance; it holds (price +
     * benifit) / 100 from the latest onCreate.
     */
    public static int  moneY;
    CardsPayPresenter cardsPayPresenter;
    private IWXAPI api;
    private Button payBtn;
    private View weixinLayout;
    private View zhifubaoLayout;
    private ImageView wxImage;
    private ImageView zfbImage;
    /**
     * true selects WeChat and false selects Alipay; initView and onClick keep it in step with
     * which check image is visible.
     */
    private boolean flag = true;
    private TextView mMoney;
    private TextView mPhone;
    private WXEntryActivity wxEntryActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_pay);
        context = this;
        initDefaultToolbar(true);
        setTitle("充值");
        cardsPayPresenter = new CardsPayPresenter(this, this);
        cardsPayPresenter.init(savedInstanceState);

        Intent i=getIntent();
        String a=i.getStringExtra("price");
        // Both extras must be decimal integer strings; a missing or non-numeric extra makes
        // parseInt throw, and onCreate fails before the view is built.
        price=Integer.parseInt(a);

        String b=i.getStringExtra("benifit");
        benifit=Integer.parseInt(b);


        // Integer division truncates: price 5050 and benifit 1000 give 6050 / 100 = 60, not 60.5.
        int s= ((price+benifit)/100);
        moneY=s;
        initView();
    }

    private void initView() {

        payBtn = findView(R.id.btn_pay);
        weixinLayout = findView(R.id.Weixin_layout);
        zhifubaoLayout = findView(R.id.zhifubao_layout);
        wxImage = findView(R.id.Weixin_image);
        zfbImage = findView(R.id.Zhifubao_image);
        mPhone = findView(R.id.tv_phone);
        mMoney = findView(R.id.tv_money);
        // With no stored login the phone field stays empty until the dialog reports success and
        // fills it from the returned LoginDetail.
        if (LoginManager.getLoginDetail(context) != null) {
            mPhone.setText(LoginManager.getLoginDetail(context).getPhone());
        } else {
            LoginDialog.show(getSupportFragmentManager(), "Login", new LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail data) {
                    mPhone.setText(data.getPhone());
                }
            });
        }
        mMoney.setText("充" + (price / 100) + "元\t\t" + "送" + benifit / 100 + "元");
        wxImage.setVisibility(View.GONE);
        zfbImage.setVisibility(View.GONE);
        payBtn.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        zhifubaoLayout.setOnClickListener(this);
        // WeChat is the default on every initView, which overrides the GONE just set on both
        // images.
        flag = true; // 支付方式 --- 微信
        wxImage.setVisibility(View.VISIBLE);
        zfbImage.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Weixin_layout:
                flag = true;
                wxImage.setVisibility(View.VISIBLE);
                zfbImage.setVisibility(View.GONE);
                break;
            case R.id.zhifubao_layout:
                flag = false;
                wxImage.setVisibility(View.GONE);
                zfbImage.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay: // 支付
                if (flag) { // 微信
                    // Only price goes to the presenter, not price + benifit; the second argument
                    // is 0 for WeChat and 1 for Alipay.
                    cardsPayPresenter.Weiixin(price, 0);
                } else { // 支付宝
                    cardsPayPresenter.Zhifubao(price, 1);
                }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void success(String money) {
        // Recomputes the same total as onCreate; the money argument is passed on under the "type"
        // key, and this total goes under "money" as a string.
        int moneys = (price + benifit) / 100;
        Intent intent = new Intent(CardsPayActivity.this, TopUpResultsActivity.class);
        intent.putExtra("type", money);
        intent.putExtra("money", moneys + "");
        startActivity(intent);
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return this.bindToLifecycle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means a later getIntent, such as the one handed to the
        // WeChat API in weixinPay, sees the newest delivery.
        setIntent(intent);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }




    @Override
    public void weixinPay(WeiXinPayPo weiXinPayPo) {
        Log.d("weixin=", weiXinPayPo.toString());
        // The API object is rebuilt on each call with the app id carried in the pay data, then
        // registered with that same id before any request is sent.
        api = WXAPIFactory.createWXAPI(this, weiXinPayPo.getAppid());//这里的context一般为Activity
        api.handleIntent(getIntent(), this);
        api.registerApp(weiXinPayPo.getAppid());
        // 微信客户端支持支付的最低 API 版本
        boolean pay = api.getWXAppSupportAPI() >= 570425345;
        if (pay) {
            boolean a1 =api.sendReq(weiXinPayPo.obtainPayReq());//调用微信
            if(a1){
                // The pay data is flagged with 2 and posted on RxBus for other subscribers only
                // after sendReq reports that the request was handed off.
                weiXinPayPo.setFlag(2);
                RxBus.getInstance().postSticky(weiXinPayPo);
                CustomToast.makeToast(this, "正在启用微信支付,请稍后...", 0).show();
            }else {
                CustomToast.makeToast(this, "无法调用微信支付,请检查您的微信或更换支付宝支付...", 0).show();
            }

        } else {
            CustomToast.makeToast(this, "无法调用微信支付,请检查您的微信或更换支付宝支付...", 0).show();
        }
    }
}
