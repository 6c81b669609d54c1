/*
 * Handles push SDK callbacks. After a successful registration, it sets the push alias to the
 * stored login's id. Pass-through messages are ignored. Alias-setting command results are checked,
 * but no action follows.
 */
package com.pridarix.client.push;

import android.content.Context;

import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.LoginManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        String command = message.getCommand();
        message.getCommandArguments();
        if (MiPushClient.COMMAND_SET_ALIAS.equals(command) && message.getResultCode() == 0) {
            //配置成功
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);

        String command = message.getCommand();
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            // A result code of 0 means success, and any other code skips alias setup.
            if (message.getResultCode() == 0) {
                //注册成功
                LoginDetail loginDetail = LoginManager.getLoginDetail(context);
                // With no stored login the alias is not set. The id is passed as a decimal string,
                // so 42 becomes "42".
                if (loginDetail != null) {
                    MiPushClient.setAlias(context, String.valueOf(loginDetail.getId()), null);
                }
            }
        }
    }
}
