// Stand-in for Xiaomi MiPush's client (com.xiaomi.mipush.sdk), which can't be had here.
// Registration keeps the id a test sets; no Xiaomi server is reached.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {}

    public static void setRegId(String id) { regId = id; }

    public static String getRegId(Context context) { return regId; }

    public static String getAppRegion(Context context) { return "Global"; }
}
