// Stand-in for CleverTap's notification info (clevertap-android-sdk), which can't be had here.
package com.clevertap.android.sdk.pushnotification;

public final class NotificationInfo {
    public final boolean fromCleverTap;
    public final boolean shouldRender;

    public NotificationInfo(boolean fromCleverTap, boolean shouldRender) {
        this.fromCleverTap = fromCleverTap;
        this.shouldRender = shouldRender;
    }
}
