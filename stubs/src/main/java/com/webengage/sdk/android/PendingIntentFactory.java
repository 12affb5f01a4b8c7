/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;

public class PendingIntentFactory {
    private static PendingIntent broadcast(Context context, PushNotificationData data, String action, Bundle extras) {
        final Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("id", data.getVariationId());
        if (extras != null) intent.putExtras(extras);
        return PendingIntent.getBroadcast(context, (data.getVariationId() + action).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent constructPushDeletePendingIntent(Context context, PushNotificationData data) {
        return broadcast(context, data, "com.webengage.push.DELETE", null);
    }

    public static PendingIntent constructPushClickPendingIntent(Context context, PushNotificationData data, CallToAction callToAction, boolean dismiss) {
        return broadcast(context, data, "com.webengage.push.CLICK." + (callToAction == null ? "" : callToAction.getAction()), null);
    }

    public static PendingIntent constructCarouselBrowsePendingIntent(Context context, PushNotificationData data, int current, String navigation, String eventName, Bundle extras) {
        return broadcast(context, data, "com.webengage.push.BROWSE." + navigation, extras);
    }

    public static PendingIntent constructRerenderPendingIntent(Context context, PushNotificationData data, String eventName, Bundle extras) {
        return broadcast(context, data, "com.webengage.push.RERENDER." + eventName, extras);
    }

    public static PendingIntent constructPushRatingSubmitPendingIntent(Context context, PushNotificationData data, int rating) {
        final Bundle extras = new Bundle();
        extras.putInt("rating", rating);
        return broadcast(context, data, "com.webengage.push.RATING_SUBMIT", extras);
    }
}
