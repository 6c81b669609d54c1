// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out the share platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** Nothing to set up: the stand-in platforms need no keys or service. */
    public static void initSDK(Context context) {
    }

    /** Every platform shares alike here, so the name picks nothing. */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
