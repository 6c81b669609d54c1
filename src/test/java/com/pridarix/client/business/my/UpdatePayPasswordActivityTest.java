/*
 * Changes the payment password through the hub and three screens in turn: the old password is
 * checked, a new one is entered, then it is repeated. The starting password is set directly
 * through the wallet API in SHA form with the presenter's encryptToSHA. The end state is checked
 * by calling updateY with each candidate and reading the response code.
 */
package com.pridarix.client.business.my;

import static com.pridarix.client.business.my.presenter.PayPasswordPresenter.encryptToSHA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jungly.gridpasswordview.GridPasswordView;
import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.PayPasswordHaveActivity;
import com.pridarix.client.business.my.ui.activity.UpdateOnePayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.UpdatePayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.UpdateTwoPayPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M9 change the payment password: old, new, repeat. */
public class UpdatePayPasswordActivityTest extends WalletTestBase {

    @Test
    public void m9_changesThePayPasswordAfterTheOldOneIsVerified() {
        login("13800121901");
        // Seeds the old password on the server so the first screen has something to verify
        // against.
        wallet().subPayPwd(encryptToSHA("123456")).toBlocking().first();
        PayPasswordHaveActivity hub = Robolectric.buildActivity(PayPasswordHaveActivity.class).setup().get();
        hub.findViewById(R.id.activity_psd_update).performClick();
        UpdatePayPasswordActivity old = Robolectric.buildActivity(UpdatePayPasswordActivity.class, next(hub)).setup().get();
        GridPasswordView oldGrid = old.findViewById(R.id.pswView);
        // A wrong six digits goes in first, then the right ones.
        oldGrid.setPassword("000000");
        oldGrid.setPassword("123456");
        Intent newOne = next(old);
        assertEquals("123456", newOne.getStringExtra("oldPwd"));
        // next took one started intent and none is left, so the wrong entry started no screen.
        assertNull("a wrong old password goes no further", shadowOf(old).getNextStartedActivity());

        UpdateOnePayPasswordActivity one = Robolectric.buildActivity(UpdateOnePayPasswordActivity.class, newOne).setup().get();
        ((GridPasswordView) one.findViewById(R.id.pswView)).setPassword("888888");
        UpdateTwoPayPasswordActivity two = Robolectric.buildActivity(UpdateTwoPayPasswordActivity.class, next(one)).setup().get();
        GridPasswordView repeat = two.findViewById(R.id.pswView);
        // A mismatched repeat raises the toast; the matching one then finishes the screen.
        repeat.setPassword("888880");
        assertEquals("两次输入不一样，请重新输入！", toast());
        repeat.setPassword("888888");
        waitUntil(two::isFinishing);
        // updateY answers code 0 for the new password and 40003 for the old one, which shows the
        // change reached the server.
        assertEquals(0, wallet().updateY(encryptToSHA("888888")).toBlocking().first().getCode());
        assertEquals(40003, wallet().updateY(encryptToSHA("123456")).toBlocking().first().getCode());
    }
}
