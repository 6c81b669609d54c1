// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase): a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The app's own id for the request; the response carries it back. */
    public String transaction;

    public abstract int getType();
}
