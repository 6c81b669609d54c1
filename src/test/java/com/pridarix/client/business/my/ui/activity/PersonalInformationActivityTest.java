/*
 * Edits a profile through PersonalInformationActivity and checks the result on the server and in
 * the saved login. rename launches the nickname screen from the intent the profile screen started
 * and hands its result code and intent back through receiveResult. turnWheel scrolls a popup's
 * wheel by whole item heights and lifts the finger so it settles. The main test goes from the
 * summary through name, age group, sex and camera avatar to saving, then reads the user back
 * through UserInfoApi and feeds the result to the summary. Finally it clears
 * EsApplication.loginDetail to show the summary reloads the login from the file the profile screen
 * wrote.
 */
package com.pridarix.client.business.my.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.fragment.MyFragment;
import com.pridarix.client.business.my.fragment.MyFragmentTest;
import com.pridarix.client.bean.my.UserInfoApi;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.pridarix.client.views.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** M2 edit the profile from the summary: nickname, age group, sex and avatar, saved to the backend stand-in. */
public class PersonalInformationActivityTest extends AppTest {

    private PersonalInformationActivity open(LoginDetail detail) {
        // The cast makes putExtra store the profile as a Parcelable under personal.
        Intent intent = new Intent().putExtra("personal", (Parcelable) detail);
        return Robolectric.buildActivity(PersonalInformationActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types a nickname on the nickname screen, as PersonalInformationActivity opens it, and hands its result back. */
    private static void rename(PersonalInformationActivity activity, String name) {
        activity.findViewById(R.id.activity_personal_information_nameLayout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        PersonalNameActivty nameScreen = Robolectric.buildActivity(PersonalNameActivty.class, started.intent).setup().get();
        ((EditText) nameScreen.findViewById(R.id.name_edt)).setText(name);
        // The finish menu item sets the result and finishes; the profile screen sees the name only
        // once that result is delivered to it.
        shadowOf(nameScreen).clickMenuItem(R.id.action_finish);
        assertTrue(nameScreen.isFinishing());
        // Passing the started intent back tells Robolectric which request this result answers, so
        // the profile screen gets its own request code.
        shadowOf(activity).receiveResult(started.intent, shadowOf(nameScreen).getResultCode(),
                shadowOf(nameScreen).getResultIntent());
    }

    /** Turns the wheel of the popup just opened to a row (0 = the first item), as a finger does, and returns the popup. */
    private static PopupWindow turnWheel(int wheelId, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = popup.getContentView().findViewById(wheelId);
        // One row's height is that of the first child of the wheel's inner layout, so row n lies n
        // item heights down; row 2 is two heights.
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        wheel.scrollTo(0, itemHeight * row);
        // An ACTION_UP ends the scroll as a lifted finger would, so the wheel settles on the row
        // under it.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // 200 ms of looper time lets the settle step run before the confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return popup;
    }

    @Test
    public void m2_editsAndSavesTheProfile() {
        login("13800110001");
        MyFragment summary = MyFragmentTest.host();
        summary.getView().findViewById(R.id.head_imag).performClick();
        // Tapping the avatar starts the profile screen for a result; the request is kept so it can
        // be answered at the end.
        ShadowActivity.IntentForResult opened = shadowOf(summary.getActivity()).getNextStartedActivityForResult();
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class, opened.intent)
                .setup().get();
        assertEquals("13800110001", text(activity, R.id.activity_personal_information_phone));

        rename(activity, "小明");
        assertEquals("小明", text(activity, R.id.activity_personal_information_name));

        activity.findViewById(R.id.activity_personal_information_ageLayout).performClick();
        // Row 2 of the age wheel yields the value asserted next.
        turnWheel(R.id.cit_wheelView, 2).getContentView().findViewById(R.id.age_pick_camera).performClick();
        assertEquals("80后", text(activity, R.id.activity_personal_information_age));

        activity.findViewById(R.id.activity_personal_information_sexLayout).performClick();
        turnWheel(R.id.wva, 0).getContentView().findViewById(R.id.sex_pick_camera).performClick();
        assertEquals("男", text(activity, R.id.activity_personal_information_sex));

        // the avatar from the camera: its thumbnail is saved on the (mounted) storage and uploaded to the stand-in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.activity_personal_information_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result carries only a small Bitmap under data, which the screen saves and
        // uploads.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The head URL changes only once the upload finishes, so the test waits for the upload
        // prefix.
        waitUntil(() -> activity.personalPo.getHeadUrl().startsWith("http://media-bucket.oss.example/upload-sales/"));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        waitUntil(activity::isFinishing);
        // Result code 1 is the same code delivered to the summary further down.
        assertEquals(1, shadowOf(activity).getResultCode());
        LoginDetail saved = RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", UserInfoApi.class)
                .getUserInfo().toBlocking().first().getResult();
        assertEquals("小明", saved.getNickname());
        assertEquals("80后", saved.getAge());
        // Sex 1 is what the first row of the sex wheel saves.
        assertEquals(1, saved.getSex());
        assertEquals(activity.personalPo.getHeadUrl(), saved.getHeadUrl());

        // Delivering result 1 to the summary makes it refresh and show the new nickname in the
        // name field.
        shadowOf(summary.getActivity()).receiveResult(opened.intent, 1, null);
        waitUntil(() -> "小明".equals(MyFragmentTest.text(summary, R.id.phone_tv)));
        // after a restart, the summary shows the login the profile screen saved
        String loginFile = AppFiles.getFilePath(activity, "pridarix.lologloin");
        // The login file is written asynchronously; comparing head URLs makes the wait pass only
        // once the file holds the saved profile.
        waitUntil(() -> {
            LoginDetail kept = FileUtils.readObjectOfType(loginFile, LoginDetail.class);
            return kept != null && saved.getHeadUrl().equals(kept.getHeadUrl());
        });
        // Clearing the in-memory login makes the new host load it from the file.
        EsApplication.loginDetail = null;
        assertEquals("小明", MyFragmentTest.text(MyFragmentTest.host(), R.id.phone_tv));
    }

    @Test
    public void emptyNickname_showsTheDefault() {
        PersonalInformationActivity activity = open(login("13800110002"));
        rename(activity, "");
        // An empty nickname displays the same default as a user who set no name.
        assertEquals("多多", text(activity, R.id.activity_personal_information_name));
    }

    @Test
    public void nicknameScreenWithoutProfile_finishes() {
        // Started without a personal extra.
        PersonalNameActivty nameScreen = Robolectric.buildActivity(PersonalNameActivty.class).setup().get();
        ((EditText) nameScreen.findViewById(R.id.name_edt)).setText("小明");
        shadowOf(nameScreen).clickMenuItem(R.id.action_finish);
        assertTrue(nameScreen.isFinishing());
        // Without a profile the screen finishes with result code 2017 instead of returning a name.
        assertEquals(2017, shadowOf(nameScreen).getResultCode());
    }
}
