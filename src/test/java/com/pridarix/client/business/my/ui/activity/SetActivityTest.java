/*
 * Checks the settings screen as the My tab opens it for a result. Each information row must start
 * WebActivity with a fixed page URL, and the rating row must start a market link. Logging out must
 * then finish with result code -99, clear the stored login and turn the My tab back to its login
 * prompt once that result is delivered. Afterwards the old token is checked against the wallet
 * service and the same phone is logged in again.
 */
package com.pridarix.client.business.my.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.fragment.MyFragment;
import com.pridarix.client.business.my.fragment.MyFragmentTest;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** M18 settings: FAQ, about, agreement, rating, and logging out back to the summary. */
public class SetActivityTest extends AppTest {

    /**
     * Clicks a row and returns the PARAM_URL extra of the intent it started, failing first if that
     * intent is not for WebActivity. getNextStartedActivity consumes the intent, so each call sees
     * only its own row's launch.
     */
    private static String pageOf(SetActivity activity, int row) {
        activity.findViewById(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("PARAM_URL");
    }

    @Test
    public void m18_usesEachRowAndLogsOut() {
        LoginDetail account = login("13800110601");
        MyFragment fragment = MyFragmentTest.host();
        fragment.getView().findViewById(R.id.set_layout).performClick();
        // SetActivity is built from the intent the My tab really started for a result, so the
        // receiveResult call further down can answer that same request.
        ShadowActivity.IntentForResult started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        SetActivity activity = Robolectric.buildActivity(SetActivity.class, started.intent).setup().get();

        assertEquals("http://www.app.example/wechat/html/com-problem.html", pageOf(activity, R.id.set_problem));
        assertEquals("http://www.app.example/wechat/html/about-us.html", pageOf(activity, R.id.set_about));
        assertEquals("http://www.app.example/wechat/html/user-agreement.html", pageOf(activity, R.id.set_treaty));
        activity.findViewById(R.id.set_appraise).performClick();
        assertEquals("market://details?id=com.pridarix.client", shadowOf(activity).getNextStartedActivity().getDataString());

        // Logout takes two taps: cut_btn opens a confirm dialog, and btn_cut_OK, found in the
        // dialog's decor view, confirms it. The finish happens asynchronously, hence the wait.
        activity.findViewById(R.id.cut_btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.btn_cut_OK).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(-99, shadowOf(activity).getResultCode());
        assertNull(LoginManager.getLoginDetail(activity));

        // Only delivering the -99 result back to the My tab's activity makes its phone row show
        // the login prompt checked next.
        shadowOf(fragment.getActivity()).receiveResult(started.intent, -99, null);
        assertEquals("请登录", MyFragmentTest.text(fragment, R.id.phone_tv));
        // The stand-in ends that login (its token no longer works) and keeps the account: the phone logs in to it again.
        EsApplication.loginDetail = account;
        assertEquals(30006, RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class)
                .balanceSKU().toBlocking().first().getCode());
        // Both logins return account records, and their ids are compared directly.
        assertEquals(account.getId(), login("13800110601").getId());
    }
}
