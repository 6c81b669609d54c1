package com.pridarix.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import device.KeyDevice;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendServer;

/**
 * The README start: the backend stand-in on this machine, then the app as Android starts it (EsApplication,
 * then the manifest's launcher activity), each screen printed as text. -Dsteps="tap 我的订单; type 1 13800000000; back"
 * acts on the screens as a user would (README: each step), or as the phone's own apps and the laundry's staff do.
 * A screen covered by another is stopped, and restarted when it comes back. -Dwifi and -Ddevice: the networks in
 * range and the key device (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {Start.BackKey.class, Start.Tabs.class, Start.Tab.class}) // a common phone
public class Start {
    private static BackendServer backend;
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Random random = new Random();
    private int toasts;
    private Pair<Integer, Boolean> joined;
    private final Map<String, String> passwords = new HashMap<>();

    /** Back as Android gives it: Activity.onBackPressed finishes the screen through its own finish(). */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @Implementation
        @Override
        protected void onBackPressed() {
            realActivity.finish();
        }
    }

    /** Android's own TabHost and tabs, in their TabWidget, where a tab is touched: Robolectric's shadows put them elsewhere. */
    @Implements(TabHost.class)
    public static class Tabs extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Tab {
    }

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
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a phone that is touched
        List<ScanResult> inRange = new ArrayList<>(); // -Dwifi=Home:home-pass-1,Cafe: the phone's Wi-Fi networks in range, with their passwords (none: open)
        for (String network : System.getProperty("wifi", "").split(",")) {
            String[] ssid = network.trim().split(":", 2);
            if (ssid.length > 1) passwords.put(ssid[0], ssid[1]);
            if (!ssid[0].isEmpty()) inRange.add(ShadowScanResult.newInstance(ssid[0], "00:11:22:33:44:" + (10 + inRange.size()), ssid.length > 1 ? "[WPA2-PSK-CCMP][ESS]" : "[ESS]", -50, 2412));
        }
        if (Long.getLong("device") != null) inRange.add(ShadowScanResult.newInstance("duoxikey", "00:11:22:33:44:99", "[ESS]", -40, 2412)); // the device's own access point
        wifi().setScanResults(inRange);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's camera, for the scanner's preview
        launch();
        show();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                try {
                    act(step.trim().split(" ", 3));
                } catch (Exception e) { // told, and the run goes on
                    System.out.println("(step failed: " + e + ")");
                    settle();
                }
                show();
            }
        }
    }

    private void launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }

    private void act(String[] step) throws Exception {
        String arg = step.length > 2 ? step[1] + " " + step[2] : step.length > 1 ? step[1] : "";
        if (step[0].equals("open")) { // the app's icon on the home screen
            launch();
            return;
        }
        if (stack.isEmpty()) throw new IllegalStateException("the app is closed (open starts it)");
        View root = screen();
        if (step[0].equals("back")) { // the key, as the screen on top gets it
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step[0].equals("tap")) {
            View view = find(root, arg);
            touch(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
        } else if (step[0].equals("type") || step[0].equals("sms")) {
            nth(root, EditText.class, step[1]).setText(step[0].equals("sms") ? backend.smsCode(step[2]) : step[2]);
        } else if (step[0].equals("check")) { // the n-th switch or check box
            View box = nth(root, CompoundButton.class, step[1]);
            touch(box, box.getWidth() / 2, box.getHeight() / 2, 0, 0);
        } else if (step[0].equals("rate")) { // the n-th rating bar, touched at its m-th star
            RatingBar bar = nth(root, RatingBar.class, step[1]);
            int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            touch(bar, bar.getPaddingLeft() + (int) ((Integer.parseInt(step[2]) - 0.5f) * width / bar.getNumStars()), bar.getHeight() / 2, 0, 0);
        } else if (step[0].equals("scroll")) { // a wheel dragged until the text stands in its middle, then let go; a list until it shows
            View text = find(root, arg, false, false);
            View wheel = text;
            while (wheel != null && !(wheel instanceof ScrollView)) wheel = wheel.getParent() instanceof View ? (View) wheel.getParent() : null;
            if (wheel == null) return;
            int[] at = new int[2], top = new int[2];
            text.getLocationInWindow(at);
            wheel.getLocationInWindow(top);
            int dy = at[1] - top[1] + text.getHeight() / 2 - wheel.getHeight() / 2; // how far the wheel must scroll
            int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop(); // the first move of a drag
            touch(wheel, wheel.getWidth() / 2, wheel.getHeight() / 2, 0, dy == 0 ? 0 : -(dy + Integer.signum(dy) * slop));
        } else if (step[0].equals("swipe")) { // the pager on screen, to its next page
            for (ViewPager pager : all(root, ViewPager.class)) {
                if (pager.canScrollHorizontally(1)) {
                    touch(pager, pager.getWidth() * 9 / 10, pager.getHeight() / 2, -pager.getWidth() * 7 / 10, 0);
                    break;
                }
            }
        } else if (step[0].equals("pull")) { // pull to refresh: the list dragged down from its top
            for (View view : all(root, View.class)) {
                if (view.getClass().getSimpleName().endsWith("RefreshLayout")) {
                    touch(view, view.getWidth() / 2, view.getHeight() / 5, 0, view.getHeight() / 2);
                    break;
                }
            }
        } else if (step[0].equals("scan")) { // the scanner's camera sees a code
            Activity scanner = stack.peek().get();
            if (!(scanner instanceof CaptureActivity)) throw new IllegalStateException("no scanner on the screen");
            scanner.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, arg).putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
            scanner.finish();
        } else if (step[0].equals("turn")) { // the phone turns: the screen on top is made again
            stack.peek().recreate();
        } else if (step[0].equals("staff")) { // the laundry's staff, at the stand-in's back office
            staff(root, step[1], step.length > 2 ? step[2] : null);
        } else {
            throw new IllegalArgumentException("no such step: " + step[0]);
        }
        settle();
    }

    /**
     * staff advance [SHOPPINGLIST] moves the order whose number is on the screen on (with the garments picked up);
     * staff log STATUS MESSAGE logs on the after-sales record whose number is on the screen.
     */
    private static void staff(View root, String what, String rest) throws Exception {
        boolean log = what.equals("log");
        String no = null;
        for (View view : all(root, View.class)) {
            Matcher number = Pattern.compile(log ? "S\\d{18}" : "\\b\\d{18}\\b").matcher(shown(view));
            if (no == null && number.find()) no = number.group();
        }
        if (no == null) throw new IllegalStateException("no " + (log ? "after-sales" : "order") + " number on the screen");
        HttpUrl.Builder url = HttpUrl.parse("http://127.0.0.1:" + backend.port() + "/mapi/v1/ops/" + (log ? "saled/" + no + "/log" : "order/" + no + "/advance")).newBuilder();
        if (log) {
            url.addQueryParameter("status", rest.split(" ", 2)[0]).addQueryParameter("message", rest.split(" ", 2)[1]);
        } else if (rest != null) {
            url.addQueryParameter("shoppinglist", rest);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            System.out.println("(staff, " + no + ": " + (answer.get("code").getAsInt() == 0 ? "done" : answer.get("msg")) + ")");
        }
    }

    /**
     * A finger on the screen: down at (x, y) of the view, moved by (dx, dy), held, and lifted, as the window gets it.
     * A view further down a scrolling screen is scrolled to first.
     */
    private static void touch(View view, int x, int y, int dx, int dy) {
        Rect seen = new Rect();
        int[] at = new int[2], base = new int[2];
        view.getLocationInWindow(at);
        if (!view.getGlobalVisibleRect(seen) || !seen.contains(at[0] + x, at[1] + y)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            view.getLocationInWindow(at);
        }
        View target = view.getRootView();
        if (!view.getGlobalVisibleRect(seen)) { // still off the screen (on a page not shown): its own row gets it
            target = view;
            while (target.getParent() instanceof View && !target.hasOnClickListeners() && !target.isClickable() && !(target instanceof AdapterView)) target = (View) target.getParent();
            target.getLocationInWindow(base);
        }
        x += at[0] - base[0];
        y += at[1] - base[1];
        long down = SystemClock.uptimeMillis(), now = down;
        target.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            for (int i = 1; i <= 10; i++) {
                target.dispatchTouchEvent(MotionEvent.obtain(down, now += 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            }
            target.dispatchTouchEvent(MotionEvent.obtain(down, now += 500, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0)); // held still: no fling
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, now + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Lets the app's threads and the main looper run, then follows the screens it opened or closed. */
    private void settle() {
        for (int i = 0; i < 30 && !stack.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (wifi().getLastEnabledNetwork() != null && wifi().getLastEnabledNetwork() != joined) { // the phone tries the network the app chose (again), and Android says so
                joined = wifi().getLastEnabledNetwork();
                WifiConfiguration chosen = wifi().getWifiConfiguration(joined.first);
                String ssid = chosen.SSID.replace("\"", "");
                boolean right = !passwords.containsKey(ssid) || ("\"" + passwords.get(ssid) + "\"").equals(chosen.preSharedKey);
                WifiInfo info = ShadowWifiInfo.newInstance();
                if (right) shadowOf(info).setSSID(ssid); // joined; else on none, after three failed tries
                wifi().setConnectionInfo(info);
                for (int tries = right ? 1 : 3; tries > 0; tries--) RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            }
            for (View view : all(screen(), View.class)) {
                view.computeScroll(); // no frames are drawn here, so scrolls are moved on as a frame would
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
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<?> done = stack.pop().pause();
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    if (requestCode >= 0) {
                        shadowOf(stack.peek().get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().resume();
                }
                done.stop().destroy();
                WindowManagerGlobal.getInstance().closeAll(done.get().getActivityToken(), null, null); // its dialogs close with it
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            outside(intent, requestCode);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<?> covered = stack.peek();
            if (covered != null) covered.pause();
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
            if (covered != null) covered.stop();
            settle();
        } catch (ClassNotFoundException e) {
            System.out.println("(no screen for " + intent + ")");
        }
    }

    /** The phone's own apps: the gallery and the camera answer with a photo made now; other asks are only told. */
    private void outside(Intent intent, int requestCode) {
        Intent answer = null;
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) { // the camera's picture, as its thumbnail
                Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                answer = new Intent().putExtra("data", picture);
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) { // the phone asks, the user allows
                String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                System.out.println("(the phone asks for " + String.join(", ", asked) + ": allowed)");
                stack.peek().get().onRequestPermissionsResult(requestCode, asked, new int[asked.length]);
                return;
            } else if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())) {
                BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) picture.setRGB(x, y, random.nextInt(0x1000000));
                File file = File.createTempFile("gallery", ".jpg");
                ImageIO.write(picture, "jpg", file);
                answer = new Intent().setData(Uri.fromFile(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println(answer == null ? "(outside the app: " + intent + ")" : "(the phone's " + (answer.getData() == null ? "camera takes a photo)" : "gallery gives " + answer.getData() + ")"));
        if (answer != null && requestCode >= 0) {
            shadowOf(stack.peek().get()).receiveResult(intent, Activity.RESULT_OK, answer);
        }
    }

    /** The window on top: the current screen, or a dialog or popup shown over it (its dialogs stand above it, even one shown as it opened). */
    private View screen() {
        Activity top = stack.peek().get();
        View decor = top.getWindow().getDecorView();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) { // added after the screen, or its own (same token) before it
            View window = windows.get(i);
            if (window != decor && window.isShown() && (i > windows.indexOf(decor) || ((WindowManager.LayoutParams) window.getLayoutParams()).token == top.getActivityToken())) return window;
        }
        return decor;
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("== (the app is closed)");
            return;
        }
        Activity activity = stack.peek().get();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"\n");
        List<View> texts = new ArrayList<>();
        collect(screen(), View.class, texts, false);
        for (View text : texts) {
            boolean below = !text.getGlobalVisibleRect(new Rect()); // further down a scrolling screen
            String shown = text instanceof CompoundButton ? (((CompoundButton) text).isChecked() ? "(on) " : "(off) ") + shown(text)
                    : text instanceof RatingBar ? "(" + (int) ((RatingBar) text).getRating() + " of " + ((RatingBar) text).getNumStars() + " stars)" : shown(text);
            if (!shown.isEmpty() && (!below || scrolls(text))) {
                out.append(below ? "  ↓ " : "  ").append(text instanceof EditText ? "[" + shown + "]\n" : shown.replace('\n', ' ') + "\n");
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

    /**
     * The first visible text or image description that is, or else holds, the text: one that reacts to a touch
     * (itself, a parent, or a list's row) first; off the screen, as if scrolled to it.
     */
    private static View find(View root, String text) {
        View found = find(root, text, true, true);
        if (found == null) found = find(root, text, false, true);
        return found != null ? found : find(root, text, true, false);
    }

    private static View find(View root, String text, boolean onScreen, boolean tappable) {
        List<View> texts = new ArrayList<>();
        collect(root, View.class, texts, onScreen);
        for (boolean exact : new boolean[]{true, false}) {
            for (View found : texts) {
                if (exact ? shown(found).trim().equals(text) : shown(found).contains(text)) {
                    View view = found;
                    while (tappable && view != null && !view.hasOnClickListeners() && !view.isClickable() && !(view instanceof AdapterView)) {
                        view = view.getParent() instanceof View ? (View) view.getParent() : null;
                    }
                    if (view != null) return found;
                }
            }
        }
        if (tappable) return null;
        if (!drag(root)) throw new IllegalArgumentException("nothing shows " + text);
        return find(root, text, onScreen, false);
    }

    /** A finger drags each list on the screen that goes on further down, by most of its height: it lays out only the rows shown. */
    private static boolean drag(View root) {
        boolean dragged = false;
        for (View list : all(root, View.class)) {
            if ((list instanceof RecyclerView || list instanceof AbsListView) && list.canScrollVertically(1)) {
                View first = ((ViewGroup) list).getChildAt(0);
                int top = first.getTop();
                touch(list, list.getWidth() / 2, list.getHeight() * 4 / 5, 0, -list.getHeight() * 3 / 5);
                shadowOf(Looper.getMainLooper()).idle();
                dragged |= first != ((ViewGroup) list).getChildAt(0) || first.getTop() != top; // it moved
            }
        }
        return dragged;
    }

    /** The n-th (from 1) visible view of a kind. */
    private static <T extends View> T nth(View root, Class<T> type, String n) {
        return all(root, type).get(Integer.parseInt(n) - 1);
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        collect(root, type, views, true);
        return views;
    }

    /** A text view's text, or its hint while it is empty; an image's description. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) return view instanceof ImageView && view.getContentDescription() != null ? view.getContentDescription().toString() : "";
        TextView text = (TextView) view;
        return String.valueOf(text.getText().length() > 0 || text.getHint() == null ? text.getText() : text.getHint());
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
