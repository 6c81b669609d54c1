package com.pridarix.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import device.KeyDevice;
import server.BackendServer;

/**
 * The README start: the backend stand-in on this machine, then the app as Android starts it (EsApplication,
 * then the manifest's launcher activity), each screen printed as text. -Dsteps="tap 我的订单; type 1 13800000000; back"
 * acts on the screens as a user would: tap a visible text, type into the n-th visible field (sms: the code the
 * stand-in printed for a phone), press back. -Dwifi and -Ddevice: the networks in range and the key device (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static BackendServer backend;
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toasts;
    private Pair<Integer, Boolean> joined;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(Integer.getInteger("port", 8091));
        System.setProperty("pridarix.backend", "http://127.0.0.1:" + backend.port());
        if (Long.getLong("device") != null) { // the key device (stubs/device), switched on in setup mode
            KeyDevice.start("http://127.0.0.1:" + backend.port() + "/mapi/", Long.getLong("device"));
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a phone that is touched
        List<ScanResult> inRange = new ArrayList<>(); // -Dwifi=Home,Office: the phone's Wi-Fi networks in range
        for (String ssid : System.getProperty("wifi", "").split(",")) {
            if (!ssid.trim().isEmpty()) inRange.add(ShadowScanResult.newInstance(ssid.trim(), "00:11:22:33:44:" + (10 + inRange.size()), "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        }
        if (Long.getLong("device") != null) inRange.add(ShadowScanResult.newInstance("duoxikey", "00:11:22:33:44:99", "[ESS]", -40, 2412)); // the device's own access point
        wifi().setScanResults(inRange);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        show();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                act(step.trim().split(" ", 3));
                show();
            }
        }
    }

    private void act(String[] step) {
        View root = screen();
        if (step[0].equals("back")) { // the key, as the screen on top gets it
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step[0].equals("tap")) {
            View view = find(root, step[1] + (step.length > 2 ? " " + step[2] : ""));
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + step[1]);
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            if (!view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                    | !view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))) {
                view.performClick();
            }
        } else if (step[0].equals("type") || step[0].equals("sms")) {
            List<EditText> fields = new ArrayList<>();
            collect(root, EditText.class, fields);
            fields.get(Integer.parseInt(step[1]) - 1).setText(step[0].equals("sms") ? backend.smsCode(step[2]) : step[2]);
        }
        settle();
    }

    /** Lets the app's threads and the main looper run, then follows the screens it opened or closed. */
    private void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (wifi().getLastEnabledNetwork() != null && !wifi().getLastEnabledNetwork().equals(joined)) { // the phone joins the network the app chose, and Android says so
                joined = wifi().getLastEnabledNetwork();
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(wifi().getWifiConfiguration(joined.first).SSID.replace("\"", ""));
                wifi().setConnectionInfo(info);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            }
            List<ViewPager> pagers = new ArrayList<>();
            collect(screen(), ViewPager.class, pagers);
            for (ViewPager pager : pagers) {
                pager.scrollTo(pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()), 0); // no frames are drawn here, so page scrolls would not run
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            ShadowActivity.IntentForResult next = shadowOf(stack.peek().get()).getNextStartedActivityForResult();
            if (next != null) {
                open(next.intent, next.requestCode);
            }
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                stack.peek().resume();
                if (requestCode >= 0) {
                    shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
            settle();
        } catch (ClassNotFoundException e) {
            System.out.println("(no screen for " + intent + ")");
        }
    }

    /** The window on top: the current screen, or a dialog or popup shown over it. */
    private View screen() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) return windows.get(i);
        }
        return stack.peek().get().getWindow().getDecorView();
    }

    private void show() {
        Activity activity = stack.peek().get();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"\n");
        List<View> texts = new ArrayList<>();
        collect(screen(), View.class, texts, false);
        for (View text : texts) {
            boolean below = !text.getGlobalVisibleRect(new Rect()); // further down a scrolling screen
            if (!shown(text).isEmpty() && (!below || scrolls(text))) {
                out.append(below ? "  ↓ " : "  ").append(text instanceof EditText ? "[" + shown(text) + "]\n" : shown(text) + "\n");
            }
        }
        if (ShadowToast.shownToastCount() != toasts) { // the app's own toast shows its text in a view of its own
            toasts = ShadowToast.shownToastCount();
            View view = ShadowToast.getLatestToast().getView();
            out.append("  (toast) ").append(view instanceof TextView ? ((TextView) view).getText() : ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    private static ShadowWifiManager wifi() {
        return shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
    }

    /** Whether the view lies in a scrolling view that is itself on the screen. */
    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) return ((View) parent).getGlobalVisibleRect(new Rect());
        }
        return false;
    }

    /** The tappable view (the text or the nearest clickable parent) of the first visible text or image description that is, or else holds, text. */
    private static View find(View root, String text) {
        View found = find(root, text, true);
        return found != null ? found : find(root, text, false); // off the screen: as if scrolled to it
    }

    private static View find(View root, String text, boolean onScreen) {
        List<View> texts = new ArrayList<>();
        collect(root, View.class, texts, onScreen);
        for (boolean exact : new boolean[]{true, false}) {
            for (View found : texts) {
                if (exact ? shown(found).trim().equals(text) : shown(found).contains(text)) {
                    View view = found;
                    while (view != null && !view.hasOnClickListeners() && !view.isClickable()) {
                        view = view.getParent() instanceof View ? (View) view.getParent() : null;
                    }
                    if (view != null) return view;
                }
            }
        }
        return null;
    }

    /** A text view's text, or its hint while it is empty; an image's description. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) return view instanceof ImageView && view.getContentDescription() != null ? view.getContentDescription().toString() : "";
        TextView text = (TextView) view;
        return String.valueOf(text.getText().length() > 0 || text.getHint() == null ? text.getText() : text.getHint());
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        collect(view, type, into, true);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> into, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) return;
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into, onScreen);
            }
        }
    }
}
