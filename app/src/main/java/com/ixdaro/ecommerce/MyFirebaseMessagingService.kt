/*
 * Each notification is built from the message's data map alone, with fallbacks for any missing
 * keys. Every message gets a fresh id from a shared counter. That id serves as both the
 * notification id and the PendingIntent request code, so earlier notifications keep their own tap
 * targets. On Android O and later, the high-importance channel is created before each post.
 */
package com.ixdaro.ecommerce

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.splash.SplashActivity
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Receives push messages: shows each as a notification whose tap opens the app's start screen
 * with the message's link, which routes it to the linked screen.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit preferences field through the app's component. Until this runs,
        // reading that field throws.
        App.appComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // The title falls back to the app name. The body tries "message", then "body", then an
        // empty string.
        val title = data["title"] ?: getString(R.string.app_name)
        val body = data["message"] ?: data["body"] ?: ""
        // The link tries "deeplink", then "url". It stays null when neither is present.
        val link = data["deeplink"] ?: data["url"]
        val notificationId = nextNotificationId.incrementAndGet()

        val intent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null or blank link leaves the intent with no data, so the tap just opens the start
        // screen.
        if (!link.isNullOrBlank()) {
            intent.data = Uri.parse(link)
        }
        // The request code differs per notification, so FLAG_UPDATE_CURRENT never replaces the
        // link of another notification's intent.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The app name serves as both channel id and channel name. Creating a channel with an
        // existing id again leaves that channel unchanged.
        val channelId = getString(R.string.app_name)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(notificationId, notification)
    }

    companion object {
        /** Each message gets an id of its own, so two messages in one millisecond both show. */
        private val nextNotificationId = AtomicInteger(System.currentTimeMillis().toInt())
    }
}
