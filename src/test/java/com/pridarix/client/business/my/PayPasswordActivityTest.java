/*
 * Sets the payment password from the wallet row. The first grid's six digits are passed on in the
 * "pwd" extra, and the repeat screen rejects a mismatch with a toast. A match starts the hub, and
 * afterwards the same wallet row also leads to the hub.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jungly.gridpasswordview.GridPasswordView;
import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.PayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.PayPasswordHaveActivity;
import com.pridarix.client.business.my.ui.activity.RepetitionPayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M8 set the payment password, twice, from the wallet. */
public class PayPasswordActivityTest extends WalletTestBase {

    @Test
    public void m8_setsThePayPasswordWhenBothEntriesMatch() {
        login("13800121801");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.wallet_payment_password_layout).performClick();
        PayPasswordActivity first = Robolectric.buildActivity(PayPasswordActivity.class, next(wallet)).setup().get();
        ((GridPasswordView) first.findViewById(R.id.gpv_paysetting)).setPassword("123456");
        Intent again = next(first);
        // The first entry travels as plain digits in the extra, and the repeat screen checks its
        // input against it.
        assertEquals("123456", again.getStringExtra("pwd"));

        RepetitionPayPasswordActivity repeat = Robolectric.buildActivity(RepetitionPayPasswordActivity.class, again).setup().get();
        GridPasswordView grid = repeat.findViewById(R.id.gpv_normal);
        // Only the last digit differs, and that is enough for the mismatch toast.
        grid.setPassword("123455");
        assertEquals("两次输入不一样，请重新输入！", toast());
        grid.setPassword("123456");
        assertEquals(PayPasswordHaveActivity.class.getName(), next(repeat).getComponent().getClassName());

        // with a password set, the wallet row opens the change / reset screen
        wallet.findViewById(R.id.wallet_payment_password_layout).performClick();
        // The same wallet row now has a different target, because a password exists.
        assertEquals(PayPasswordHaveActivity.class.getName(), next(wallet).getComponent().getClassName());
    }
}
