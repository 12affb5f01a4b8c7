package com.ixdaro.ecommerce.common.utility

import com.ixdaro.ecommerce.common.app.App
import java.util.Locale

/**
 * Whether an analytics SDK may be called: true when its switch (kept in the preferences, on unless
 * turned off) is on, null when it is off or the app is not yet set up, so callers can write
 * `isClevertapEnabled()?.let { ... }`.
 */
fun isClevertapEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean(KEY_CLEVERTAP_ENABLED, true)?.takeIf { it }

fun isCleverTapEnabled(): Boolean? = isClevertapEnabled()

fun isSnowplowEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean(KEY_SNOWPLOW_ENABLED, true)?.takeIf { it }

const val KEY_CLEVERTAP_ENABLED = "isClevertapEnabled"
const val KEY_SNOWPLOW_ENABLED = "isSnowplowEnabled"

/** Each word with its first letter upper-cased and the rest lower-cased: "false" gives "False". */
fun String.toTitleCase(): String = split(" ").joinToString(" ") { word ->
    word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

fun Int?.intOrZero(): Int = this ?: 0

fun clevertapEnabled(): Boolean? = isClevertapEnabled()

/** Whether the coupon-failure event also goes to CleverTap (which takes it without the currency). */
fun isCurrencyAvailable(): Boolean? = isClevertapEnabled()

/** The same CleverTap switch, as the drawer names it. */
fun analyticsFlag(): Boolean? = isClevertapEnabled()

/** Whether push messages may be shown: the app's push switch (on unless turned off); null when off. */
fun isPushEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean(KEY_PUSH_ENABLED, true)?.takeIf { it }

/** Whether the skin analyser may be opened (a switch from the config); null when off. */
fun skinAnalyserEnabled(): Boolean? =
    App.sharedPreferencesManager?.getString(KEY_SKIN_ANALYSER_ENABLED)?.toBoolean()?.takeIf { it }

/** Whether chat support may be opened (a switch from the config); null when off. */
fun isChatSupportEnabled(): Boolean? =
    App.sharedPreferencesManager?.getString(KEY_CHAT_SUPPORT_ENABLED)?.toBoolean()?.takeIf { it }

const val KEY_PUSH_ENABLED = "isPushEnabled"
const val KEY_SKIN_ANALYSER_ENABLED = "isSkinAnalyserEnabled"
const val KEY_CHAT_SUPPORT_ENABLED = "isChatSupportEnabled"

/** Whether this device can run the virtual try-on: the makeup SDK's native libraries are ARM builds. */
fun isTryOnSupported(): Boolean = android.os.Build.SUPPORTED_ABIS.any { it.startsWith("arm") }

/** True once ClevertapAnalytics.init has run (whatever the enabled switch), else null. */
fun isClevertapInitialized(): Boolean? =
    com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics.isInitialized.takeIf { it }

/**
 * The products' tag-flag summary for analytics: the visible tag label of each product that shows
 * one (see Product.getProductTag), joined with "|"; null when no product shows a tag.
 */
fun List<com.ixdaro.ecommerce.v2.product.models.Product>.toProductsInfo(
    mPrefs: com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
): String? = mapNotNull { product ->
    val (visible, tag) = product.getProductTag(mPrefs)
    tag.label?.takeIf { visible && it.isNotBlank() }
}.takeIf { it.isNotEmpty() }?.joinToString("|")
