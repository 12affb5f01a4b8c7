/*
 * Wraps one CleverTap SDK instance in a singleton. init must run first: it creates the preferences
 * manager and fetches the default CleverTap instance, and every later call uses them. Each named
 * track method goes through trackEvent, which tags the caller's map with a member or guest user
 * type, drops null or blank values and pushes the event. Push support is split into two parts:
 * setting up the notification channel and click listener, and rendering incoming payloads from
 * JSON or from a message map. Calls made before init are skipped by the null-safe calls, except
 * trackEvent, which needs the preferences manager.
 */
package com.ixdaro.ecommerce.common.analytics.clevertap

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Utils
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import androidx.core.os.bundleOf
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.orhanobut.logger.Logger
import org.json.JSONException

object ClevertapAnalytics {

    /**
     * Holds the SDK instance for the process. The lint suppression covers keeping it in a static
     * field, and null means init has not run, so calls through it do nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private var cleverTap: CleverTapAPI? = null
    private var sharedPreferencesManager: SharedPreferencesManager? = null

    /** The name the member's profile update goes under, for the enabled-events switch. */
    fun getProfileEventName(): String = "Profile Updated"

    /** Whether init has run. */
    val isInitialized: Boolean get() = cleverTap != null

    /**
     * Must run before any tracking call. Calling it again replaces both the preferences manager
     * and the CleverTap instance.
     */
    fun init(context: Context) {
        val gson = Gson()
        sharedPreferencesManager = SharedPreferencesManager(context, gson)
        cleverTap = CleverTapAPI.getDefaultInstance(context)
    }

    /**
     * The token is logged and then handed to CleverTap; it is dropped if init has not run.
     */
    fun pushFcmToken(fcmToken: String) {
        Logger.d("CT Token $fcmToken")
        cleverTap?.pushFcmRegistrationId(fcmToken, true)
    }

    /**
     * Creates the notification channel on Android O and above
     * and registers the push notification click listener.
     */
    fun createNotificationChannel(context: Context) {
        // The channel API exists only from Android O, so older versions skip it but still get the
        // click listener below. The app name serves as the channel id, name and description.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(
                context,
                context.resources.getString(R.string.app_name),
                context.resources.getString(R.string.app_name),
                context.resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_MAX,
                true
            )
        }
        // Each call registers a new listener instance holding the given context.
        cleverTap?.setCTPushNotificationListener(
            MyCTPushNotificationListener(
                context
            )
        )
    }

    /**
     * Renders a CleverTap notification from a JSON payload string.
     */
    @Throws(JSONException::class)
    fun createNotificationFromJson(context: Context, notificationJsonObject: String?) {
        // Declared to throw JSONException, so a malformed payload string reaches the caller
        // instead of being swallowed here.
        CleverTapAPI.createNotification(context, Utils.stringToBundle(notificationJsonObject))
    }

    /**
     * Renders a notification from a push message when its payload comes from CleverTap.
     */
    fun createNotificationFromMessage(context: Context, message: Map<String, String?>) {
        // Spreads each entry into a Bundle pair so the SDK can inspect it; messages not from
        // CleverTap are left untouched by this method.
        val extras: Bundle = bundleOf(*message.toList().toTypedArray())
        //Check if payload is from CleverTap
        if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
            CleverTapAPI.createNotification(context, extras)
        }
    }

    /**
     * Null or blank values are removed from the caller's map in place before it goes to
     * onUserLogin.
     */
    fun pushEventData(map: HashMap<String, Any?>) {
        removeEmptyEntries(map)
        cleverTap?.onUserLogin(map)
    }

    fun pushProfileData(map: Map<String, Any?>) {
        cleverTap?.pushProfile(map)
    }

    /**
     * Sets the CleverTap account credentials and the SDK debug level.
     */
    fun setAccountCredentials(appId: String, appKey: String) {
        CleverTapAPI.changeCredentials(appId, appKey)
        CleverTapAPI.setDebugLevel(1)
    }

    fun setUserProperty(key: String?, value: String?) {
        if (key != null) {
            cleverTap?.pushXiaomiRegistrationId(key, value ?: "", true)
        }
    }


    fun trackOfferApplied(map: MutableMap<String, Any?>) {
        trackEvent("Offer Applied", map)
    }

    fun trackCouponApplicationFailed(map: MutableMap<String, Any?>) {
        trackEvent("Coupon Application Failed", map)
    }

    fun trackRegistrationCompleted(map: MutableMap<String, Any?>) {
        trackEvent("Registration Completed", map)
    }

    fun trackProductViewed(map: MutableMap<String, Any?>) {
        trackEvent("Product Viewed", map)
    }

    fun trackCartViewed(map: MutableMap<String, Any?>) {
        trackEvent("Cart Viewed", map)
    }

    fun trackCollectionViewed(map: MutableMap<String, Any?>) {
        trackEvent("Collection Viewed", map)
    }

    fun trackNotifyMe(map: MutableMap<String, Any?>) {
        trackEvent("Notify Me", map)
    }

    fun trackProductAddedToCart(map: MutableMap<String, Any?>) {
        trackEvent(" Product Added to Cart", map)
    }

    fun trackProductRemovedFromCart(map: MutableMap<String, Any?>) {
        trackEvent("Product Removed From Cart", map)
    }

    fun trackOrderPlaced(map: MutableMap<String, Any?>) {
        trackEvent("Order Placed", map)
    }

    fun trackLoginCompleted(map: MutableMap<String, Any?>) {
        trackEvent("Login Completed", map)
    }

    /**
     * If the instance or the property is missing, Kotlin's toString on null yields the text "null"
     * rather than a null value.
     */
    fun getUserName(): String = cleverTap?.getProperty("Name").toString()


    /**
     * Writes "User Type" into the caller's map, so a reused map is overwritten with the current
     * login state. The !! throws NullPointerException if init has not run, even though the push
     * below would otherwise just be skipped.
     */
    private fun trackEvent(
        eventName: String,
        map: MutableMap<String, Any?>
    ) {
        map["User Type"] =
            if (sharedPreferencesManager!!.isLoggedIn()) {
                "Member"
            } else {
                "Guest"
            }
        removeEmptyEntries(map)
        cleverTap?.pushEvent(eventName, map)
    }

    /**
     * Keys are collected into a separate list first, so the map is not changed while it is being
     * filtered. For example, {"a" to "", "b" to null, "c" to 5} yields keys [a, b] for removal,
     * and "c" stays.
     */
    private fun removeEmptyEntries(map: MutableMap<String, Any?>) {
        map
            .filter { it.value == null || it.value?.toString()?.isBlank() == true }
            .keys
            .toMutableList()
            .apply {
                PrepareAnalyticsMap.removeKeys(map, this)
            }
    }

    /**
     * Registers a listener that logs notification button clicks.
     */
    fun setButtonClickListener() {
        // Null payloads are ignored; others are only logged.
        cleverTap?.setInAppNotificationButtonListener {
            it?.let {
                logButtonClicked(it)
            }
        }
    }

    /**
     * For logging details of Button clicked
     */
    private fun logButtonClicked(extras: HashMap<String, Any>?) {
        extras?.let { Logger.d("CT ButtonClicked: $it") }
    }
}
