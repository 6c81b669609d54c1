// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk): a pushed message; no push service is had here, so none arrives.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
