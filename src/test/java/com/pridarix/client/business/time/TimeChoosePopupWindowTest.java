/*
 * Checks the pickup time picker opened from the order screen. It has seven day buttons and twelve
 * hourly slots from 10:00, laid out three to a row; today's slots are disabled when they start
 * less than two hours ahead. A tap raises one change event, the chosen time is written back into
 * the order screen, and resetTime picks the right day. Helpers open the popup through the
 * call-time row, find a slot by its index and select a view with a lone ACTION_DOWN; pickTomorrow
 * is reused by the booking test.
 */
package com.pridarix.client.business.time;

import static com.pridarix.client.business.shoppingcart.OrderCreateActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.views.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** H5 pick a pickup time slot. */
public class TimeChoosePopupWindowTest extends AppTest {

    /** Opens the time picker of an order screen, picks tomorrow's slot (0 = 10:00) and confirms. */
    public static void pickTomorrow(Activity screen, int slot) {
        View popup = open(screen).getContentView();
        touch(popup.findViewById(R.id.day_1));
        touch(slot(popup, slot));
        // Finishing confirms the choice and writes it into the order screen.
        popup.findViewById(R.id.tv_finish).performClick();
    }

    static PopupWindow open(Activity screen) {
        screen.findViewById(R.id.createOrder_selectCallTime).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View slot(View popup, int slot) {
        // Slot n sits in row n / 3, column n % 3; for example slot 7 is row 2, column 1, which is
        // 17:00.
        return ((ViewGroup) ((ViewGroup) popup.findViewById(R.id.hourGroup)).getChildAt(slot / 3)).getChildAt(slot % 3);
    }

    public static void touch(View button) {
        // A single down event at time 0 and position 0,0 is enough for the picker's buttons to
        // react.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void h5_offersSevenDaysOfHourlySlotsAndDisablesTodaysNearOnes() {
        OrderCreateActivity screen = Robolectric.buildActivity(OrderCreateActivity.class).setup().get();
        PopupWindow window = open(screen);
        assertTrue(window.isShowing());
        View popup = window.getContentView();
        // Idling lets the popup fill in its day labels before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今天", ((TextView) popup.findViewById(R.id.day_0)).getText().toString().substring(0, 2));
        // today: a slot must start at least two hours from now
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < 12; i++) {
            // Slot i starts at 10 + i; at 13:00 (now is 13), slots 0 to 4 are off and slot 5, at
            // 15:00, is the first one on.
            assertEquals("slot " + i, 10 + i >= now + 2, slot(popup, i).isEnabled());
        }
        if (now >= 8) {
            // from 8:00 on the preset first slot is cleared for today, so finishing asks for one
            popup.findViewById(R.id.tv_finish).performClick();
            assertEquals("请选择一个时间段", toast());
            assertTrue(window.isShowing());
        }
        // Day 6 is six days ahead, where no slot is near enough to be disabled.
        touch(popup.findViewById(R.id.day_6));
        for (int i = 0; i < 12; i++) {
            assertTrue(slot(popup, i).isEnabled());
        }
        // a tap (down, move, up) tells the group once
        int[] told = {0};
        ((RadioGroup) popup.findViewById(R.id.hourGroup)).setOnCheckedChangeListener((group, id) -> told[0]++);
        // Sends down, move and up to slot 11 (21:00); the listener must count a single change.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            slot(popup, 11).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        assertEquals(1, told[0]);
        popup.findViewById(R.id.tv_finish).performClick();
        assertFalse(window.isShowing());

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 6);
        String text = ((TextView) screen.findViewById(R.id.createOrder_callTime)).getText().toString();
        // Calendar months are zero-based, hence the + 1; slot 11 gives 21:00 -- 22:00 on the day
        // six days ahead.
        assertEquals(String.format("%d.%02d.%02d 21:00 -- 22:00", start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
                start.get(Calendar.DAY_OF_MONTH)), text);

        // a start today in the 22:00 hour, past the last slot, still sets its day
        Calendar late = Calendar.getInstance();
        late.set(Calendar.HOUR_OF_DAY, 22);
        // A fresh picker on the same screen; resetTime given a start at 22 today must still check
        // today's button, day_0.
        TimeChoosePopupWindow again = new TimeChoosePopupWindow(screen);
        again.resetTime(late.getTimeInMillis());
        assertTrue(((CompoundButton) again.getContentView().findViewById(R.id.day_0)).isChecked());
    }
}
