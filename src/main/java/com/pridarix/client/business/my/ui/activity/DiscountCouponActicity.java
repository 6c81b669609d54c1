/*
 * Lists the user's coupons and lets them type a coupon code to redeem; it can also act as a picker
 * that returns a chosen coupon to the caller. onCreate reads the "type" and "orderId" extras, then
 * sets up FavorablePresenter, the HttpWallet service and the views. If no one is signed in, all
 * three wait until a login dialog succeeds. The presenter pushes results back through resetTitle
 * and discountList, while code entry goes straight to HttpWallet in commit. Picking a coupon ends
 * the activity with RESULT_OK and the coupon attached; the back key ends it with result code 1.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.business.my.presenter.FavorablePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.DiscountCouponUi;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.web.WebActivity;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 我的优惠券
 */
public class DiscountCouponActicity extends BaseActivity implements View.OnClickListener, DiscountCouponUi {

    Context context;
    private EditText favoableEdt;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private Button inputfavorableBtn;
    private Button favorableBtn;
    private FavorablePresenter favorablePresenter;
    private View inputView;
    private View favoeableBtnView;
    /**
     * Order id from the launching intent, handed to the presenter's init along with the saved
     * state.
     */
    private String order;
    private ImageView question;//帮助
    private HttpWallet httpWallet;
    /**
     * When this equals "get" the list acts as a picker; any other value, null included, makes a
     * tap on a coupon do nothing.
     */
    String type;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon_bak);
        initDefaultToolbar(true);
        context = this;
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        order = intent.getStringExtra("orderId");
        // Without a login the method returns right after showing the dialog, so presenter, service
        // and views are created only in OnLoginSuccess; until then these fields stay null.
        if (LoginManager.getLoginDetail(context) == null) {
            LoginDialog.show(getSupportFragmentManager(), "login", new LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail detail) {
                    // The outer instance is named explicitly because inside the listener `this`
                    // refers to the anonymous LoginListener.
                    favorablePresenter = new FavorablePresenter(DiscountCouponActicity.this);
                    favorablePresenter.init(savedInstanceState, order);
                    httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
                    initView();
                }
            });
            return;
        }
        favorablePresenter = new FavorablePresenter(this);
        favorablePresenter.init(savedInstanceState, order);
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        initView();
    }

    private void initView() {
        mEmptyView = findView(R.id.tv_empty);
        question = findView(R.id.iv_title_right);//帮助
        question.setVisibility(View.VISIBLE);
        mRecyclerView = findView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        inputView = findView(R.id.In_coupon_Lay);
        favoeableBtnView = findView(R.id.favoeable_btn_Lay);
        favorableBtn = findView(R.id.favoeable_btn);
        inputfavorableBtn = findView(R.id.Input_favorable);
        favoableEdt = findView(R.id.edit_favoable);
        favorableBtn.setOnClickListener(this);
        inputfavorableBtn.setOnClickListener(this);
        question.setOnClickListener(this);
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void discountList(List<DiscountPo> coupons) {
        // A null list and an empty list are treated alike: the empty hint and the enter-code
        // button are shown, and no adapter is set.
        if (coupons == null || coupons.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.GONE);
            favoeableBtnView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            // In both branches the code input stays hidden and its opening button visible, so each
            // new list returns the screen to the collapsed entry state.
            inputView.setVisibility(View.GONE);
            favoeableBtnView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(new ObjectAdapter<DiscountPo, RecyclerHolder>(coupons, R.layout.discount_coupon_item) {
                @Override
                public void onBindObject2View(RecyclerHolder binder, DiscountPo object, int position) {
                    // A discount of 0 marks a money coupon, shown as money / 100 with a title
                    // chosen from its use type.
                    if (object.getDiscount()==0){
                        binder.setText(R.id.tv_title, DisplayUtils.couponName(object.getUseType()));
                        binder.setText(R.id.tv_value, object.getMoney() / 100 + "");
                    }else {
                        binder.setText(R.id.tv_title, "折扣券");
                        // Otherwise the discount is shown in tenths with one decimal: 85 gives
                        // 85/10 = 8, then ".", then 85%10 = 5, so "8.5".
                        binder.setText(R.id.tv_value, object.getDiscount()/10+"."+ object.getDiscount()%10 );
                    }
                    binder.setText(R.id.tv_name, object.getName());
                    // The item's DiscountPo is stored as the view tag so the single shared
                    // listener below can tell which coupon was tapped.
                    binder.getView(R.id.ll_coupon, View.class).setOnClickListener(onClick);
                    binder.getView(R.id.ll_coupon, View.class).setTag(object);
                    binder.setText(R.id.tv_remark, "有效期至 " + DisplayUtils.formatDate(object.getEffectiveTime()));
                    // isTrue picks the look, white text on one background or grey on another, and
                    // the same flag decides whether a tap may select the coupon.
                    if (object.isTrue()) {
                        binder.getView(R.id.ll_coupon, LinearLayout.class).setBackgroundResource(R.drawable.coupon_bg_mult);
                        binder.getView(R.id.tv_title, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.text_white_1));
                        binder.getView(R.id.tv_value, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.text_white_1));
                        binder.getView(R.id.tv_name, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.text_white_1));
                        binder.getView(R.id.tv_remark, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.text_white_1));
                    } else {
                        binder.getView(R.id.ll_coupon, LinearLayout.class).setBackgroundResource(R.drawable.coupon_bg_unmult);
                        binder.getView(R.id.tv_title, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.gray_76));
                        binder.getView(R.id.tv_value, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.gray_76));
                        binder.getView(R.id.tv_name, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.gray_76));
                        binder.getView(R.id.tv_remark, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.gray_76));
                    }
                }

                private View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DiscountPo couponPo = (DiscountPo) view.getTag();
                        if ("get".equals(type) && couponPo.isTrue()) {
                            // The launching intent is reused as the result, so its original extras
                            // go back along with "discountPo".
                            Intent intent = getIntent();
                            intent.putExtra("discountPo", couponPo);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if ("get".equals(type) && !couponPo.isTrue()) {
                            CustomToast.makeToast(context, "优惠卷已过期，请重新选择！", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
            });
            // Divider colour 0 is fully transparent, so this only adds space of the given
            // dimension between items.
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(DiscountCouponActicity.this)
                    .color(0).sizeResId(R.dimen.view_divider_size_line_1).build());
        }
    }

    @Override
    public void commit(String discountValue) {
        // The code is sent as given, and on success the screen just closes; no result is set here,
        // so the caller gets whatever result was set last, RESULT_CANCELED by default.
        httpWallet.favorbleSubmitSKU(discountValue)
                .compose(this.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.favoeable_btn://输入优惠券
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if shown; focus
                // then moves to the code field while the input row replaces the button.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                favoableEdt.requestFocus(); //获取编辑框的焦点
                inputView.setVisibility(View.VISIBLE);
                favoeableBtnView.setVisibility(View.GONE);
                break;
            case R.id.Input_favorable://确认输入的优惠券

                // Input is trimmed before both the empty check and the submit, so whitespace-only
                // text counts as empty and "  AB12 " is sent as "AB12".
                if (TextUtils.isEmpty(favoableEdt.getText().toString().trim())) {
                    CustomToast.makeToast(context, "请输入优惠码！", Toast.LENGTH_SHORT).show();
                } else { //提交
                    commit(favoableEdt.getText().toString().trim());
                }
                break;
            case R.id.iv_title_right://优惠券规则
                WebActivity.start(context, "http://www.service.example/wechat/html/voucher-rule.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1 equals RESULT_FIRST_USER, distinct from RESULT_OK (-1) and RESULT_CANCELED
        // (0), so the caller can tell a back-out from a pick.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return this.bindToLifecycle();
    }
}
