// Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk): the result of a push command such as set-alias.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private final String mCommand;
    private final List<String> mCommandArguments;
    private final long mResultCode;

    MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        mCommand = command;
        mCommandArguments = commandArguments;
        mResultCode = resultCode;
    }

    public String getCommand() {
        return mCommand;
    }

    public List<String> getCommandArguments() {
        return mCommandArguments;
    }

    /** 0 is success. */
    public long getResultCode() {
        return mResultCode;
    }
}
