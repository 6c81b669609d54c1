/*
 * Opens BalanceActivity, whose "type" extra picks either the balance view or the 多豆 view, and
 * checks headings, the top-up button and the history list. The balance part skips the backend by
 * calling balanceVoList with hand-built groups from group and entry, so row order and sign
 * formatting can be checked against known amounts. The 多豆 part relies on the login itself having
 * produced one entry.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.BalanceDetailPo;
import com.pridarix.client.bean.my.BalanceVo;
import com.pridarix.client.business.my.ui.activity.BalanceActivity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** M4 the balance and its history, the 多豆 and theirs (a card redeem that adds to both: TopUpActivityTest). */
public class BalanceActivityTest extends WalletTestBase {

    static BalanceActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("type", type);
        // setup() runs the activity through create, start and resume, so the views can be looked
        // up at once; the list adapter is still awaited by each caller.
        return Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
    }

    @Test
    public void m4_showsTheBalanceAndTheDuodouWithTheirHistory() {
        login("13800121401");
        BalanceActivity balance = open("余额");
        RecyclerView list = balance.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // A fresh login starts at zero, formatted with two decimals, and has an empty history.
        assertEquals("0.00", text(balance, R.id.tv_balance_view));
        assertEquals("什么是余额?", text(balance, R.id.tv_balance_what));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_balance_back_top).getVisibility());
        balance.findViewById(R.id.btn_balance_back_top).performClick();
        // The top-up button starts TopUpActivity, read from the shadow's started-activity queue by
        // next().
        assertEquals(TopUpActivity.class.getName(), next(balance).getComponent().getClassName());

        // the history as the presenter hands it over (a month with a top-up and an order paid, and a group without
        // a month): spending is labelled, and the group without a month goes last
        balance.balanceVoList(new ArrayList<>(Arrays.asList(group(null, entry(0, 5000)), group("2024-05", entry(0, 10000), entry(1, 3500)))));
        // Two groups holding one and two entries give 5 rows: a header per group plus one row per
        // entry. Order is month header, flag 0 with 10000, flag 1 with 3500, then the month-less
        // group's header and its single entry.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2024-05", text(row(list, 0), R.id.balance_head_view_text));
        assertEquals("充值", text(row(list, 1), R.id.balance_field));
        assertEquals("消费", text(row(list, 2), R.id.balance_field));
        // Amounts are in hundredths: 3500 becomes -35.00 for a flag-1 row and 5000 becomes +50.00
        // for a flag-0 row, with the sign taken from the flag.
        assertEquals("-35.00", text(row(list, 2), R.id.balance_children_text_money));
        assertEquals("+50.00", text(row(list, 4), R.id.balance_children_text_money));

        // the first login earns 100 多豆, shown as a count, with its entry under its month
        BalanceActivity duodou = open("多豆");
        RecyclerView rows = duodou.findViewById(R.id.recyclerView);
        // The count arrives asynchronously after the adapter, so both are awaited together.
        waitUntil(() -> rows.getAdapter() != null && "100".equals(text(duodou, R.id.tv_balance_view)));
        assertEquals("多豆明细", text(duodou, R.id.tv_balance_detail));
        assertEquals(View.INVISIBLE, duodou.findViewById(R.id.btn_balance_back_top).getVisibility());
        // Two rows are the month header and the single login entry; unlike the balance, the amount
        // is shown as a whole count.
        assertEquals(2, rows.getAdapter().getItemCount());
        View entry = row(rows, 1);
        assertEquals("+100", text(entry, R.id.balance_children_text_money));
        assertEquals("登录", text(entry, R.id.balance_children_text_code));

        duodou.findViewById(R.id.iv_balance_back_return).performClick();
        // The back arrow finishes with result code 1, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(duodou).getResultCode());
    }

    /**
     * The month is stored as given, null included; the list holds the entries in argument order.
     */
    private static BalanceDetailPo group(String month, BalanceVo... entries) {
        BalanceDetailPo group = new BalanceDetailPo();
        group.setMonth(month);
        group.setList(Arrays.asList(entries));
        return group;
    }

    private static BalanceVo entry(int flag, int money) {
        BalanceVo entry = new BalanceVo();
        entry.setFlag(flag);
        entry.setMoney(money);
        // Benefit and source are the same for every entry, so only flag and money vary between
        // rows.
        entry.setBenifit(0);
        entry.setSource(1);
        return entry;
    }
}
