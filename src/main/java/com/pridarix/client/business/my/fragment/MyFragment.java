/*
 * Builds the account page: a header with avatar and nickname, balance and voucher counters, and
 * rows that open the wallet, address, feedback, notification, settings and other screens. The
 * header is filled from the login stored by LoginManager. When a login is present, the avatar is
 * loaded with Glide, the nickname or a fixed fallback text is shown, and balancePackage is
 * requested. When none is present, a login prompt, zero counters and the placeholder avatar are
 * shown. This refresh runs from onStart, onResume and when the fragment becomes visible. Each
 * click first checks for a stored login and opens LoginDialog if there is none. Screens opened
 * with REQUEST_CODE_REFRESH can lead onActivityResult to fetch the profile again.
 */
package com.pridarix.client.business.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.CallPhoneDialogs;
import com.pridarix.client.bean.my.PackagePo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.activity.BalanceActivity;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.my.ui.activity.PridaRixExperienceActivity;
import com.pridarix.client.business.my.ui.activity.FeedbackActivity;
import com.pridarix.client.business.my.ui.activity.NotificationActivity;
import com.pridarix.client.business.my.ui.activity.PersonalInformationActivity;
import com.pridarix.client.business.my.ui.activity.RecommendActivity;
import com.pridarix.client.business.my.ui.activity.SetActivity;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;
import com.pridarix.client.business.my.ui.activity.WalletActivity;
import com.pridarix.client.business.point.ui.OnePointAddressActivity;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.photo.PhoneCaller;
import com.pridarix.client.views.ProfileImageView;

public class MyFragment extends
        BaseFragment implements View.OnClickListener {
    TextView balanceTv;
    TextView discountCouponTv;
    private View discountCouponView;
    private View balanceView;
    private View topupView;
    private View walletView;
    Context context;
    private HttpWallet httpWallet;
    /**
     * The request code for every activity started for a result here. onActivityResult reacts only
     * to this code.
     */
    private static final int REQUEST_CODE_REFRESH = 100;
    private ScrollView scrollView;
    ProfileImageView headImag;
    TextView phoneTv;
    private RelativeLayout duoxikeyLayout;
    private RelativeLayout walletLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout notificationLayout;
    private RelativeLayout recommendLayout;
    private RelativeLayout duoxiexperienceLayout;
    private RelativeLayout hotlineLayout;
    private RelativeLayout setLayout;
    /**
     * The current profile. It is set from LoginManager, from the login dialog callback, or from
     * the myPersonalSKU response, and it is handed to PersonalInformationActivity.
     */
    LoginDetail mPersonalPo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        context = getActivity();
        initView(view);
        // Created after initView but before firstHttp, because firstHttp calls balanceHttp, which
        // needs this service, and it writes into views that initView has just looked up.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        firstHttp();
        return view;
    }

    /**
     * Does the same steps as onResume except the scroll reset. The stored login is read twice:
     * once to test for null and once to keep in mPersonalPo.
     */
    private void firstHttp() {

        if (LoginManager.getLoginDetail(getContext()) != null) {
            mPersonalPo = LoginManager.getLoginDetail(getContext());


            // The placeholder shows the default avatar while the image loads. The logged-out
            // branch loads an empty string into the same view with the same placeholder in place
            // of a user avatar.
            Glide.with(this)
                    .load(mPersonalPo.getHeadUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.personal_information_tx)
                    .into(headImag);
            if (!TextUtils.isEmpty(mPersonalPo.getNickname())) {
                phoneTv.setText(mPersonalPo.getNickname());
            } else {
                phoneTv.setText("多多");
            }
            // The balance is fetched only while logged in. Logged out, both counters show the
            // literal "0" instead.
            balanceHttp();
        } else {

            phoneTv.setText("请登录");
            balanceTv.setText("0");
            discountCouponTv.setText("0");
            Glide.with(this)
                    .load("")
                    .asBitmap()
                    .placeholder(R.mipmap.personal_information_tx)
                    .into(headImag);
        }
    }

    /**
     * Fetches the wallet package and writes the balance formatted by DisplayUtils.formatPrice and
     * the voucher count as plain text. A null body leaves the previous numbers on screen. onError
     * is not overridden, so failures get only ResponseSubscriber's own handling.
     */
    private void balanceHttp() {
        httpWallet.balancePackage()
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<PackagePo>() {
                    @Override
                    public void onSuccess(PackagePo data) {
                        if (data!=null) {
                            balanceTv.setText(DisplayUtils.formatPrice(data.getBalance()));
                            discountCouponTv.setText("" + data.getVoucher());
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView has returned, and getView() is null
        // then. The check ensures that the views and httpWallet that firstHttp uses already exist.
        if (isVisibleToUser && getView() != null) {
            firstHttp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Jumps back to the top each time the page resumes, before the header is refreshed.
        scrollView.scrollTo(0, 0);
        if (LoginManager.getLoginDetail(getContext()) != null) {
            mPersonalPo = LoginManager.getLoginDetail(getContext());
            Glide.with(this)
                    .load(mPersonalPo.getHeadUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.personal_information_tx)
                    .into(headImag);
            if (!TextUtils.isEmpty(mPersonalPo.getNickname())) {
                phoneTv.setText(mPersonalPo.getNickname());
            } else {
                phoneTv.setText("多多");
            }
            balanceHttp();
        } else {

            phoneTv.setText("请登录");
            balanceTv.setText("0");
            discountCouponTv.setText("0");
            Glide.with(this)
                    .load("")
                    .asBitmap()
                    .placeholder(R.mipmap.personal_information_tx)
                    .into(headImag);
        }
    }

    /**
     * Fetches the profile from the server instead of reading the stored login, then updates the
     * avatar and nickname. balanceHttp is started right after the subscription, so the two
     * requests run in parallel and neither waits for the other.
     */
    private void refreshPersonal() {
        httpWallet.myPersonalSKU()
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<LoginDetail>() {
                    @Override
                    public void onSuccess(LoginDetail data) {
                        mPersonalPo = data;
                        Glide.with(MyFragment.this)
                                .load(mPersonalPo.getHeadUrl())
                                .asBitmap()
                                .placeholder(R.mipmap.personal_information_tx)
                                .into(headImag);
                        if (!TextUtils.isEmpty(mPersonalPo.getNickname())) {
                            phoneTv.setText(mPersonalPo.getNickname());
                        } else {
                            phoneTv.setText("多多");
                        }
                    }
                });
        balanceHttp();

    }


    /**
     * Each clickable view below sends its clicks to this fragment's onClick. This includes both
     * the avatar and the nickname text, which open the same screen.
     */
    private void initView(View view) {
        balanceTv = (TextView) view.findViewById(R.id.balance_tv);
        discountCouponTv = (TextView) view.findViewById(R.id.discount_coupon_tv);
        balanceView = view.findViewById(R.id.balance_view);
        discountCouponView = view.findViewById(R.id.discount_coupon_view);
        topupView = view.findViewById(R.id.topup_view);
        walletView = view.findViewById(R.id.wallet_view);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        headImag = (ProfileImageView) view.findViewById(R.id.head_imag);
        phoneTv = (TextView) view.findViewById(R.id.phone_tv);
        phoneTv.setOnClickListener(this);
        duoxikeyLayout = (RelativeLayout) view.findViewById(R.id.duoxikey_layout);
        walletLayout = (RelativeLayout) view.findViewById(R.id.wallet_layout);
        addressLayout = (RelativeLayout) view.findViewById(R.id.address_layout);
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.feedback_layout);
        notificationLayout = (RelativeLayout) view.findViewById(R.id.notification_layout);
        recommendLayout = (RelativeLayout) view.findViewById(R.id.recommend_layout);
        duoxiexperienceLayout = (RelativeLayout) view.findViewById(R.id.duoxiexperience_layout);
        hotlineLayout = (RelativeLayout) view.findViewById(R.id.hotline_layout);
        setLayout = (RelativeLayout) view.findViewById(R.id.set_layout);
        headImag.setOnClickListener(this);
        duoxikeyLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        duoxiexperienceLayout.setOnClickListener(this);
        hotlineLayout.setOnClickListener(this);
        setLayout.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        discountCouponView.setOnClickListener(this);
        topupView.setOnClickListener(this);
        walletView.setOnClickListener(this);


    }



    @Override
    public void onClick(View v) {
        // Logged out: any tap opens the login dialog and the tapped screen is not opened. After
        // login, the callback fills the header from the returned profile and fetches the balance
        // without reading LoginManager again, so the user has to tap again to reach the target.
        if (LoginManager.getLoginDetail(getContext()) == null) {
            LoginDialog.show(getFragmentManager(), "login", personalPo -> {
                mPersonalPo = personalPo;
                balanceHttp();
                Glide.with(MyFragment.this)
                        .load(mPersonalPo.getHeadUrl())
                        .asBitmap()
                        .placeholder(R.mipmap.personal_information_tx)
                        .into(headImag);
                if (!TextUtils.isEmpty(mPersonalPo.getNickname())) {
                    phoneTv.setText(mPersonalPo.getNickname());
                } else {
                    phoneTv.setText("多多");
                }
            });
            return;
        }
        onClickLoggedIn(v);
    }

    /**
     * A single Intent is created and each case gives it a target class. A view whose id matches no
     * case does nothing.
     */
    private void onClickLoggedIn(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            // The avatar and the nickname both pass the profile as a Parcelable under "personal"
            // and wait for a result, so a change made there can trigger refreshPersonal.
            case R.id.head_imag:
                intent.setClass(getActivity(), PersonalInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("personal", mPersonalPo);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            case R.id.phone_tv:
                intent.setClass(getActivity(), PersonalInformationActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("personal", mPersonalPo);
                intent.putExtras(bundle1);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            // wallet_view waits for a result, while wallet_layout below opens the same activity
            // with plain startActivity, so returning through wallet_layout never reaches
            // onActivityResult.
            case R.id.wallet_view:
                intent.setClass(getActivity(), WalletActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            case R.id.wallet_layout:
                intent.setClass(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.duoxikey_layout:
                intent.setClass(getActivity(), OnePointAddressActivity.class);
                startActivity(intent);


                break;
            case R.id.address_layout:
                intent.setClass(getActivity(), TheCommonlyUsedAddressActivity.class);
                intent.putExtra("type", "");
                startActivity(intent);
                break;
            case R.id.feedback_layout:
                intent.setClass(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.notification_layout:
                intent.setClass(getActivity(), NotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.recommend_layout:
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.duoxiexperience_layout:
                intent.setClass(getActivity(), PridaRixExperienceActivity.class);
                startActivity(intent);
                break;
            case R.id.hotline_layout:
                // A two-button dialog. The positive button places the call through PhoneCaller
                // using the host context captured in onCreateView and then dismisses. The negative
                // button only dismisses.
                CallPhoneDialogs.Builder callPhoneDialogs = new CallPhoneDialogs.Builder(getActivity(), "");
                callPhoneDialogs.setPositiveButton(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new PhoneCaller().call(context, "4000000000");
                        dialog.dismiss();
                    }
                });

                callPhoneDialogs.setNegativeButton(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                callPhoneDialogs.create().show();
                break;
            case R.id.set_layout:
                intent.setClass(getActivity(), SetActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            // The balance, voucher and top-up screens all return through onActivityResult, so the
            // header can refresh after them. The balance screen gets a fixed "type" string, and
            // the voucher screen gets empty "type" and "orderId" extras.
            case R.id.balance_view:
                intent.setClass(getActivity(), BalanceActivity.class);
                intent.putExtra("type", "余额");
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            case R.id.discount_coupon_view:
                intent.setClass(getActivity(), DiscountCouponActicity.class);
                intent.putExtra("type", "");
                intent.putExtra("orderId", "");
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            case R.id.topup_view:
                intent.setClass(getActivity(), TopUpActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
        }
    }

    /**
     * Resets the scroll position first on every result. For REQUEST_CODE_REFRESH, result code 1 or
     * RESULT_OK fetches the profile and balance again. With -99, the header is reset to the
     * logged-out state only if LoginManager no longer holds a login. Example: a screen returns -99
     * after the stored login is cleared, so the placeholder avatar, the login prompt and "0"
     * counters appear. Any other code, or any other request code, only scrolls.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        scrollView.scrollTo(0, 0);
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == 1) {
            refreshPersonal();
        }
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            refreshPersonal();
        }
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == -99) {
            if (LoginManager.getLoginDetail(getContext()) == null) {
                Glide.with(this)
                        .load("")
                        .asBitmap()
                        .placeholder(R.mipmap.personal_information_tx)
                        .into(headImag);

                phoneTv.setText("请登录");
                balanceTv.setText("0");
                discountCouponTv.setText("0");
            }
        }

    }

    /**
     * Refreshes the header on each start. On a return to this page both onStart and onResume run,
     * and while logged in each one issues its own balance request.
     */
    @Override
    public void onStart() {
        super.onStart();
        firstHttp();
    }


}
