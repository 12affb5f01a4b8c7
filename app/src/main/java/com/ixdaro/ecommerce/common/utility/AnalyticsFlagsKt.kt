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
    App.sharedPreferencesManager?.getBoolean(KEY_SKIN_ANALYSER_ENABLED, false)?.takeIf { it }

/** Whether chat support may be opened (a switch from the config); null when off. */
fun isChatSupportEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean(KEY_CHAT_SUPPORT_ENABLED, false)?.takeIf { it }

const val KEY_PUSH_ENABLED = "isPushEnabled"
const val KEY_SKIN_ANALYSER_ENABLED = "isSkinAnalyserEnabled"
const val KEY_CHAT_SUPPORT_ENABLED = "isChatSupportEnabled"
