/*
 * Drives the app's key-device screens end to end under Robolectric and checks what the user sees
 * and what the backend and the key device end up holding. Each test logs in a fresh user, seeds
 * addresses and Wi-Fi scan results, then opens activities one by one through open(), which records
 * their controllers so closeScreens can tear them down. Activities built this way are not linked,
 * so started intents are read back with next() and activity results are handed back by hand
 * through the shadow's receiveResult. Joining a network is simulated by join(), which updates the
 * shadow connection info and sends the network-state broadcast the screens listen for.
 */
package com.pridarix.client.business.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.one.point.PointInfo;
import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.point.banding.BandingOPActivity;
import com.pridarix.client.business.point.banding.OPWifiListActivity;
import com.pridarix.client.business.point.main.MainOnePointActivity;
import com.pridarix.client.business.point.ui.OnePointAddressActivity;
import com.pridarix.client.business.point.ui.PointMatchActivity;
import com.pridarix.client.business.point.ui.PointWifiActivity;
import com.pridarix.client.business.point.ui.WifiListActivity;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.KeyDevice;

/**
 * T1 my collection point, T2 the key device onto the home Wi-Fi, T3 binding a new key device. The phone's
 * Wi-Fi is Robolectric's: the test puts networks in range and, when the app joins one, reports the phone
 * joined to it as Android does (a network-state broadcast). The key device is the stand-in in stubs/.
 */
public class CollectionPointTest extends AppTest {

    /**
     * Every controller built by open(), in opening order; a test that closes a screen early
     * removes it here first, so closeScreens does not destroy it a second time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set only by tests that start a key device; it stays null otherwise, which is why teardown
     * checks for null.
     */
    private KeyDevice device;

    @After
    public void closeScreens() {
        // Walks each remaining screen through pause, stop and destroy, so receivers and sockets
        // they registered are released before the next test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void t1_showsMyCollectionPointAndChangesItsAddress() {
        login("13800130101");
        // no default address yet: the device needs one
        OnePointAddressActivity none = open(OnePointAddressActivity.class, null);
        // Waits for the button label, since the screen fills it in only after its data arrives.
        waitUntil(() -> "添加设备".equals(((TextView) none.findViewById(R.id.deviceBtn)).getText().toString()));
        none.findViewById(R.id.deviceBtn).performClick();
        waitUntil(() -> "请添加一个默认地址...".equals(latestToast()));
        // The toast is the only outcome here: no activity is started while the user has no default
        // address.
        assertNull(shadowOf(none).getNextStartedActivity());

        addAddress("张三");
        addAddress("李四");
        // as MyFragment ("duoxikey") opens it
        OnePointAddressActivity point = open(OnePointAddressActivity.class, null);
        TextView deviceButton = point.findViewById(R.id.deviceBtn);
        waitUntil(() -> "添加设备".equals(deviceButton.getText().toString()));
        assertTrue(shows(point, "张三"));
        // Checks that some shown text reads exactly "0", as matched by shows().
        assertTrue(shows(point, "0"));

        point.findViewById(R.id.address).performClick();
        Intent pick = shadowOf(point).getNextStartedActivity();
        assertEquals("defaultAddress", pick.getStringExtra("type"));
        // The address picker is opened with the very intent the point screen started, so it sees
        // the "defaultAddress" type extra.
        TheCommonlyUsedAddressActivity addresses = open(TheCommonlyUsedAddressActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Marks the second of the two seeded addresses as default; the picker then finishes with a
        // result.
        row(list, 1).findViewById(R.id.default_text).performClick(); // its label "设为默认地址"
        waitUntil(addresses::isFinishing);
        // The picker was built on its own, so its result is passed back to the point screen here,
        // just as a started-for-result activity would return it.
        shadowOf(point).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitUntil(() -> shows(point, "李四"));
        // Confirms the change reached the backend, not only the screen.
        assertEquals("李四", pointInfo().getAddress().getReceiverName());

        point.findViewById(R.id.rightTitle).performClick();
        Intent instructions = shadowOf(point).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), instructions.getComponent().getClassName());
        assertEquals("http://www.laundry-app.example/wechat/views/?#wechat/keyinstructions", instructions.getStringExtra("PARAM_URL"));
    }

    @Test
    public void t2_connectsTheKeyDeviceToTheHomeWifi() {
        LoginDetail me = login("13800130201");
        addAddress("张三");
        inRange(network("Home", "[WPA2-PSK-CCMP][ESS]", -50), network("duoxikey", "[ESS]", -40));
        // The key device reports to the local backend's port; the number passed here is what
        // device.mac() later returns and what the wizard shows as the Mac address.
        device = KeyDevice.start("http://127.0.0.1:" + backend.port() + "/mapi/", 187723572702L);
        OnePointAddressActivity point = open(OnePointAddressActivity.class, null);
        TextView deviceButton = point.findViewById(R.id.deviceBtn);
        waitUntil(() -> "添加设备".equals(deviceButton.getText().toString()));

        deviceButton.performClick();
        PointWifiActivity wifi = open(PointWifiActivity.class, next(point));
        // Row 0 opens a password dialog tagged with the network's name, "Home", which
        // typeAndSubmit then looks up.
        row(wifi.findViewById(R.id.recycler), 0).performClick();
        typeAndSubmit(wifi, "Home", "secret");
        // Android stores SSIDs in quotes, so the enabled configuration's SSID is "\"Home\"" rather
        // than "Home".
        assertEquals("\"Home\"", wifi().getWifiConfiguration(wifi().getLastEnabledNetwork().first).SSID);
        // WifiUtil.findSavedNetwork must resolve the scan result to the same network id the screen
        // just enabled.
        assertEquals(wifi().getLastEnabledNetwork().first.intValue(), WifiUtil.findSavedNetwork(network("Home", "[WPA2-PSK-CCMP][ESS]", -50),
                (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).networkId);
        // Only after the join broadcast does the Wi-Fi screen move on to the match screen,
        // carrying the quoted SSID and the password.
        join("Home");
        Intent matchIntent = next(wifi);
        assertEquals("\"Home\"", matchIntent.getStringExtra("SSID"));
        assertEquals("secret", matchIntent.getStringExtra("wifiPassworld"));

        PointMatchActivity match = open(PointMatchActivity.class, matchIntent);
        match.findViewById(R.id.find_point).performClick();
        View connect = match.findViewById(R.id.connection);
        // The connect control appears only after find_point has been pressed and the screen has
        // had time to react.
        waitUntil(connect::isShown);
        connect.performClick();
        assertEquals("\"duoxikey\"", wifi().getWifiConfiguration(wifi().getLastEnabledNetwork().first).SSID);
        join("duoxikey");
        // Both the success text and the device's received message are awaited together, because
        // the device may answer after the screen updates.
        waitUntil(() -> shows(match, "恭喜,一点配置成功") && device.received() != null);
        // The device receives a dollar-separated line: two leading separators, then SSID, password
        // and the user's id, each followed by a separator.
        assertEquals("$$Home$secret$" + me.getId() + "$", device.received());

        // the device has bound itself: my collection point now offers to change it
        OnePointAddressActivity again = open(OnePointAddressActivity.class, null);
        TextView changeButton = again.findViewById(R.id.deviceBtn);
        // A bound device turns the button label from the add wording into the change wording.
        waitUntil(() -> "更换设备".equals(changeButton.getText().toString()));
        assertEquals(Long.valueOf(device.mac()), pointInfo().getMac());
    }

    @Test
    public void t3_bindsANewKeyDeviceInFourSteps() {
        LoginDetail me = login("13800130301");
        TheCommonlyUsedAddressPo home = addAddress("张三");
        inRange(network("Home", "[WPA2-PSK-CCMP][ESS]", -50), network("duoxikey", "[ESS]", -40));
        // Sets the phone's current network without a broadcast, so the wizard can read "Home" as
        // soon as it opens.
        joined("Home");
        device = KeyDevice.start("http://127.0.0.1:" + backend.port() + "/mapi/", 187723572703L);
        // nothing in the app starts the wizard's host
        MainOnePointActivity main = open(MainOnePointActivity.class, null);
        waitUntil(() -> shows(main, "添加设备"));
        main.findViewById(R.id.OnePointAddress_Add).performClick();
        Intent bandingIntent = next(main);
        // The add button passes the seeded address's id, as a string, to the binding wizard.
        assertEquals(String.valueOf(home.getId()), bandingIntent.getStringExtra("addressid"));

        BandingOPActivity wizard = open(BandingOPActivity.class, bandingIntent);
        idle();
        assertEquals("Home", ((TextView) wizard.findViewById(R.id.op_wifiName)).getText().toString());
        first(wizard.findViewById(R.id.content), EditText.class).setText("secret");
        wizard.findViewById(R.id.op_wifiNamePasswordSubmit).performClick();
        // The confirm dialog's message echoes the entered password; pressing its left button moves
        // the wizard on.
        assertTrue(confirm(wizard).contains("secret"));

        clickText(wizard, "搜索设备");
        // Searching enables a network on the phone; the wait ends once any network has been
        // enabled, and the next line checks which one it was.
        waitUntil(() -> wifi().getLastEnabledNetwork() != null);
        assertEquals("\"duoxikey\"", wifi().getWifiConfiguration(wifi().getLastEnabledNetwork().first).SSID);
        join("duoxikey");
        // The expected text ends with the number the device was started with, so the wizard is
        // showing the device it actually reached.
        waitUntil(() -> shows(wizard, "最终显示绿灯绑定完成,\n否则请检查网络是否畅通\n(WiFi密码是否正确)\nMac地址: 187723572703") && device.received() != null);
        assertEquals("$$Home$secret$" + me.getId() + "$", device.received());

        clickText(wizard, "下一步");
        View done = wizard.findViewById(R.id.nextButton);
        // The final button enables once the wizard has loaded the address, whose receiver name is
        // then checked.
        waitUntil(done::isEnabled);
        assertTrue(shows(wizard, "张三"));
        done.performClick();
        assertTrue(wizard.isFinishing());
        // Finishing the wizard leaves the backend holding the device's mac for this user.
        assertEquals(Long.valueOf(device.mac()), pointInfo().getMac());
    }

    @Test
    public void wifiChecks_noWifiChosenAnEmptyPasswordAndNoDeviceInRange() {
        login("13800130401");
        addAddress("张三");
        inRange(network("Home", "[WPA2-PSK-CCMP][ESS]", -50));

        // the old flow refuses an empty password
        PointWifiActivity wifi = open(PointWifiActivity.class, null);
        row(wifi.findViewById(R.id.recycler), 0).performClick();
        typeAndSubmit(wifi, "Home", "");
        assertEquals("请输入WiFi-Home的密码!!!", latestToast());
        // An empty password must stop before anything is saved, so the phone has no configured
        // networks.
        assertEquals(0, ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks().size());

        // the wizard, with the phone on no Wi-Fi: one must be chosen, from the list of those in range
        BandingOPActivity wizard = open(BandingOPActivity.class, null);
        idle();
        wizard.findViewById(R.id.op_wifiNamePasswordSubmit).performClick();
        idle();
        // Submitting with no network chosen shows a prompt instead of a dialog.
        assertTrue(shows(wizard, "请选择一个Wi-Fi"));
        wizard.findViewById(R.id.textqiehuan).performClick();
        // The switch control starts the list screen for a result; its intent is used both to open
        // the list and to route the result back.
        Intent choose = shadowOf(wizard).getNextStartedActivityForResult().intent;
        OPWifiListActivity list = open(OPWifiListActivity.class, choose);
        // first binding passes, before the screens set anything
        for (int layout : new int[]{R.layout.activity_point_wifi, R.layout.item_wifi, R.layout.activity_match_point}) {
            // Inflates each layout and runs its bindings with no variables set, to check they do
            // not fail before the screens supply data.
            DataBindingUtil.inflate(list.getLayoutInflater(), layout, null, false).executePendingBindings();
        }
        row(list.findViewById(R.id.PonitWifi_list), 0).performClick();
        shadowOf(wizard).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Home", ((TextView) wizard.findViewById(R.id.op_wifiName)).getText().toString());
        wizard.findViewById(R.id.op_wifiNamePasswordSubmit).performClick();
        // With an empty password the wizard asks whether the network really has none, instead of
        // refusing.
        assertEquals("确认该Wi-Fi没有密码么?", confirm(wizard));

        // no key device in range
        clickText(wizard, "搜索设备");
        // Only "Home" is in range, so the search finds no key device and the wizard offers a
        // retry.
        waitUntil(() -> shows(wizard, "请确保已多洗一点已开机长按5秒，并在1米以内然后点击重试"));
        assertTrue(shows(wizard, "重试"));
    }

    @Test
    public void deviceSocket_aBusyPortIsToldAndLeavingFreesThePortAndTheReceiver() throws IOException {
        login("13800130501");
        inRange(network("duoxikey", "[ESS]", -40));
        // Holds port 5001 for the whole block, so the app's own socket on that port cannot be
        // opened.
        try (ServerSocket busy = new ServerSocket(5001)) {
            joined("Home");
            BandingOPActivity wizard = open(BandingOPActivity.class, null);
            idle();
            first(wizard.findViewById(R.id.content), EditText.class).setText("secret");
            wizard.findViewById(R.id.op_wifiNamePasswordSubmit).performClick();
            confirm(wizard);
            clickText(wizard, "搜索设备");
            waitUntil(() -> wifi().getLastEnabledNetwork() != null);
            join("duoxikey");
            waitUntil(() -> shows(wizard, "重试"));
            // The wizard is closed at once, removed from screens so teardown skips it, and its
            // port use is released before the match screen tries the same port.
            screens.remove(screens.size() - 1).pause().stop().destroy();

            // the key device's own screen tells it too
            PointMatchActivity match = open(PointMatchActivity.class, new Intent().putExtra("SSID", "\"Home\"").putExtra("wifiPassworld", "secret"));
            match.findViewById(R.id.find_point).performClick();
            waitUntil(match.findViewById(R.id.connection)::isShown);
            match.findViewById(R.id.connection).performClick();
            join("duoxikey");
            // The match screen reports the busy port through a toast.
            waitUntil(() -> "链接一点失败!!!".equals(latestToast()));
        }
        // After the block the port is free again; the last opened screen is still the match
        // screen.
        ActivityController<?> matchScreen = screens.get(screens.size() - 1);
        View connect = matchScreen.get().findViewById(R.id.connection);
        connect.performClick();
        join("duoxikey"); // waits for the device on port 5001
        // The port turns busy because the app is now listening on it, which free() detects by
        // failing to bind.
        waitUntil(() -> !free(5001));
        connect.performClick(); // and listens for the phone's Wi-Fi again
        screens.remove(matchScreen);
        matchScreen.pause().stop().destroy();
        // Destroying the match screen must close its socket on 5001 and unregister its Wi-Fi
        // receiver, checked below.
        waitUntil(() -> free(5001));
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof WifiReceiver);
        }

        // the old list screen, once closed, no longer acts on the phone's Wi-Fi
        WifiListActivity list = open(WifiListActivity.class, null);
        // Starts a connection from the list screen, which is then destroyed before any Wi-Fi event
        // arrives.
        list.call("Home", "secret");
        ActivityController<?> listScreen = screens.remove(screens.size() - 1);
        listScreen.pause().stop().destroy();
        RxBus.getInstance().post(new WifiConnectStateWifi(0).setSSID("\"Home\""));
        // The event posted after destruction must not lead to any started activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Binds and immediately closes a socket on the port; success means nothing else holds it.
     */
    private static boolean free(int port) {
        try (ServerSocket socket = new ServerSocket(port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Null when no toast has been shown; otherwise the toast's view is read as a TextView.
     */
    private static String latestToast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Copies the given intent so the caller's copy keeps no component; a null intent becomes
        // an empty one.
        Intent start = intent == null ? new Intent() : new Intent(intent);
        start.setClass(RuntimeEnvironment.getApplication(), type);
        // setup() takes the activity through its whole start-up, up to visible, before the test
        // touches its views.
        ActivityController<T> controller = Robolectric.buildActivity(type, start).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * The one-element array lets the lambda store the intent it polls for; the intent is consumed
     * from the shadow's queue, so the next call returns a later one.
     */
    private static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        // A condition that already holds, so the only effect is whatever waitUntil does before its
        // first check.
        waitUntil(() -> true);
    }

    private static TheCommonlyUsedAddressPo addAddress(String name) {
        // Blocks on the service call's first emission and returns the created address, whose id is
        // used later.
        return RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class)
                .addAddress(name, "13900000000", "110100", "110105", "示例路1号").toBlocking().first().getResult();
    }

    private static PointInfo pointInfo() {
        return RetrofitClient.createService("http://mapi.laundry-app.example:8091/mapi/v1/", OnePointAddressActivity.Http.class)
                .pointInfo().toBlocking().first().getResult();
    }

    private static ShadowWifiManager wifi() {
        return shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
    }

    private static ScanResult network(String ssid, String capabilities, int level) {
        // The BSSID ends with the level's absolute value, for example -50 gives
        // "00:11:22:33:44:50", so networks with distinct levels get distinct BSSIDs; all are on
        // 2412 MHz.
        return ShadowScanResult.newInstance(ssid, "00:11:22:33:44:" + Math.abs(level), capabilities, level, 2412);
    }

    private static void inRange(ScanResult... networks) {
        wifi().setScanResults(Arrays.asList(networks));
    }

    private static void joined(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(-50);
        // Changes only what the WifiManager reports; no screen hears of it until a broadcast is
        // sent.
        wifi().setConnectionInfo(info);
    }

    /** The phone has joined the network: Android tells the app so. */
    private static void join(String ssid) {
        joined(ssid);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    private static void typeAndSubmit(AppCompatActivity activity, String network, String password) {
        idle();
        // The password dialog is found by a tag equal to the network's name; the first EditText
        // and first Button inside it are used.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(network);
        first(dialog.getView(), EditText.class).setText(password);
        first(dialog.getView(), android.widget.Button.class).performClick();
        idle();
    }

    /** The confirm dialog's message, after pressing its left button. */
    private static String confirm(AppCompatActivity activity) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        // The message is taken to be the first TextView in the dialog's view tree.
        String message = first(dialog.getView(), TextView.class).getText().toString();
        dialog.getView().findViewById(R.id.dialog_base_left).performClick();
        idle();
        return message;
    }

    private static void clickText(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static boolean shows(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        return view != null && view.isShown();
    }

    private static View find(View root, String text) {
        // Depth-first, checking the root before its children; a match must equal the whole text
        // and be shown, so hidden copies are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown TextView carries exactly this text.
        return null;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // The root itself counts, so a root of the wanted type is returned before its children are
        // searched.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView list, int i) {
        // A fixed 1080 by 4000 layout makes the list create view holders; without it
        // findViewHolderForAdapterPosition returns null, and rows beyond that height are not bound
        // either.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
