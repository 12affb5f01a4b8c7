package com.ixdaro.ecommerce.webenagetimer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.richpn.IxdaRoRichPNCustomData
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData

/**
 * Applies a rich push's custom styling to its views, picks its notification channel and builds
 * the countdown (timer) notification.
 */
class NotificationConfigurator {

    /** Title and body colours and sizes from the custom data; an unreadable colour is skipped. */
    fun applyConfiguration(context: Context, views: RemoteViews, customData: IxdaRoRichPNCustomData?) {
        customData ?: return
        parseColor(customData.fontColorTitle)?.let { views.setTextColor(R.id.notificationTitle, it) }
        parseColor(customData.fontColorBody)?.let { views.setTextColor(R.id.notificationText, it) }
        customData.fontSizeTitle?.let {
            views.setTextViewTextSize(R.id.notificationTitle, TypedValue.COMPLEX_UNIT_SP, it)
        }
        customData.fontSizeBody?.let {
            views.setTextViewTextSize(R.id.notificationText, TypedValue.COMPLEX_UNIT_SP, it)
        }
    }

    /**
     * Pushes with a custom sound (a raw resource name) go to a channel of their own for that
     * sound, the others to the app's default push channel. The channel is created when missing.
     */
    fun getChannelId(context: Context, customData: IxdaRoRichPNCustomData?): String {
        val sound = customData?.sound?.takeIf { it.isNotBlank() }
        val channelId = if (sound == null) DEFAULT_CHANNEL else "${DEFAULT_CHANNEL}_$sound"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                if (sound != null) {
                    val soundUri = Uri.parse("android.resource://${context.packageName}/raw/$sound")
                    channel.setSound(
                        soundUri,
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                    )
                }
                manager.createNotificationChannel(channel)
            }
        }
        return channelId
    }

    /**
     * A notification counting down to the timer's expiry (shown by the system chronometer) that
     * removes itself when the time is up. whenTime is when the first render began; a re-render
     * does not alert again.
     */
    fun buildTimerNotification(
        context: Context,
        timerStyleData: TimerStyleData,
        pushNotificationData: PushNotificationData,
        whenTime: Long,
        isRerender: Boolean
    ): NotificationCompat.Builder {
        val channelId = getChannelId(context, null)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setContentText(HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setShowWhen(true)
            .setWhen(timerStyleData.expiryTime)
            .setUsesChronometer(true)
            .setChronometerCountDown(true)
            .setTimeoutAfter((timerStyleData.expiryTime - System.currentTimeMillis()).coerceAtLeast(0L))
            .setOnlyAlertOnce(isRerender)
            .setContentIntent(
                PendingIntentFactory.constructPushClickPendingIntent(
                    context,
                    pushNotificationData,
                    pushNotificationData.primeCallToAction,
                    true
                )
            )
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData))
            .setAutoCancel(true)
    }

    private fun parseColor(color: String?): Int? = try {
        color?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }

    companion object {
        const val DEFAULT_CHANNEL = "ixdaro_push"
    }
}
