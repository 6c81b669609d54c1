/*
 * Receives the WeChat SDK callback intent. onCreate builds an IWXAPI and passes the launching
 * intent to handleIntent with this activity as the handler, so onResp runs with the share result,
 * may show a toast, and then finishes the activity.
 */
package com.pridarix.client.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.pridarix.client.dialog.CustomToast;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// The activity only carries the result: it closes whatever the result is.
		switch (resp.errCode) {
		// Only success, user cancel and auth denied get a toast, each built on the application
		// context because the activity finishes right after.
		case BaseResp.ErrCode.ERR_OK:
			CustomToast.makeToast(getApplicationContext(), "微信分享成功!", Toast.LENGTH_SHORT).show();
			break;
        // A communication error and any code not listed here finish without a toast.
        case BaseResp.ErrCode.ERR_COMM:
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            CustomToast.makeToast(getApplicationContext(), "微信分享取消!", Toast.LENGTH_SHORT).show();
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            CustomToast.makeToast(getApplicationContext(), "微信分享拒绝!", Toast.LENGTH_SHORT).show();
            break;
		}
		finish();

	}
}
