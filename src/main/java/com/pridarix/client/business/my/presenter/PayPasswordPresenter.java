/*
 * Sends payment-password requests through the wallet HTTP service and reports each outcome to the
 * UI by calling isHave with a status string. init must run before any request method, because it
 * creates the service that every request uses. Each request is bound to the UI lifecycle and
 * passed through the default transformer before it is subscribed. Every password is hashed with
 * SHA-1 and turned into lowercase hex before it is sent, so the server only ever receives the
 * digest.
 */
package com.pridarix.client.business.my.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.PayPasswordUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.functions.Action1;

public class PayPasswordPresenter implements BalanceBasePresenter {
    PayPasswordUi payPasswordUi;
    private HttpWallet httpWallet;

    public PayPasswordPresenter(PayPasswordUi payPasswordUi) {
        this.payPasswordUi = payPasswordUi;
    }

    /**
     * Queries the server only when the argument is "0"; any other value, null included, does
     * nothing, because "0".equals(null) is false.
     */
    public void initData(String is) {
        if ("0".equals(is)) {
            httpWallet.paypwdIsTrue()
                    .compose(payPasswordUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // The server value is reduced to two cases: "0" is passed on as "0",
                            // and anything else, null included, becomes "1".
                            if ("0".equals(s)) {
                                payPasswordUi.isHave("0");
                            } else {
                                payPasswordUi.isHave("1");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    @Override
    public void init(Bundle savedInstanceState, String url) {
        // This must run before any request method; otherwise httpWallet is still null when a
        // request is made.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
    }

    @Override
    public void destroy() {

    }

    public void payPwd(String passWord) {
        String dataPsw = encryptToSHA(passWord);
        // The cast requires the UI implementation to also be a Context, such as an Activity, or it
        // throws ClassCastException.
        ProgressDialog progressDialog = new ProgressDialog((Context) payPasswordUi);
        progressDialog.setMessage("正在提交密码...");
        progressDialog.show();
        httpWallet.subPayPwd(dataPsw)
                .compose(payPasswordUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe((RootResponse<Object> orderDetailsPoBaseResponse) -> {
                            // Only response code 0 dismisses the dialog and reports "0" to the UI.
                            if (orderDetailsPoBaseResponse.getCode() == 0) {
                                progressDialog.dismiss();
                                payPasswordUi.isHave("0");
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A failed request reports "-1" and closes the progress dialog.
                                payPasswordUi.isHave("-1");
                                progressDialog.dismiss();
                            }
                        }
                );
    }

    public void upPwd(String pay_pwd) {
        String dataPsw = encryptToSHA(pay_pwd);
        httpWallet.updateY(dataPsw)
                .compose(payPasswordUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success reports an empty string; failures fall through to the default
                        // onError handling of ResponseSubscriber.
                        payPasswordUi.isHave("");
                    }


                });
    }

    /**
     * 修改支付密码
     */
    public void updatePwd(String oldPwd, String newPwd) {
        // The old and new passwords are each hashed on their own, so the server receives two
        // digests.
        String old = encryptToSHA(oldPwd);
        String newPwdC = encryptToSHA(newPwd);
        httpWallet.updatePayPwd(old, newPwdC)
                .compose(payPasswordUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        payPasswordUi.isHave("");
                    }
                });
    }

    /**
     * 忘记支付密码
     */
    public void updateforgetPwd(String newPwd) {
        // The forgot-password flow sends only the digest of the new password.
        String tonePwd = encryptToSHA(newPwd);
        httpWallet.updatePayPwdForget(tonePwd)
                .compose(payPasswordUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        payPasswordUi.isHave("");
                    }
                });
    }

    /**
     * 密码转sh加密
     */
    public static String encryptToSHA(String psw) {
        byte[] digesta = null;
        try {
            // SHA-1 yields a 20-byte digest, which byte2hex turns into a 40-character hex string.
            MessageDigest alga = MessageDigest.getInstance("SHA-1");

            // getBytes() uses the platform default charset, so passwords with non-ASCII characters
            // hash according to that charset.
            alga.update(psw.getBytes());
            // 得到摘要
            digesta = alga.digest();

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        String hs = byte2hex(digesta);

        return hs;
    }

    /**
     * 二进制转十六进制
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";

        for (int n = 0; n < b.length; n++) {

            // The & 0XFF mask turns a signed byte into the range 0..255. For example, byte -1
            // becomes 255, which is "ff", and byte 10 becomes "a".
            stmp = (Integer.toHexString(b[n] & 0XFF));

            // Padding one-digit values (for example "a" becomes "0a") keeps each byte at exactly
            // two characters, so the result has length 2 * b.length.
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;

            else
                hs = hs + stmp;

        }
        return hs.toString();

    }
}
