/*
 * Robolectric tests of the shared pieces, each building its own input. The tests reach RxBus and
 * CurrentCity only through static access, so their state is shared across tests; the city test
 * clears CurrentCity's static cache by reflection before and after it reads. The response helper
 * builds a RootResponse from JSON with Gson, so only its code is set. The batch test overrides
 * BatchTask's callbacks just to capture what finish reports.
 */
package com.pridarix.client.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.network.ResultChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The shared rules the jobs rest on: the bus, the result codes, the kept city, photo batches, routes. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void rxBusDeliversByTypeAndStickyEventsToLateSubscribers() {
        List<City> cities = new ArrayList<>();
        // The subscriber is attached before anything is posted, and it asks only for City events.
        RxBus.getInstance().observe(City.class).subscribe(cities::add);
        // A String is posted to show that observe filters by type: it never reaches the City list.
        RxBus.getInstance().post("not a city");
        RxBus.getInstance().postSticky(new City("310100", "上海市"));
        // The one City counted is the sticky one, so postSticky also reaches a subscriber already
        // listening.
        assertEquals(1, cities.size());

        List<City> late = new ArrayList<>();
        // Subscribing after the post still gets the last sticky City, and it arrives before the
        // next line runs.
        RxBus.getInstance().observeSticky(City.class).subscribe(late::add);
        assertEquals("上海市", late.get(0).getName_city());
    }

    @Test
    public void resultCodes0And40010PassOthersThrowTheirMessage() {
        // 40010 passes just like 0.
        assertTrue(ResultChecker.checkResponse(response(40010), null));
        assertTrue(ResultChecker.checkResponse(response(0), null));
        try {
            // With no message map, the thrown message is built from the code, as the assert below
            // shows for 40099.
            ResultChecker.checkResponse(response(40099), null);
            // AssertionError is not a RuntimeException, so if nothing is thrown it escapes the
            // catch and fails the test.
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            assertEquals("系统错误,错误代码:40099", e.getMessage());
        }
    }

    @Test
    public void theChosenCitySurvivesARestart() throws Exception {
        CurrentCity.saveCurrentCity(RuntimeEnvironment.getApplication(), new City("310100", "上海市"));
        Field kept = CurrentCity.class.getDeclaredField("city");
        kept.setAccessible(true);
        // Clearing the static field drops the copy held in memory, so getCurrentCity has to load
        // the saved city, as after a restart.
        kept.set(null, null);
        assertEquals("310100", CurrentCity.getCurrentCity().getId_city());
        // This clears the field again so later tests don't see the city cached by this read.
        kept.set(null, null);
    }

    @Test
    public void aBatchWhoseSixteenthPhotoFailsReportsOnlyThatOne() {
        // The one-slot holder lets the anonymous class hand back the array given to finish.
        int[][] failed = new int[1][];
        BatchTask batch = new BatchTask() {
            @Override
            protected void finish(int[] error) {
                failed[0] = error;
            }

            @Override
            protected void onNext(int key, String url) {
            }

            @Override
            protected void onError(int key, String url) {
            }
        };
        // Sixteen slots, one per photo; the empty SparseArray starts with no uploaded URLs.
        BatchUploadHandler handler = new BatchUploadHandler(new SparseArray<String>(), batch, new String[16]);
        for (int i = 0; i < 15; i++) {
            handler.onNext(i, "photo" + i);
        }
        // Keys 0 to 14 succeed and key 15 fails, so finish should get just {15} once all sixteen
        // have reported.
        handler.onError(15, "photo15");
        assertArrayEquals(new int[]{15}, failed[0]);
    }

    @Test
    public void aRouteNotRegisteredIsDroppedEvenWithParameters() {
        IntentRouter.openUrlWithParams(RuntimeEnvironment.getApplication(), "pridarix://namePlate", "{\"action_name\":\"namePlate\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static RootResponse<Object> response(int code) {
        // The raw RootResponse.class makes an unchecked conversion to RootResponse<Object>, which
        // holds only the code.
        return new Gson().fromJson("{\"code\":" + code + "}", RootResponse.class);
    }
}
