/*
 * Tests the phone-and-code login dialog and logout against AppTest's backend. Each dialog test
 * hosts the dialog on a bare BaseActivity, types a phone and asks for a code. The code is then
 * read from backend.smsCode and typed into the pin view, and any successful login reaches the
 * listened list through the dialog's callback. Other checks cover the countdown before a resend,
 * bad phones and a wrong code. Logout must delete the stored login file, post a LoginDetail
 * without a utoken on RxBus, and make the user-info call answer with code 30001.
 */
package com.pridarix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dpizarro.pinview.library.PinView;
import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.UserInfoApi;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** L1 log in with phone and SMS code; L2 log out. */
public class LoginDialogTest extends AppTest {

    /**
     * Collects each LoginDetail the dialog reports; JUnit builds a new instance for each test, so
     * the list starts empty every time.
     */
    private final List<LoginDetail> listened = new ArrayList<>();
    /**
     * Set by requestCode; typeCode and the checks need it to have run first.
     */
    private View view;

    /** Opens the dialog as the screens do, and asks for a code for the phone. */
    private void requestCode(String phone) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LoginDialog.show(host.getSupportFragmentManager(), "login", listened::add);
        // Idling runs the pending fragment transaction, so the tagged fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        view = host.getSupportFragmentManager().findFragmentByTag("login").getView();
        ((EditText) view.findViewById(R.id.edt_login_phone)).setText(phone);
        view.findViewById(R.id.to_login_code).performClick();
    }

    private void typeCode(String code) {
        PinView pin = view.findViewById(R.id.pin_view);
        ((EditText) pin.getChildAt(0)).setText(code);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static RootResponse<LoginDetail> userInfo() {
        return RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", UserInfoApi.class)
                .getUserInfo().toBlocking().first();
    }

    private static File loginFile() {
        // The login's stored file, checked for existence after login and after logout.
        return new File(AppFiles.getFilePath(RuntimeEnvironment.getApplication(), "pridarix.lologloin"));
    }

    @Test
    public void l1_logsInWithThePrintedCode() {
        requestCode("13800007101");
        View codeLayout = view.findViewById(R.id.login_code_layout);
        waitUntil(() -> codeLayout.getVisibility() == View.VISIBLE);
        assertEquals("13800007101", ((TextView) view.findViewById(R.id.txt_login_code_hint)).getText().toString());

        // The code is read from the backend for this phone.
        typeCode(backend.smsCode("13800007101"));
        waitUntil(() -> !listened.isEmpty());
        LoginDetail detail = listened.get(0);
        assertEquals("13800007101", detail.getPhone());
        // The manager holds the very object the callback received.
        assertSame(detail, LoginManager.getLoginDetail(RuntimeEnvironment.getApplication()));
        // Once login succeeds, the dialog's view has left the window.
        assertFalse(view.isAttachedToWindow());
        waitUntil(() -> loginFile().exists());
        // Later requests carry the login's Token and telephone.
        assertEquals("13800007101", userInfo().getResult().getPhone());
    }

    @Test
    public void l1_resendsOnlyAfterTheCountdown() {
        requestCode("13800007102");
        TextView resend = view.findViewById(R.id.txt_login_again);
        waitUntil(() -> !resend.isEnabled());
        assertEquals("60秒后可重新发送", resend.getText().toString());

        // Advances 61 seconds of looper time, running the 60-second countdown to its end without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("重新发送", resend.getText().toString());
        resend.performClick();
        waitUntil(() -> !resend.isEnabled());
        typeCode(backend.smsCode("13800007102"));
        waitUntil(() -> !listened.isEmpty());
        assertEquals("13800007102", listened.get(0).getPhone());
    }

    @Test
    public void l1_refusesAnInvalidPhoneAndAWrongCode() {
        // An empty phone and a ten-digit phone each get their own toast, and neither reaches the
        // code step.
        requestCode("");
        assertEquals("小主,手机号忘赏给小多了5555", toast());
        ((EditText) view.findViewById(R.id.edt_login_phone)).setText("1380000710");
        view.findViewById(R.id.to_login_code).performClick();
        assertEquals("请检查手机号!!!", toast());
        assertEquals(View.GONE, view.findViewById(R.id.login_code_layout).getVisibility());

        ((EditText) view.findViewById(R.id.edt_login_phone)).setText("13800007103");
        view.findViewById(R.id.to_login_code).performClick();
        waitUntil(() -> view.findViewById(R.id.login_code_layout).getVisibility() == View.VISIBLE);
        String code = backend.smsCode("13800007103");
        // Adds one and wraps to four digits, so the typed code always differs: 0042 becomes 0043
        // and 9999 becomes 0000.
        typeCode(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        // The stand-in's 40004 reaches the toast through the login's own error map.
        waitUntil(() -> "无效的验证码".equals(toast()));
        assertTrue(listened.isEmpty());
        // A rejected code leaves no login and keeps the dialog open.
        assertNull(LoginManager.getLoginDetail(RuntimeEnvironment.getApplication()));
        assertTrue(view.isAttachedToWindow());
    }

    @Test
    public void l2_logoutForgetsTheLogin() {
        // login here is the AppTest helper, not the dialog; waiting for the file means logout has
        // a stored login to delete.
        login("13800007104");
        waitUntil(() -> loginFile().exists());
        List<LoginDetail> posted = new ArrayList<>();
        RxBus.getInstance().observe(LoginDetail.class).subscribe(posted::add);

        // logout returns true here because a login existed.
        assertTrue(LoginManager.logout(RuntimeEnvironment.getApplication()));
        assertFalse(loginFile().exists());
        assertNull(LoginManager.getLoginDetail(RuntimeEnvironment.getApplication()));
        assertEquals(1, posted.size());
        // The posted detail carries a null utoken, which is how listeners see the logout.
        assertNull(posted.get(0).getUtoken());
        // Requests no longer carry a login: the stand-in asks to log in.
        assertEquals(30001, userInfo().getCode());
    }
}
