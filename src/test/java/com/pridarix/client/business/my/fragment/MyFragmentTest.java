/*
 * Tests the tab fragment by hosting it in a bare BaseActivity through host, which commits it
 * synchronously so its view exists when host returns; text reads a TextView from that view. The
 * tests cover the logged-in summary fed by coupons redeemed through the wallet API, the logged-out
 * placeholders and login prompt, and a visibility hint set before the view exists. They also cover
 * the hotline call and opening notifications.
 */
package com.pridarix.client.business.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.activity.NotificationActivity;
import com.pridarix.client.network.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** M1 the account summary on the "我的" tab; M17 the hotline; M19 notifications. */
public class MyFragmentTest extends AppTest {

    /** The tab as MainActivity shows it, hosted in a plain activity. */
    public static MyFragment host() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        // commitNow rather than commit: a plain commit is queued, which would leave getView null
        // when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static String text(MyFragment fragment, int id) {
        // getView is null until the fragment's view is made, so callers must go through host or a
        // committed transaction first.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void m1_showsTheAccountSummary() {
        login("13800110501");
        HttpWallet wallet = RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        // Redeeming two coupon codes before the tab opens gives the summary a coupon count of 2 to
        // show.
        wallet.favorbleSubmitSKU("WELCOME10").toBlocking().first();
        wallet.favorbleSubmitSKU("FREESHIP").toBlocking().first();

        MyFragment fragment = host();
        // The coupon count arrives asynchronously, so the test waits for it before reading the
        // other fields.
        waitUntil(() -> "2".equals(text(fragment, R.id.discount_coupon_tv)));
        assertEquals("0.00", text(fragment, R.id.balance_tv));
        // The name field shows the default nickname for a user who set none; the profile tests
        // expect the same default for an empty name.
        assertEquals("多多", text(fragment, R.id.phone_tv));
    }

    @Test
    public void loggedOut_asksToLogIn() {
        MyFragment fragment = host();
        assertEquals("请登录", text(fragment, R.id.phone_tv));
        // Logged out, the balance shows 0 without decimals, unlike the 0.00 of a logged-in
        // account.
        assertEquals("0", text(fragment, R.id.balance_tv));
        fragment.getView().findViewById(R.id.feedback_layout).performClick();
        // The login dialog is added by a fragment transaction, so pending transactions are run
        // before looking it up by its login tag.
        fragment.getFragmentManager().executePendingTransactions();
        assertNotNull(fragment.getFragmentManager().findFragmentByTag("login"));
    }

    @Test
    public void shownByThePagerBeforeItsViewIsMade() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        fragment.setUserVisibleHint(true); // as FragmentPagerAdapter.setPrimaryItem does before its transaction runs
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment has to cope with a visibility hint that arrives before its view is made;
        // reaching this assertion shows the view was built in the logged-out state.
        assertEquals("请登录", text(fragment, R.id.phone_tv));
    }

    @Test
    public void m17_callsTheHotline() {
        login("13800110502");
        MyFragment fragment = host();
        fragment.getView().findViewById(R.id.hotline_layout).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The call button in the confirmation dialog starts an ACTION_CALL intent on the hosting
        // activity.
        dialog.findViewById(R.id.call_phone).performClick();
        Intent call = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void m19_opensNotifications() {
        login("13800110503");
        MyFragment fragment = host();
        fragment.getView().findViewById(R.id.notification_layout).performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        // Building the notification screen from the started intent checks that it opens and
        // inflates its toolbar.
        assertNotNull(Robolectric.buildActivity(NotificationActivity.class, intent).setup().get().findViewById(R.id.toolbar));
    }
}
