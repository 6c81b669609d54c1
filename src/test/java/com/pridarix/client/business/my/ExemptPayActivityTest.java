/*
 * Reaches the password-free payment screen through the hub's row and flips its switch twice. After
 * each flip it polls the backend's nonsecret flag until it matches the switch.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.SwitchCompat;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.ExemptPayActivity;
import com.pridarix.client.business.my.ui.activity.PayPasswordHaveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M11 password-free payment on and off. */
public class ExemptPayActivityTest extends WalletTestBase {

    private static int nonsecret() {
        // Blocks for the first response and returns its result. It is called inside waitUntil, so
        // every poll reads the backend afresh.
        return wallet().nonsecret().toBlocking().first().getResult();
    }

    @Test
    public void m11_switchTurnsPasswordFreePayOffAndOn() {
        login("13800122101");
        PayPasswordHaveActivity hub = Robolectric.buildActivity(PayPasswordHaveActivity.class).setup().get();
        hub.findViewById(R.id.activity_psd_avoid).performClick();
        ExemptPayActivity exempt = Robolectric.buildActivity(ExemptPayActivity.class, next(hub)).setup().get();
        assertEquals("开通免密支付", exempt.getTitle().toString());
        SwitchCompat door = exempt.findViewById(R.id.ib_door);
        // on is 0 at the stand-in, off is 1; each flip is sent
        door.performClick();
        // The check compares against the switch's current state rather than a fixed value, so it
        // holds whichever way the switch starts.
        waitUntil(() -> nonsecret() == (door.isChecked() ? 0 : 1));
        door.performClick();
        waitUntil(() -> nonsecret() == (door.isChecked() ? 0 : 1));
    }
}
