/*
 * Opens WebActivity the way the app does: open calls WebActivity.start from a BaseActivity and
 * rebuilds the activity from the intent it started. One test feeds bridge URLs to the page's
 * WebViewClient and checks the route and the login callback that reach the page. The other fills
 * the shadow web view's history and presses back to see goBack used first, then the activity
 * finish.
 */
package com.pridarix.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.dpizarro.pinview.library.PinView;
import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** L3 the in-app web page and its JS bridge. */
public class WebActivityTest extends AppTest {

    /**
     * The caller is only a host for start; the activity under test comes from the intent it
     * records.
     */
    private WebActivity open(String url) {
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebActivity.start(caller, url);
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, started).setup().get();
    }

    private static void pressBack(WebActivity activity) {
        // Both the down and the up event are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void l3_bridgeUrlsReachTheirRoutes() {
        WebActivity activity = open("www.laundry.example/wechat/views/");
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("http://www.laundry.example/wechat/views/", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();

        // Bridge URLs use the pridarix_c_client scheme with action_name and recall; topUp routes
        // to TopUpActivity with the parameters as JSON.
        client.shouldOverrideUrlLoading(activity.webView, "pridarix_c_client://action_name=topUp&recall=onTopUp");
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpActivity.class.getName(), route.getComponent().getClassName());
        assertTrue(route.getStringExtra("ACTION_JSON_PARAM").contains("\"action_name\":\"topUp\""));

        // openLogin logs in through LoginDialog, then calls the page's recall with the login.
        client.shouldOverrideUrlLoading(activity.webView, "pridarix_c_client://action_name=openLogin&recall=onLogin");
        // Running the main looper lets the login dialog, added under the tag "WebView", show its
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("WebView").getView();
        ((EditText) dialog.findViewById(R.id.edt_login_phone)).setText("13800007201");
        // Asking for a code swaps in the code layout once the backend answers, hence the wait.
        dialog.findViewById(R.id.to_login_code).performClick();
        waitUntil(() -> dialog.findViewById(R.id.login_code_layout).getVisibility() == View.VISIBLE);
        ((EditText) ((PinView) dialog.findViewById(R.id.pin_view)).getChildAt(0)).setText(backend.smsCode("13800007201"));
        // The login result reaches the page as JavaScript that calls the recall named in the URL
        // with the login data.
        waitUntil(() -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:onLogin("));
        assertTrue(web.getLastEvaluatedJavascript().contains("13800007201"));
    }

    @Test
    public void l3_backGoesBackInThePageHistory() {
        WebActivity activity = open("http://www.laundry.example/a");
        ShadowWebView web = shadowOf(activity.webView);
        web.pushEntryToHistory("http://www.laundry.example/a");
        // Two entries mean the page can go back exactly once.
        web.pushEntryToHistory("http://www.laundry.example/b");

        pressBack(activity);
        // The first press goes back in the page instead of closing the activity.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        // With nothing further back, the second press does not call goBack again and finishes the
        // activity.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
