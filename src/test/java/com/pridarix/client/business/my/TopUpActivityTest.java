/*
 * Drives the top-up screens against the backend the shared base reaches. An online package
 * purchase goes through the package grid and the pay screen, and both payment options end unpaid
 * with a zero balance. A member card redeems once, credits the balance and shows in its history,
 * while a non-matching card is refused and the screen stays open. Each test logs in with its own
 * phone number, so balance and history belong to that account. Each screen is followed by taking
 * its started intent with next and building the next activity from that intent.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.BalanceActivity;
import com.pridarix.client.business.my.ui.activity.CardsPayActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;
import com.pridarix.client.business.my.ui.activity.TopUpResultsActivity;
import com.pridarix.client.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M5 online top-up (WeChat and Alipay stand-ins: unpaid) and its result; M6 member-card redeem. */
public class TopUpActivityTest extends WalletTestBase {

    @Test
    public void m5_onlineTopUpStaysUnpaid() {
        login("13800121501");
        // setup runs the activity through create, start and resume, so the assertions below see
        // the screen as it is first shown.
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        assertEquals("13800121501", text(topUp, R.id.phone));
        GridView packages = topUp.findViewById(R.id.grid_view);
        // The package grid's adapter arrives only after an asynchronous load, so clicking before
        // it exists would hit an empty grid; until a package is chosen the pay button stays
        // disabled.
        waitUntil(() -> packages.getAdapter() != null);
        Button next = topUp.findViewById(R.id.immediate_pay_btn);
        assertFalse(next.isEnabled());
        // Position 1 is the second package: its price extra is 30000, and the pay screen labels it
        // with 300, one hundredth of the extra, plus a 50 bonus.
        packages.performItemClick(null, 1, 1);
        next.performClick();
        Intent pay = next(topUp);
        assertEquals("30000", pay.getStringExtra("price"));
        CardsPayActivity cards = Robolectric.buildActivity(CardsPayActivity.class, pay).setup().get();
        assertEquals("充300元\t\t送50元", text(cards, R.id.tv_money));

        // WeChat, the default: the stand-in answers through WXPayEntryActivity, not paid
        cards.findViewById(R.id.btn_pay).performClick();
        // next consumes the started intent, so each payment attempt below must start its own
        // screen to be found.
        Intent wechat = next(cards);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        // The entry activity passes on type 1, the same value the refused attempts in the next
        // test produce.
        assertEquals("1", next(entry).getStringExtra("type"));

        // Alipay: the stand-in answers 4000, not paid
        cards.findViewById(R.id.zhifubao_layout).performClick();
        cards.findViewById(R.id.btn_pay).performClick();
        Intent result = next(cards);
        // money is 350, the 300 of the price plus the 50 bonus shown on the pay screen.
        assertEquals("350", result.getStringExtra("money"));
        TopUpResultsActivity results = Robolectric.buildActivity(TopUpResultsActivity.class, result).setup().get();
        assertEquals("不好意思，充值失败", text(results, R.id.markedWords));
        assertEquals("\uffe5350", text(results, R.id.money));
        // The input button on the result screen leads back to the top-up screen for another try.
        results.findViewById(R.id.input).performClick();
        assertEquals(TopUpActivity.class.getName(), next(results).getComponent().getClassName());
        // Reading the balance through the wallet API rather than the UI checks the server side:
        // neither attempt credited anything.
        assertEquals("0", wallet().balanceSKU().toBlocking().first().getResult());
    }

    @Test
    public void m5_aRefusedTopUpShowsTheFailure() {
        // logged out (the login dialog closed): the backend refuses the pay info, for WeChat and for Alipay
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), CardsPayActivity.class).putExtra("price", "30000").putExtra("benifit", "5000");
        // Built straight from an intent with price and benifit extras, skipping the top-up screen
        // and without a login.
        CardsPayActivity cards = Robolectric.buildActivity(CardsPayActivity.class, pay).setup().get();
        cards.findViewById(R.id.btn_pay).performClick();
        // Both options end on type 1 when the pay info is refused, so to the next screen a refusal
        // looks the same as an unpaid answer.
        assertEquals("1", next(cards).getStringExtra("type"));
        cards.findViewById(R.id.zhifubao_layout).performClick();
        cards.findViewById(R.id.btn_pay).performClick();
        assertEquals("1", next(cards).getStringExtra("type"));
    }

    @Test
    public void m6_memberCardAddsToTheBalanceAndItsHistory() {
        login("13800121601");
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText card = topUp.findViewById(R.id.card_edt), password = topUp.findViewById(R.id.pwd_edt);
        Button redeem = topUp.findViewById(R.id.finish_btn);
        // The card number and password must match an unused card on the backend; the other test
        // uses a different number.
        card.setText("PX10000001");
        password.setText("123456");
        redeem.performClick();
        // The screen finishes itself on success, so waiting for isFinishing marks the end of the
        // redemption before the toast is read.
        waitUntil(topUp::isFinishing);
        assertEquals("充值成功！", toast());

        BalanceActivity balance = BalanceActivityTest.open("余额");
        RecyclerView history = balance.findViewById(R.id.recyclerView);
        // Both the adapter and the balance text fill in asynchronously, so the wait covers both
        // before the row count is checked; the redemption sits at position 1 of the two rows.
        waitUntil(() -> history.getAdapter() != null && "100.00".equals(text(balance, R.id.tv_balance_view)));
        assertEquals(2, history.getAdapter().getItemCount());
        // row lays the list out first, because a RecyclerView that was never laid out has no view
        // holders to find.
        View entry = row(history, 1);
        assertEquals("充值", text(entry, R.id.balance_field));
        assertEquals("+100.00", text(entry, R.id.balance_children_text_money));
        assertEquals("PX10000001", text(entry, R.id.balance_children_text_code));
    }

    @Test
    public void m6_cardNeedsNumberAndPasswordThatMatchAndWerentUsed() {
        login("13800121602");
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText card = topUp.findViewById(R.id.card_edt), password = topUp.findViewById(R.id.pwd_edt);
        Button redeem = topUp.findViewById(R.id.finish_btn);
        View problem = topUp.findViewById(R.id.problem_view);
        // With only a password the redeem button stays disabled; it is enabled once both fields
        // have text and disabled again when the card is cleared.
        password.setText("234567");
        assertFalse(redeem.isEnabled());
        card.setText("PX10000009");
        assertTrue(redeem.isEnabled());
        card.setText("");
        assertFalse(redeem.isEnabled());

        card.setText("PX10000009");
        // This number and password do not redeem: the problem view appears instead of the screen
        // finishing.
        redeem.performClick();
        waitUntil(() -> problem.getVisibility() == View.VISIBLE);
        assertFalse(topUp.isFinishing());
        assertEquals("0", wallet().balanceSKU().toBlocking().first().getResult());
    }
}
