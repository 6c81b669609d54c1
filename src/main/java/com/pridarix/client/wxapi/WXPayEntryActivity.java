/*
 * Receives the WeChat pay result and routes it by the flag on a WeiXinPayPo: PAY_ORDER opens the
 * order status screen or reports a cancel through PayReturn, PAY_TOPUP opens the top-up results
 * screen, and any other flag only toasts the code. The WeiXinPayPo comes from the launching
 * intent's "flag" extra or from a sticky RxBus event, and each payment path resets it after use.
 * Both onCreate and onNewIntent hand the intent to handleIntent, which calls onResp, and onResp
 * finishes the activity for every response.
 */
package com.pridarix.client.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.business.my.ui.activity.CardsPayActivity;
import com.pridarix.client.business.my.ui.activity.TopUpResultsActivity;
import com.pridarix.client.business.pay.ui.impl.PayOrderStatuDetailActivity;
import com.pridarix.client.business.pay.utils.PayReturn;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.dialog.CustomToast;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.RxActivity;

import rx.functions.Action1;

public class WXPayEntryActivity extends RxActivity implements IWXAPIEventHandler {

    // 此字段用于判断从何处调了微信支付方法 1.订单 2.充值
    public static final int PAY_NONE = -1;
    public static final int PAY_ORDER = 1;
    public static final int PAY_TOPUP = 2;

    private IWXAPI api;

    /**
     * Starts at PAY_NONE, so a response that arrives with no flag from the intent or the bus falls
     * to the default toast.
     */
    WeiXinPayPo payPo = new WeiXinPayPo(PAY_NONE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // The intent's "flag" extra, where there is one, replaces the PAY_NONE default.
        if (getIntent().hasExtra("flag")) payPo = getIntent().getParcelableExtra("flag");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent rather than the one the activity was first
        // started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the routing and only reach finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The last posted sticky WeiXinPayPo replaces payPo; the subscription ends with the
            // activity lifecycle.
            RxBus.getInstance().observeSticky(WeiXinPayPo.class)
                    .compose(this.<WeiXinPayPo>bindToLifecycle())
                    .subscribe(new Action1<WeiXinPayPo>() {
                        @Override
                        public void call(WeiXinPayPo weiXinPayPo) {
                            payPo = weiXinPayPo;
                        }
                    });
            switch (payPo.getFlag()) {
                case PAY_ORDER:
                    payOrder(resp);
                    break;
                case PAY_TOPUP:
                    payTopUp(resp);
                    break;
                default:
                    // Reached for PAY_NONE or any unknown flag, so no result screen opens.
                    CustomToast.makeToast(WXPayEntryActivity.this, resp.errCode + " --- " + payPo, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        finish();
    }

    private void payOrder(BaseResp resp) {
        // A cancel goes to PayReturn with the order id; success and every other error open the
        // status screen with PAY_TYPE 0, the code and the order id.
        if (BaseResp.ErrCode.ERR_USER_CANCEL != resp.errCode) {
            Intent intent = new Intent(this, PayOrderStatuDetailActivity.class);
            intent.putExtra(PayOrderStatuDetailActivity.PAY_TYPE, 0);
            intent.putExtra("errCode", resp.errCode);
            intent.putExtra("orderId", payPo.getOrderId());
            startActivity(intent);
        } else {
            PayReturn.returnInfo(payPo.getOrderId(), bindToLifecycle());
        }
        // Resetting to PAY_NONE means a later response without a new flag takes the default branch
        // instead of repeating the order path.
        payPo.reset(PAY_NONE);
    }

    private void payTopUp(BaseResp resp) {
        // Both branches open TopUpResultsActivity with the amount read from
        // CardsPayActivity.moneY; type is "0" only for ERR_OK, so a cancel and an error both give
        // "1".
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent it = new Intent(this, TopUpResultsActivity.class);
            it.putExtra("type", "0");
            it.putExtra("money", "" + CardsPayActivity.moneY);
            startActivity(it);
            // Unlike payOrder, the flag is reset to PAY_TOPUP, so a later response still routes to
            // this method.
            payPo.reset(PAY_TOPUP);
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            Intent it = new Intent(this, TopUpResultsActivity.class);
            it.putExtra("type", "1");
            it.putExtra("money", "" + CardsPayActivity.moneY);
            startActivity(it);
            payPo.reset(PAY_TOPUP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
