/*
 * Checks that each row of the wallet hub starts the right screen with the right extras. Every
 * started intent is taken with next before the following click, so each assertion reads the intent
 * of its own click. The balance row opens BalanceActivity with one type extra and the duodou row
 * passes a different type, while the coupon list gets an empty orderId.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.BalanceActivity;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.my.ui.activity.ExemptPayActivity;
import com.pridarix.client.business.my.ui.activity.PayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;
import com.pridarix.client.business.my.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M3 the wallet hub. */
public class WalletActivityTest extends WalletTestBase {

    @Test
    public void m3_rowsOpenTheWalletScreens() {
        login("13800121301");
        // The new user has no payment password yet, which decides where the last row leads.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("钱包", wallet.getTitle().toString());

        wallet.findViewById(R.id.wallet_top_up_layout).performClick();
        assertEquals(TopUpActivity.class.getName(), next(wallet).getComponent().getClassName());
        wallet.findViewById(R.id.wallet_balance_layout).performClick();
        Intent balance = next(wallet);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals("余额", balance.getStringExtra("type"));
        wallet.findViewById(R.id.wallet_duodou_layout).performClick();
        // For this row only the type extra is checked.
        assertEquals("多豆", next(wallet).getStringExtra("type"));
        wallet.findViewById(R.id.wallet_coupon_layout).performClick();
        Intent coupons = next(wallet);
        assertEquals(DiscountCouponActicity.class.getName(), coupons.getComponent().getClassName());
        // The coupon screen receives an empty orderId from the hub, not a missing one.
        assertEquals("", coupons.getStringExtra("orderId"));
        wallet.findViewById(R.id.wallet_payment_layout).performClick();
        assertEquals(ExemptPayActivity.class.getName(), next(wallet).getComponent().getClassName());
        // the pay-password row asks the server first: no password yet, so it opens the set screen
        wallet.findViewById(R.id.wallet_payment_password_layout).performClick();
        assertEquals(PayPasswordActivity.class.getName(), next(wallet).getComponent().getClassName());
    }
}
