/*
 * Drives the no-network screen under Robolectric. It subscribes to NetworkRefresh events on the
 * RxBus, finds the retry button by its position in the content layout, and switches the shadow
 * connectivity manager's active network between null and the original value. With no active
 * network, a retry click and a back press leave the activity open and post no event. Once the
 * original network info is restored, a single retry click finishes the activity with RESULT_OK and
 * posts exactly one event.
 */
package com.pridarix.client.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.pridarix.client.bean.NetworkRefresh;
import com.pridarix.client.photo.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** S5: recover from "no network". */
@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {

    @Test
    public void s5_retryClosesOnlyOnceTheNetworkIsBack() {
        NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        List<NetworkRefresh> refreshes = new ArrayList<>();
        // The subscription is made before any click, so every NetworkRefresh posted during the
        // test lands in this list; the final size check counts them.
        RxBus.getInstance().observe(NetworkRefresh.class).subscribe(refreshes::add);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The button is found by position, as the third child of the first child of the content
        // frame, so a change in the layout order moves this lookup; the text assertion right after
        // catches a wrong view.
        Button retry = (Button) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        assertEquals("重试", retry.getText().toString());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        retry.performClick();
        // A back press while offline is also expected to leave the screen open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(refreshes.isEmpty());

        connectivity.setActiveNetworkInfo(connected);
        retry.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, refreshes.size());
    }
}
