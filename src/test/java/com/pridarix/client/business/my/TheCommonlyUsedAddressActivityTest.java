/*
 * Opens the saved-address list, whose "type" extra picks its mode: empty for managing, "get" for
 * picking one for an order, and "defaultAddress" for returning the default on back. Addresses are
 * seeded through the wallet service with add, and loaded waits until the list adapter is set. The
 * management test moves the default between rows, edits through AddAddressActivity and deletes
 * down to the empty view. The picking test checks the city filter and the default result,
 * including a default that lies in another city. open is also used by the add-address test.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.ui.activity.AddAddressActivity;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M12 manage saved addresses (list, default, edit, delete); M14 pick one for an order, or the default. */
public class TheCommonlyUsedAddressActivityTest extends WalletTestBase {

    static TheCommonlyUsedAddressActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheCommonlyUsedAddressActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(TheCommonlyUsedAddressActivity.class, intent).setup().get();
    }

    static RecyclerView loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is set only once the addresses arrive, so a non-null adapter marks the list
        // as loaded.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    static TheCommonlyUsedAddressPo add(String name, String city, String area) {
        // Every seeded address shares the phone and street, so rows differ only in name and in the
        // city and district codes, which are passed as given.
        return wallet().addAddress(name, "13900000000", city, area, "示例路1号").toBlocking().first().getResult();
    }

    private static void back(Activity screen) {
        // Back is sent through onKeyDown with only a down event, not through onBackPressed.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void m12_setsTheDefaultEditsAndDeletesAddresses() {
        login("13800122201");
        add("张三", "110100", "110105");
        add("李四", "110100", "110108");
        TheCommonlyUsedAddressActivity screen = open("");
        RecyclerView list = loaded(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first address added is row 0 and is expected to carry the default label without
        // being set.
        assertEquals("北京市朝阳区示例路1号", text(row(list, 0), R.id.addressDetails));
        assertEquals("默认地址", text(row(list, 0), R.id.default_text));

        row(list, 1).findViewById(R.id.defaultLayout).performClick();
        // Tapping row 1's default layout moves the label: row 1 gains it and row 0 falls back to
        // the set-as-default text.
        waitUntil(() -> "默认地址".equals(text(row(list, 1), R.id.default_text)));
        assertEquals("设为默认地址", text(row(list, 0), R.id.default_text));
        // The backend agrees: the second stored address now has isDefault 1.
        assertEquals(1, wallet().usedAddress().toBlocking().first().getResult().get(1).getIsDefault());

        row(list, 0).findViewById(R.id.editText).performClick();
        Intent edit = next(screen);
        // Edit opens the form with type "editor", prefilled from the row.
        assertEquals("editor", edit.getStringExtra("type"));
        AddAddressActivity editor = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("张三", text(editor, R.id.add_address_name));
        ((EditText) editor.findViewById(R.id.add_address_name)).setText("张三丰");
        editor.findViewById(R.id.add_address_save).performClick();
        waitUntil(editor::isFinishing);
        // The editor's own result code is handed back by hand, after which the list reloads and
        // row 0 shows the new name.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        waitUntil(() -> "张三丰".equals(text(row(list, 0), R.id.addresseeText)));

        // Each delete is awaited before the next, because row(list, 0) must be read again after
        // the list shrinks.
        row(list, 0).findViewById(R.id.deleteText).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.deleteText).performClick();
        waitUntil(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The backend list is empty too, not only the screen.
        assertEquals(0, wallet().usedAddress().toBlocking().first().getResult().size());
    }

    @Test
    public void m14_picksAnAddressInTheCurrentCityOrTheDefault() {
        login("13800122401");
        add("张三", "110100", "110105");
        // The second address is kept so it can be made the default later.
        TheCommonlyUsedAddressPo shanghai = add("李四", "310100", "310104");

        // as the order screens open it: only the addresses in the current city (北京市) are offered
        TheCommonlyUsedAddressActivity pick = open("get");
        RecyclerView offered = loaded(pick);
        // Of the two seeded addresses only one is offered; the other was seeded with a different
        // city code.
        assertEquals(1, offered.getAdapter().getItemCount());
        row(offered, 0).findViewById(R.id.list_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked address comes back as a parcelable under "usedAddress".
        TheCommonlyUsedAddressPo picked = shadowOf(pick).getResultIntent().getParcelableExtra("usedAddress");
        assertEquals("张三", picked.getReceiverName());

        // as the collection-point screens open it: back returns the default address
        TheCommonlyUsedAddressActivity byDefault = open("defaultAddress");
        loaded(byDefault);
        // Back in this mode finishes with RESULT_OK and the default address, which has isDefault
        // 1.
        back(byDefault);
        assertEquals(Activity.RESULT_OK, shadowOf(byDefault).getResultCode());
        assertEquals(1, ((TheCommonlyUsedAddressPo) shadowOf(byDefault).getResultIntent().getParcelableExtra("usedAddress")).getIsDefault());

        // with the default in another city there is none to return
        wallet().defaultAddress(shanghai.getId()).toBlocking().first();
        TheCommonlyUsedAddressActivity none = open("defaultAddress");
        RecyclerView here = loaded(none);
        back(none);
        // With the default moved to the other city, back shows a toast and the screen stays open.
        assertEquals("请设置默认地址！", toast());
        assertFalse(none.isFinishing());
        // The one row listed here is deleted, and the list drops to zero rows.
        row(here, 0).findViewById(R.id.deleteText).performClick();
        waitUntil(() -> here.getAdapter().getItemCount() == 0);
    }
}
