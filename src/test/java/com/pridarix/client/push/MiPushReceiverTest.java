/*
 * Logs a user in, registers for Xiaomi push and runs the main looper so the registration result is
 * handled. The test then checks that the last broadcast sent carries a set-alias command whose
 * first argument is the user's id.
 */
package com.pridarix.client.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridarix.client.AppTest;
import com.pridarix.client.bean.login.LoginDetail;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** M20 push: once registered with a user logged in, the user's id becomes the push alias. */
public class MiPushReceiverTest extends AppTest {

    @Test
    public void m20_setsTheAliasOnRegister() {
        LoginDetail user = login("13800110401");
        MiPushClient.registerPush(RuntimeEnvironment.getApplication(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // Idling the main looper runs the queued registration callbacks that send the alias
        // command.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is read, so the alias command has to be the most recent one
        // sent.
        MiPushCommandMessage last = (MiPushCommandMessage) sent.get(sent.size() - 1).getSerializableExtra("command_message");
        assertEquals(MiPushClient.COMMAND_SET_ALIAS, last.getCommand());
        // The alias is the user id turned into a string.
        assertEquals(String.valueOf(user.getId()), last.getCommandArguments().get(0));
    }
}
