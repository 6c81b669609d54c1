/*
 * Opens the experience-store list for a logged-in user, waits for the single store row to load and
 * taps its phone icon; the confirmation dialog's call button must start an ACTION_CALL intent to
 * the store's number.
 */
package com.pridarix.client.business.my.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** M17 find an offline store of the current city and call it. */
public class PridaRixExperienceActivityTest extends AppTest {

    @Test
    public void m17_callsAStore() {
        login("13800110301");
        // visible attaches the window, so the RecyclerView lays out and creates its row children.
        PridaRixExperienceActivity activity = Robolectric.buildActivity(PridaRixExperienceActivity.class).setup().visible().get();
        RecyclerView stores = activity.findViewById(R.id.pridarix_dor_recycer);
        // Exactly one store is expected; getChildAt(0) below relies on it.
        waitUntil(() -> stores.getChildCount() == 1);
        View row = stores.getChildAt(0);
        assertEquals("朝阳体验店", ((TextView) row.findViewById(R.id.pridarix_stroe_item_title)).getText().toString());

        row.findViewById(R.id.pridarix_stroe_item_phone).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要拨打电话吗？", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        dialog.findViewById(R.id.call_phone).performClick();
        // The started intent is read once with no wait, so the call has to start synchronously
        // inside the click.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01000000001", call.getDataString());
    }
}
