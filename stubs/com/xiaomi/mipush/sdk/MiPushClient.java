// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk): no push service is had here; registration and an alias are taken at once and the result reported to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.UUID;

public final class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private MiPushClient() {
    }

    /** Registers at once: reports a register result of 0 (success) with a new registration id. */
    public static void registerPush(Context context, String appId, String appKey) {
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(UUID.randomUUID().toString());
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND_MESSAGE, new MiPushCommandMessage(COMMAND_REGISTER, arguments, 0)));
    }

    /** Reports a set-alias result of 0 (success), with the alias and category as its arguments. */
    public static void setAlias(Context context, String alias, String category) {
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(alias);
        arguments.add(category);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND_MESSAGE, new MiPushCommandMessage(COMMAND_SET_ALIAS, arguments, 0)));
    }
}
