package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.BalanceActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M4 the balance and its history, the 多豆 and theirs (a card redeem that adds to both: TopUpActivityTest). */
public class BalanceActivityTest extends WalletTestBase {

    static BalanceActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
    }

    @Test
    public void m4_showsTheBalanceAndTheDuodouWithTheirHistory() {
        login("13800121401");
        BalanceActivity balance = open("余额");
        RecyclerView list = balance.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("0.00", text(balance, R.id.tv_balance_view));
        assertEquals("什么是余额?", text(balance, R.id.tv_balance_what));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_balance_back_top).getVisibility());
        balance.findViewById(R.id.btn_balance_back_top).performClick();
        assertEquals(TopUpActivity.class.getName(), next(balance).getComponent().getClassName());

        // the first login earns 100 多豆, shown as a count, with its entry under its month
        BalanceActivity duodou = open("多豆");
        RecyclerView rows = duodou.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && "100".equals(text(duodou, R.id.tv_balance_view)));
        assertEquals("多豆明细", text(duodou, R.id.tv_balance_detail));
        assertEquals(View.INVISIBLE, duodou.findViewById(R.id.btn_balance_back_top).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        View entry = row(rows, 1);
        assertEquals("+100", text(entry, R.id.balance_children_text_money));
        assertEquals("登录", text(entry, R.id.balance_children_text_code));

        duodou.findViewById(R.id.iv_balance_back_return).performClick();
        assertEquals(1, shadowOf(duodou).getResultCode());
    }
}
