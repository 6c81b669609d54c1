/*
 * Drives the invite screen in Robolectric through one helper that opens the share popup and taps a
 * target in it, reading results from the latest toast. With a logged-in user the share data must
 * load with an invite link naming that user, the WeChat answer must close its entry screen, and
 * Weibo must close the invite screen. With no login call, tapping a target only reports that there
 * is nothing to share.
 */
package com.pridarix.client.business.my.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M16 invite friends: share through WeChat (back through WXEntryActivity, M20) and Weibo; nothing to share. */
public class RecommendActivityTest extends AppTest {

    /**
     * Taps the share button, then idles the main looper so work posted by that click has run
     * before the latest popup window is looked up and the target view inside it is clicked.
     */
    private static void share(RecommendActivity activity, int target) {
        activity.findViewById(R.id.share_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(target).performClick();
    }

    /**
     * Reads the text of the most recent toast; it throws if no toast has been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void m16_sharesTheInvitation() {
        LoginDetail user = login("13800110201");
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // The share data arrives asynchronously, so the link check below would read a null field
        // without this wait.
        waitUntil(() -> activity.asharePo != null);
        assertTrue(activity.asharePo.getJumpUrl().endsWith("/share/invite?inviter=" + user.getId()));

        share(activity, R.id.share_weixi_friend);
        Intent fromWeChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        // WXEntryActivity is built from the very intent the share started, so it handles the
        // answer as if it came back from WeChat, and it must finish itself.
        WXEntryActivity result = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(result.isFinishing());
        assertEquals("微信分享成功!", toast());

        share(activity, R.id.share_weibo);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void nothingToShare_saysSo() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // Idling lets whatever the screen started on setup run first, so the tap below meets a
        // screen with no share content loaded.
        shadowOf(Looper.getMainLooper()).idle();
        share(activity, R.id.share_weixi_circlefriends);
        assertEquals("目前还没有可分享内容", toast());
    }
}
