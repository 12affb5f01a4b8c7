package com.ixdaro.ecommerce.webenagetimer

import com.webengage.sdk.android.actions.render.PushNotificationData

/**
 * The countdown of a timer or progress-bar push: its custom data carries "future_time", the
 * moment (epoch milliseconds) the offer ends. A missing or unreadable value counts as already
 * expired.
 */
class TimerStyleData(val pushNotificationData: PushNotificationData) {
    val expiryTime: Long =
        pushNotificationData.customData.getString("future_time")?.trim()?.toLongOrNull() ?: 0L
}
