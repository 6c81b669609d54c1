/*
 * Fills the add-address form one field at a time, reaching it from an empty address list. Save
 * must show the incomplete-form toast while a checked field is empty: all fields, then the phone,
 * then the street. City and district are chosen on wheel popups that open only after their lists
 * load. A successful save finishes the form with result code 2017. That code is fed back to the
 * list by hand, so the list reloads and shows the new address.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.AddAddressActivity;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.views.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M13 add an address, choosing the city and the district on their wheels. */
public class AddAddressActivityTest extends WalletTestBase {

    private static PopupWindow popup() {
        // Returns the newest popup the application's shadow has recorded; comparing it before and
        // after a tap shows whether a new wheel opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row until its wheel opens (its list has to load first), picks item index and confirms. */
    private static void choose(AddAddressActivity form, int row, int wheel, int index, int finish) {
        PopupWindow before = popup();
        // The row is tapped again on every poll. A tap made before the list has loaded opens
        // nothing, so a single tap could be lost.
        waitUntil(() -> {
            form.findViewById(row).performClick();
            return popup() != before;
        });
        // Wheel and finish ids differ per popup: wheelView and wv_finish for the city, main_wv and
        // area_finish for the district.
        View content = popup().getContentView();
        ((WheelView) content.findViewById(wheel)).setSelection(index);
        content.findViewById(finish).performClick();
    }

    private static void type(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void m13_addsAnAddressWithItsCityAndDistrict() {
        login("13800122301");
        TheCommonlyUsedAddressActivity addresses = TheCommonlyUsedAddressActivityTest.open("");
        waitUntil(() -> addresses.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        addresses.findViewById(R.id.addLayout).performClick();
        Intent add = next(addresses);
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        assertEquals("添加地址", form.getTitle().toString());
        form.findViewById(R.id.add_address_save).performClick();
        assertEquals("请填写完整！", toast());

        type(form, R.id.add_address_name, "王五");
        // The city wheel is set to index 1 and the district wheel to index 2; the names asserted
        // after each choice are what those indexes are expected to yield.
        choose(form, R.id.add_address_cityView, R.id.wheelView, 1, R.id.wv_finish);
        assertEquals("上海市", text(form, R.id.add_address_citySp));
        choose(form, R.id.add_address_areaView, R.id.main_wv, 2, R.id.area_finish);
        assertEquals("浦东新区", text(form, R.id.add_address_areaSp));
        type(form, R.id.add_address_address, "示例路3号");
        form.findViewById(R.id.add_address_save).performClick();
        assertEquals("请填写完整！", toast());
        type(form, R.id.add_address_phone, "13900000003");
        // The street is cleared once the phone is set, so this save shows the street is checked on
        // its own and not only the phone.
        type(form, R.id.add_address_address, "");
        form.findViewById(R.id.add_address_save).performClick();
        assertEquals("请填写完整！", toast());

        type(form, R.id.add_address_address, "示例路3号");
        form.findViewById(R.id.add_address_save).performClick();
        waitUntil(form::isFinishing);
        // Robolectric does not pass results between separately built activities, so the 2017 code
        // is checked here and then delivered to the list by receiveResult.
        assertEquals(2017, shadowOf(form).getResultCode());
        shadowOf(addresses).receiveResult(add, 2017, null);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // The row's detail text is the city, district and street joined with no separator.
        assertEquals("上海市浦东新区示例路3号", text(row(list, 0), R.id.addressDetails));
    }
}
