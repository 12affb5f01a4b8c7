/*
 * Turns one progress-bar start command into a self-rescheduling loop on the main thread. Each tick
 * computes the elapsed share of the span from whenTime to expiry and reposts the notification
 * under an id derived from the push's variation id. It then schedules the next tick one second
 * later. Once expiry has passed, the notification is cancelled and stopSelf(startId) is called,
 * and onDestroy drops any tick still pending.
 */
package com.ixdaro.ecommerce.webenagetimer

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import com.ixdaro.ecommerce.R
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows a progress-bar push ("com.webengage.push.PROGRESS_BAR", with the push "payload" JSON and
 * the render start "whenTime"): the bar fills from the start time to the push's expiry, updated
 * every second; at expiry the notification is removed and the service stops.
 */
class NotificationService : Service() {

    /**
     * Uses the main looper, so every tick runs on the main thread. Its queue is cleared in
     * onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, ends only this start request.
        if (intent?.action != ACTION_PROGRESS_BAR) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val pushNotificationData = try {
            // A missing payload becomes an empty string, which JSONObject rejects. It therefore
            // takes the same log-and-stop path as malformed JSON.
            PushNotificationData(JSONObject(intent.getStringExtra("payload").orEmpty()))
        } catch (e: JSONException) {
            Logger.e(e, "progress bar payload")
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val whenTime = intent.getLongExtra("whenTime", System.currentTimeMillis())
        showProgress(pushNotificationData, TimerStyleData(pushNotificationData), whenTime, startId)
        return START_NOT_STICKY
    }

    private fun showProgress(data: PushNotificationData, timer: TimerStyleData, whenTime: Long, startId: Int) {
        // The same variation id gives the same notification id, so each tick replaces the previous
        // notification and the cancel below removes it.
        val id = data.variationId.hashCode()
        val now = System.currentTimeMillis()
        if (timer.expiryTime <= now) {
            NotificationManagerCompat.from(this).cancel(id)
            // stopSelf with this startId stops the service only if no later start request has
            // arrived since.
            stopSelf(startId)
            return
        }
        // Worked example: with whenTime 0, expiry 60 000 ms and now 15 000 ms, the progress is 15
        // 000 × 100 / 60 000 = 25. coerceAtLeast(1) avoids dividing by zero when the expiry equals
        // whenTime, and time before whenTime counts as 0 elapsed.
        val total = (timer.expiryTime - whenTime).coerceAtLeast(1L)
        val progress = (((now - whenTime).coerceAtLeast(0L) * PROGRESS_MAX) / total).toInt()
        val notification = NotificationCompat.Builder(this, NotificationConfigurator().getChannelId(this, null))
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(HtmlCompat.fromHtml(data.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setContentText(HtmlCompat.fromHtml(data.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setProgress(PROGRESS_MAX, progress, false)
            .setOnlyAlertOnce(true)
            .setContentIntent(PendingIntentFactory.constructPushClickPendingIntent(this, data, data.primeCallToAction, true))
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(this, data))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(this).notify(id, notification)
        // Posts the next tick. The loop ends only through the expiry branch above or through
        // onDestroy.
        handler.postDelayed({ showProgress(data, timer, whenTime, startId) }, 1000L)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val ACTION_PROGRESS_BAR = "com.webengage.push.PROGRESS_BAR"
        private const val PROGRESS_MAX = 100
    }
}
