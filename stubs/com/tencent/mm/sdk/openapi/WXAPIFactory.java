// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): a WeChat that is always there, declines every payment and sends every share.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }

    /**
     * Answers as WeChat does: by starting the app's own activity &lt;package&gt;.wxapi.WXPayEntryActivity
     * (pay) or .wxapi.WXEntryActivity (share) with the response in the intent. Billing is not had
     * here, so a payment answers ERR_COMM (failed, not paid); a share answers ERR_OK (sent).
     */
    private static final class StandInWXAPI implements IWXAPI {

        /** A WeChat new enough to pay: callers need at least 0x22000001. */
        private static final int SUPPORT_API = 0x22200001;

        private static final String EXTRA_TYPE = "wxapi.type";
        private static final String EXTRA_ERR_CODE = "wxapi.errCode";
        private static final String EXTRA_TRANSACTION = "wxapi.transaction";

        private final Context mContext;

        StandInWXAPI(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String entry;
            int errCode;
            if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                entry = ".wxapi.WXPayEntryActivity";
                errCode = BaseResp.ErrCode.ERR_COMM;
            } else if (req.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                entry = ".wxapi.WXEntryActivity";
                errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                return false;
            }
            String packageName = mContext.getPackageName();
            Intent intent = new Intent()
                    .setClassName(packageName, packageName + entry)
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_ERR_CODE, errCode)
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp = intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_PAY_BY_WX
                    ? new PayResp() : new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
