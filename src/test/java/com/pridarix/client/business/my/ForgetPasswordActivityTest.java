/*
 * Stores a payment password through the wallet service, then follows the hub's forget row through
 * the SMS-code screen and the two password-entry screens. The SMS code is read from the backend
 * helper once the send button has changed it. The final check calls updateY with the new
 * password's hash and expects code 0.
 */
package com.pridarix.client.business.my;

import static com.pridarix.client.business.my.presenter.PayPasswordPresenter.encryptToSHA;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.jungly.gridpasswordview.GridPasswordView;
import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.ForgetPasswordActivity;
import com.pridarix.client.business.my.ui.activity.ForgetPayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.ForgetTwoPayPasswordActivity;
import com.pridarix.client.business.my.ui.activity.PayPasswordHaveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** M10 reset a forgotten payment password with an SMS code. */
public class ForgetPasswordActivityTest extends WalletTestBase {

    @Test
    public void m10_resetsThePayPasswordWithTheSmsCode() {
        String phone = "13800122001";
        login(phone);
        // The password is stored as encryptToSHA of its digits, the same helper the final check
        // uses, so both sides hash alike.
        wallet().subPayPwd(encryptToSHA("123456")).toBlocking().first();
        PayPasswordHaveActivity hub = Robolectric.buildActivity(PayPasswordHaveActivity.class).setup().get();
        hub.findViewById(R.id.activity_psd_forget).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(hub)).setup().get();
        assertEquals(phone, text(forget, R.id.phoneTextView));
        // The login has already left a code for this phone. It is saved so the wait can tell when
        // the send button has issued a new one.
        String loginCode = backend.smsCode(phone);
        forget.findViewById(R.id.timeView).performClick();
        waitUntil(() -> !loginCode.equals(backend.smsCode(phone)));
        ((EditText) forget.findViewById(R.id.pedEdt)).setText(backend.smsCode(phone));
        forget.findViewById(R.id.finish).performClick();

        ForgetPayPasswordActivity first = Robolectric.buildActivity(ForgetPayPasswordActivity.class, next(forget)).setup().get();
        ((GridPasswordView) first.findViewById(R.id.gpv_paysetting)).setPassword("777777");
        // Filling six digits on the first grid starts the confirm screen with no further click;
        // next(first) picks up that start.
        ForgetTwoPayPasswordActivity again = Robolectric.buildActivity(ForgetTwoPayPasswordActivity.class, next(first)).setup().get();
        GridPasswordView grid = again.findViewById(R.id.gpv_paysetting);
        // One digit differs, so the mismatch toast shows and the same grid takes a second entry.
        grid.setPassword("777770");
        assertEquals("两次输入不一样，请重新输入！", toast());
        grid.setPassword("777777");
        assertEquals(PayPasswordHaveActivity.class.getName(), next(again).getComponent().getClassName());
        // updateY with the new password's hash is expected to answer code 0.
        assertEquals(0, wallet().updateY(encryptToSHA("777777")).toBlocking().first().getCode());
    }
}
