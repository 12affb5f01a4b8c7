/*
 * Top-level extension helpers shared across the app, with no state of their own. They convert
 * between Bundle, org.json, Gson and Kotlin map forms, and check and clean deep links against
 * Router2.destinations. They also read UTM fields from JSON and URIs, style TextViews and strings,
 * and turn widget meta plus remote config into experiment and product-tag flags. A few helpers
 * read process-wide state: Router2.destinations, GiftCardViewModel's gift cards, App.instance's
 * remote config and App.sharedPreferencesManager. Deep-link cleaning is layered:
 * sanitizeDeepLinkJson calls resolveRouterDestination, which calls isUrl.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardData
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.resolveRouterDestination
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.product.cart2.CartItemNew
import com.ixdaro.ecommerce.v2.cart.models.EXPECTED_DELIVERY_DATE_TYPES
import com.ixdaro.ecommerce.v2.otp.models.VerifyTruecallerRequest
import com.ixdaro.ecommerce.v2.product.models.EligibilityResponseObject
import com.ixdaro.ecommerce.v2.product.models.Product
import com.obromex.android.sdk.TrueProfile
import java.time.Instant
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Maps an enum constant name to its backend bucket name; valueOf matches the exact, case-sensitive
 * name, so an unknown name such as "xyz" throws and falls back to default_'s bucket.
 */
fun String.getDeliveryBucketName(): String? {
    return try {
        EXPECTED_DELIVERY_DATE_TYPES.valueOf(this).backendBucketName
    } catch (e:Exception){
        EXPECTED_DELIVERY_DATE_TYPES.default_.backendBucketName
    }
}
/**
 * Copies every Bundle entry into a new JSONObject, letting JSONObject.wrap convert arrays,
 * collections and maps; a key whose value cannot be put is logged and left out, so the rest still
 * come through.
 */
fun Bundle.toJsonObject(): JSONObject {
    val jsonObject = JSONObject()
    val keys = this.keySet()
    keys.forEach {
        try {
            jsonObject.put(it, JSONObject.wrap(get(it)))
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }
    return jsonObject
}
/**
 * Builds a Bundle from this object's entries by matching each value's runtime class name; nested
 * objects become nested Bundles through recursion. A JSONException stops the loop, but the entries
 * copied so far are kept and returned.
 */
fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    try {
        val iterator = keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = get(key)
            // Unsupported value types are stored as their simple class name
            when (value.javaClass.simpleName) {
                "String" -> bundle.putString(key, value as String)
                "Integer" -> bundle.putInt(key, value as Int)
                "Long" -> bundle.putLong(key, value as Long)
                "Float" -> bundle.putFloat(key, value as Float)
                "Boolean" -> bundle.putBoolean(key, value as Boolean)
                "JSONObject" -> bundle.putBundle(key, (value as JSONObject).toBundle())
                "Double" -> bundle.putDouble(key, value as Double)
                else -> bundle.putString(key, value.javaClass.simpleName)
            }
        }
    } catch (e: JSONException) {
        ExceptionLogger.logException(e)
    }
    return bundle
}
/**
 * Null URIs and URIs without a host are rejected first, even when the scheme alone would match;
 * the scheme is compared case-sensitively and the hosts ignoring case.
 */
fun Uri?.isBrandDeepLink() =
    this != null && host != null && (scheme.equals("brandapp", false) || host.equals("deeplink.example", true)
        || host.equals("deeplink-alternate.example", true) || host.equals("short.example", true))

/**
 * Depends only on the device's SDK level (Android O, API 26, or later), never on the activity it
 * is read from.
 */
val AppCompatActivity.isOreoOrAbove: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Treats the NameNotFoundException from the package lookup as "not installed"; that exception is
 * also logged before false is returned.
 */
fun Context.isPackageInstalled(uri: String): Boolean {
    var found = true
    try {
        packageManager.getPackageInfo(uri, 1)
    } catch (e: PackageManager.NameNotFoundException) {
        ExceptionLogger.logException(e)
        found = false
    }

    return found
}

/**
 * Compares each item as a nullable String. A null array makes the !! throw, and a non-String item
 * makes the cast throw; either exception is swallowed, so the result is false. Null items never
 * match, because value is non-null.
 */
fun Array<out Any?>?.containsAny(value: String, ignoreCase: Boolean = false): Boolean {
    try {
        for (item in this!!) {
            if ((item as String?).equals(value, ignoreCase)) {
                return true
            }
        }
    } catch (ignored: Exception) {
    }
    return false
}

/**
 * With gift cards in use, "Card" becomes "Card,Giftcard"; otherwise the string is returned
 * unchanged.
 */
fun String.appendGiftcardSuffix(): String {
    val builder = StringBuilder()
    builder.append(this)
    if (GiftCardViewModel.hasUsedGiftCards()) {
        builder.append(",")
        builder.append("Giftcard")
    }
    return builder.toString()
}

/**
 * Returns null both for a missing key and for an element that asString rejects, because the
 * exception is swallowed.
 */
fun JsonObject.getJsonString(keyName: String): String? {
    return try {
        this[keyName]?.asString
    } catch (ignored: Exception) {
        null
    }
}

/**
 * Any string that starts with a slash counts as an in-app path; anything else must pass
 * URLUtil.isValidUrl, so "home-page" is false.
 */
fun String?.isUrl(): Boolean {
    if (this == null) return false
    return "/" == this ||
            this.startsWith("/") ||
            URLUtil.isValidUrl(this)
}

/**
 * Resolves the given link against the router and tells whether its destination is supported
 * @return the support flag and the resolved destination, or false and an empty string for null
 */
fun String?.resolveRouterDestination(): Pair<Boolean, String> {
    // Only URL-like strings are resolved through the router's two-argument
    // resolveRouterDestination with their parsed Uri; other strings such as "home-page" are looked
    // up in Router2.destinations as they are.
    return this?.let {
        var destination: String = it
        if (destination.isUrl()) {
            val uri = Uri.parse(it)
            destination = resolveRouterDestination(destination, uri)
        }
        Pair(Router2.destinations.contains(destination), destination)
    } ?: Pair(false, "")
}

/**
 * A null argument counts as zero, so isNullOrZero(null) is true.
 */
fun isNullOrZero(integer: Int?) = integer.orZero() == 0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/**
 * Copies this object's entries, then json2's, into a new object, so json2 wins on shared keys; the
 * copy is shallow and neither input is changed. A JSONException is rethrown unchecked.
 */
fun JSONObject.mergeJson(json2: JSONObject): JSONObject {
    val merged = JSONObject()
    try {
        val json1 = this
        for (iter in json1.keys()) {
            merged.put(iter, json1[iter])
        }
        for (iter in json2.keys()) {
            merged.put(iter, json2[iter])
        }
    } catch (e: JSONException) {
        throw RuntimeException("JSON Exception$e")
    }
    return merged
}

/**
 * Empty or whitespace-only strings such as "  " yield defaultValue; anything else is returned as
 * is.
 */
fun String.orDefault(defaultValue: String): String {
    val string = this
    if (string.isEmpty() || string.isBlank()) {
        return defaultValue
    }
    return string
}

fun List<String>?.orEmptyList(): List<String> = this ?: listOf()

/**
 * Picks a suffix from the thousands power of the value's base-10 exponent. For 1500, exp is 3 and
 * power is 1, so 1500 / 10^3 gives "1.5k". For 2500000, power is 2, giving "2.5M".
 */
fun Number.formatCompactNumber(): String {
    val value = this.toLong()
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val valueD = value.toDouble()
    // For zero or negative values, log10 gives negative infinity or NaN, so exp ends up below 3
    // and the plain grouped pattern is used.
    val exp = Math.floor(Math.log10(valueD)).toInt()
    val power = exp / 3

    return (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).run {
        // Values under 1000 (exp below 3), and values beyond the last suffix, are printed in full
        // with grouping, for example 999 as "999"; suffix index 0 is never reached here.
        if (exp >= 3 && power < suffix.size) {
            applyPattern("#0.0")
            format(valueD / 10.0.pow((power * 3).toDouble())) + suffix[power]
        } else {
            applyPattern("#,##0")
            format(value)
        }
    }
}

/**
 * Starts the app's launch activity as the root of a fresh task, carrying the optional action, data
 * and extras.
 */
fun Context.restartApp(action: String? = null, data: Uri? = null, extras: Bundle? = null) {
    val pi = packageManager.getLaunchIntentForPackage(packageName)
    val i = Intent.makeRestartActivityTask(pi?.component)
    action?.let {
        i.action = action
    }
    data?.let {
        i.data = data
    }
    extras?.let {
        i.putExtras(extras)
    }
    startActivity(i)
    // Killing the current process right after starting the new task means the relaunch runs in a
    // new process with freshly initialised state.
    Process.killProcess(Process.myPid())
}

/**
 * Runs the action at most once, on the next global layout pass of this RecyclerView.
 */
fun RecyclerView.runWhenLaidOut(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // The listener removes itself after the action, so later layout passes do not run the
            // action again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Shows the discount as a whole percentage, using integer division: price 1000 and offerPrice 750
 * give 25, and price 999 and offerPrice 750 give 24. A zero price throws inside the try and leaves
 * the text empty.
 */
fun TextView.setPriceOffPercentageText(offerPrice: Int, price: Int, mPrefs: SharedPreferencesManager) {
    text = try {
        mPrefs.getStringWithPlaceholders(
            "priceOffPercentage",
            R.string.price_off_percentage,
            "percentage" to ((price - offerPrice) * 100 / price)
        )
    } catch (e: Exception) {
        ""
    }
}

/**
 * Null or unknown destinations fall back to "home-page".
 */
fun String?.defaultDestinationIfUnsupported(): String =
    if (this != null && Router2.destinations.contains(this)) this else "home-page"

/**
 * Rewrites the receiver in place and returns it; a null receiver yields a new empty object. A
 * "destination" key is checked before "appUrl", so when both are present only the destination is
 * cleaned.
 */
fun JSONObject?.sanitizeDeepLinkJson(): JSONObject {
    val json = this
    return json?.run {
        when {
            has("destination") -> {
                val destination = optString("destination")
                // An unknown destination is replaced by "home-page"; put returns the same object,
                // so both branches give the receiver.
                if (!Router2.destinations.contains(destination)) {
                    put("destination", "home-page")
                } else {
                    this
                }
            }
            has("appUrl") -> {
                val appUrl = optString("appUrl")
                val uri = Uri.parse(appUrl)
                val resolvedPair = appUrl.resolveRouterDestination()
                val (isResolved, _) = resolvedPair
                // An appUrl that does not resolve is replaced by its "fallbackurl" query parameter
                // when that resolves, and by "/" otherwise, including when there is no fallback.
                if (!isResolved) {
                    val fallbackUrl = uri.getQueryParameter("fallbackurl")
                    if (!fallbackUrl.isNullOrBlank()) {
                        val fallbackPair = fallbackUrl.resolveRouterDestination()
                        val (isFallbackResolved, _) = fallbackPair
                        if (isFallbackResolved) {
                            put("appUrl", fallbackUrl)
                        } else {
                            put("appUrl", "/")
                        }
                    } else {
                        put("appUrl", "/")
                    }
                } else {
                    this
                }

            }
            else -> {
                this
            }
        }
    } ?: JSONObject("{}")
}
/**
 * Rebuilds the text from its plain string and strikes through all of it, so any spans already on
 * the text are dropped.
 */
fun TextView.strikeThrough() {
    val content = SpannableString(text.toString())
    content.setSpan(StrikethroughSpan(), 0, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    text = content
}
/**
 * Formats the instant and parses it back with the same pattern and default time zone, which yields
 * a Date at the same instant truncated to whole seconds; for example, 10:15:30.789 becomes
 * 10:15:30.
 */
fun Instant.toDate(): Date? {
    val dateFormatJsonWithZ = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    val localDate = Date.from(this)
    val sdfLocalTime = SimpleDateFormat(dateFormatJsonWithZ, Locale.ENGLISH)
    val _currentDate = SimpleDateFormat(dateFormatJsonWithZ, Locale.ENGLISH)
        .parse(sdfLocalTime.format(localDate))
    return _currentDate
}
/**
 * Passes payload, phone number, signature and algorithm through in the order the request
 * constructor takes them.
 */
fun TrueProfile.toVerifyTruecallerRequest(): VerifyTruecallerRequest {
    return VerifyTruecallerRequest(
        this.payload,
        this.phoneNumber,
        this.signature,
        this.signatureAlgorithm
    )
}
fun TrueProfile.fullName(): String {
    return firstName + " " + lastName
}
/**
 * Checks the three spellings in a fixed order, snake_case, lowercase, then camelCase; the first
 * key present wins even if its value is blank, and "" is returned when none is present.
 */
fun JSONObject.extractUtmSourceFromJson(): String {
    return when {
        has("utm_source") -> (optString("utm_source"))
        has("utmsource") -> (optString("utmsource"))
        has("utmSource") -> (optString("utmSource"))
        else -> ""
    }
}
/**
 * Unlike the JSON variant, a blank value is skipped and the next spelling is tried; null is
 * returned when no spelling has a non-blank value.
 */
fun Uri.extractUtmSource(): String? {
    var utmSource: String? = null
    if (queryParameterNames.contains("utm_source") && getQueryParameter("utm_source")
            .isNullOrBlank().not()
    ) {
        utmSource = getQueryParameter("utm_source")
    } else {
        when {
            queryParameterNames.contains("utmsource") && getQueryParameter("utmsource").isNullOrBlank().not() -> {
                utmSource = getQueryParameter("utmsource")
            }
            queryParameterNames.contains("utmSource") && getQueryParameter("utmSource").isNullOrBlank().not() -> {
                utmSource = getQueryParameter("utmSource")
            }
        }
    }
    return utmSource
}

/**
 * Same key order and blank handling as extractUtmSourceFromJson, for the medium field.
 */
fun JSONObject.extractUtmMediumFromJson(): String {
    return when {
        has("utm_medium") -> (optString("utm_medium"))
        has("utmmedium") -> (optString("utmmedium"))
        has("utmMedium") -> (optString("utmMedium"))
        else -> ""
    }
}
/**
 * Same rule as extractUtmSource: the first non-blank value among utm_medium, utmmedium and
 * utmMedium, else null.
 */
fun Uri.extractUtmMedium(): String? {
    var utmMedium: String? = null
    if (queryParameterNames.contains("utm_medium") && getQueryParameter("utm_medium")
            .isNullOrBlank().not()
    ) {
        utmMedium = getQueryParameter("utm_medium")
    } else {
        when {
            queryParameterNames.contains("utmmedium") && getQueryParameter("utmmedium").isNullOrBlank().not() -> {
                utmMedium = getQueryParameter("utmmedium")
            }
            queryParameterNames.contains("utmMedium") && getQueryParameter("utmMedium").isNullOrBlank().not() -> {
                utmMedium = getQueryParameter("utmMedium")
            }
        }
    }
    return utmMedium
}
/**
 * Same key order and blank handling as extractUtmSourceFromJson, for the campaign field.
 */
fun JSONObject.extractUtmCampaignFromJson(): String {
    return when {
        has("utm_campaign") -> (optString("utm_campaign"))
        has("utmcampaign") -> (optString("utmcampaign"))
        has("utmCampaign") -> (optString("utmCampaign"))
        else -> ""
    }
}
/**
 * Same rule as extractUtmSource: the first non-blank value among the three campaign spellings,
 * else null.
 */
fun Uri.extractUtmCampaign(): String? {
    var utmCampaign: String? = null
    if (queryParameterNames.contains("utm_campaign") && getQueryParameter("utm_campaign")
            .isNullOrBlank().not()
    ) {
        utmCampaign = getQueryParameter("utm_campaign")
    } else {
        when {
            queryParameterNames.contains("utmcampaign") && getQueryParameter("utmcampaign").isNullOrBlank().not() -> {
                utmCampaign = getQueryParameter("utmcampaign")
            }
            queryParameterNames.contains("utmCampaign") && getQueryParameter("utmCampaign").isNullOrBlank().not() -> {
                utmCampaign = getQueryParameter("utmCampaign")
            }
        }
    }
    return utmCampaign
}
/**
 * Same key order and blank handling as extractUtmSourceFromJson, for the content field.
 */
fun JSONObject.extractUtmContentFromJson(): String {
    return when {
        has("utm_content") -> (optString("utm_content"))
        has("utmcontent") -> (optString("utmcontent"))
        has("utmContent") -> (optString("utmContent"))
        else -> ""
    }
}
/**
 * Same rule as extractUtmSource: the first non-blank value among the three content spellings, else
 * null.
 */
fun Uri.extractUtmContent(): String? {
    var utmContent: String? = null
    if (queryParameterNames.contains("utm_content") && getQueryParameter("utm_content")
            .isNullOrBlank().not()
    ) {
        utmContent = getQueryParameter("utm_content")
    } else {
        when {
            queryParameterNames.contains("utmcontent") && getQueryParameter("utmcontent").isNullOrBlank().not() -> {
                utmContent = getQueryParameter("utmcontent")
            }
            queryParameterNames.contains("utmContent") && getQueryParameter("utmContent").isNullOrBlank().not() -> {
                utmContent = getQueryParameter("utmContent")
            }
        }
    }
    return utmContent
}
/**
 * Same key order and blank handling as extractUtmSourceFromJson, for the term field.
 */
fun JSONObject.extractUtmTermFromJson(): String {
    return when {
        has("utm_term") -> (optString("utm_term"))
        has("utmterm") -> (optString("utmterm"))
        has("utmTerm") -> (optString("utmTerm"))
        else -> ""
    }
}
/**
 * Same rule as extractUtmSource: the first non-blank value among the three term spellings, else
 * null.
 */
fun Uri.extractUtmTerm(): String? {
    var utmTerm: String? = null
    if (queryParameterNames.contains("utm_term") && getQueryParameter("utm_term").isNullOrBlank()
            .not()
    ) {
        utmTerm = getQueryParameter("utm_term")
    } else {
        when {
            queryParameterNames.contains("utmterm") && getQueryParameter("utmterm").isNullOrBlank().not() -> {
                utmTerm = getQueryParameter("utmterm")
            }
            queryParameterNames.contains("utmTerm") && getQueryParameter("utmTerm").isNullOrBlank().not() -> {
                utmTerm = getQueryParameter("utmTerm")
            }
        }
    }
    return utmTerm
}
/**
 * Checks if the Bundle contains any recognized UTM parameters
 * @return true if any UTM parameter is present, false otherwise
 */
fun Bundle.hasUtmParams(): Boolean {
    // Only the snake_case keys are checked here, unlike hasUtmKeys and containsUtmParam, which
    // also accept the lowercase and camelCase spellings.
    return containsKey("utm_source") ||
            containsKey("utm_medium") ||
            containsKey("utm_campaign") ||
            containsKey("utm_content") ||
            containsKey("utm_term")
}

/**
 * Checks if a string contains any recognized UTM parameters
 * @param value The string to check
 * @return true if any UTM parameter is present, false otherwise
 */
fun containsUtmParam(value: String?): Boolean {
    if (value == null) return false
    // This is a plain substring test, so a whole URL such as "/sale?utmSource=x" matches, and so
    // does any text that merely contains one of these words.
    return value.contains("utm_source") || 
           value.contains("utmsource") || 
           value.contains("utmSource") ||
           value.contains("utm_medium") || 
           value.contains("utmmedium") || 
           value.contains("utmMedium") ||
           value.contains("utm_campaign") || 
           value.contains("utmcampaign") || 
           value.contains("utmCampaign") ||
           value.contains("utm_content") || 
           value.contains("utmcontent") || 
           value.contains("utmContent") ||
           value.contains("utm_term") || 
           value.contains("utmterm") || 
           value.contains("utmTerm")
}

/**
 * Checks if this JSONObject contains any recognized UTM parameters
 * @return true if any UTM parameter is present, false otherwise
 */
fun JSONObject.hasUtmKeys(): Boolean {
    return has("utm_source") || has("utmsource") || has("utmSource") ||
           has("utm_medium") || has("utmmedium") || has("utmMedium") ||
           has("utm_campaign") || has("utmcampaign") || has("utmCampaign") ||
           has("utm_content") || has("utmcontent") || has("utmContent") ||
           has("utm_term") || has("utmterm") || has("utmTerm")
}

/**
 * Copies the elements by index, keeping JSONObject.NULL entries as they are.
 */
fun JSONArray.toObjectArray(): Array<Any> {
    return Array(length()) { index ->
        get(index)
    }
}
/**
 * Duplicate elements collapse by equals, and array order is not kept.
 */
fun JSONArray.toSet(): Set<Any> {
    return toObjectArray().toSet()
}

fun String.snakeCaseToCamelCase(): String {
    val pattern = "_[a-zA-Z]".toRegex()
    // Each underscore plus the following letter becomes that letter upper-cased, so
    // "product_list_id" becomes "productListId"; an underscore before a digit, as in "a_1", is
    // kept.
    return this.replace(pattern) { it.value.last().uppercase() }
}
fun prodctTagStatus(
    product: Product?,
    mPrefs: SharedPreferencesManager,
    isShowTagEnabled: Boolean
): String {
    // Takes the tag from the second element of the pair returned by getProductTag.
    val tag = product?.getProductTag(mPrefs)?.second
    // A tag counts as visible only when its name and rankingName are non-blank and its ranking is
    // set.
    val isTagVisible = tag != null && !tag.name.isNullOrBlank() && !tag.rankingName.isNullOrBlank() && tag.ranking != null
    // Returns one of three strings: "false" when the feature is off, and otherwise "true|visible"
    // or "true|not visible".
    return if (isShowTagEnabled) {
        if (isTagVisible) "true|visible" else "true|not visible"
    } else {
        "false"
    }
}

fun widgetProductTagStatus(
    children: List<PersonalizedWidgetChild>?
): String {
    // Reads the feature flag from the app's remote config; a missing App instance or config counts
    // as off.
    val isShowTagEnabled = App.instance?.firebaseRemoteConfig?.getBoolean("showProductTag") ?: false
    // Only the first child decides visibility, using the first element of its getProductTag pair;
    // an empty or null list counts as not visible.
    val isTagVisible = children?.firstOrNull()?.getProductTag()?.first ?: false
    return if (isShowTagEnabled) {
        if (isTagVisible) "true|visible" else "true|not visible"
    } else {
        "false"
    }
}

fun productListTagStatus(
    products: List<Product>?,
    mPrefs: SharedPreferencesManager
): String {
    // Same flag lookup as widgetProductTagStatus, with the missing-config case treated as off.
    val isShowTagEnabled = App.instance?.firebaseRemoteConfig?.getBoolean("showProductTag") ?: false
    // Only the first product decides visibility; a null or empty list gives "true|not visible"
    // when the flag is on.
    val isTagVisible = products?.firstOrNull()?.getProductTag(mPrefs)?.first ?: false
    return if (isShowTagEnabled) {
        if (isTagVisible) "true|visible" else "true|not visible"
    } else {
        "false"
    }
}

/**
 * For example, "1234567890123456" becomes "1234 5678 9012 3456", and "123456" becomes "1234 56".
 */
fun String.formatWithSpaces(): String {
    // Insert a space after every group of four characters, then drop the trailing space
    return Regex("....").replace(this, "$0 ").trim()
}

/**
 * Converts recursively: nested objects become maps, JSONObject.NULL becomes null, and other values
 * are kept as they are.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it))
    {
        is JSONArray ->
        {
            // Elements are keyed by their index strings and run through toMap, so nested values
            // inside arrays are converted too; the list order follows the temporary object's key
            // order.
            val map = (0 until value.length()).associate { Pair(it.toString(), value.get(it)) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else            -> value

    }
}

/**
 * Uses the first entry whose method name matches ignoring case; no match, or missing metaData,
 * gives false.
 */
fun List<EligibilityResponseObject>.isEligibleForPayment(paymentMethod: String): Boolean {
    return firstOrNull {
        it.paymentMethod.equals(paymentMethod, true)
    }?.metaData?.isEligible ?: false
}

fun ViewModel.isExperimentEnabled(jsonMetaObject: JsonObject, firebaseRemoteConfig: FirebaseRemoteConfig): Boolean {
    // Enabled is the default: no "experiment" entry, a non-object value, a missing key or a blank
    // key all leave it true; only a named key defers to the remote-config boolean.
    var isEnabled = true

    if (jsonMetaObject.has("experiment")) {
        val experimentElement = jsonMetaObject["experiment"]


        if (experimentElement.isJsonObject) {
            val experimentObject = experimentElement.asJsonObject
            if (experimentObject.has("key")) {
                val firebaseKey = experimentObject["key"].asString

                if (!firebaseKey.isNullOrBlank()) {
                    isEnabled = firebaseRemoteConfig.getBoolean(firebaseKey)
                }
            }
        }
    }

    return isEnabled
}
fun ViewModel.getAdobeKey(jsonMetaObject: JSONObject): String?
{
    return try
    {
        // Only a String "adobekey" is returned. Other value types give null, and so does the
        // JSONException thrown by get for a missing key.
        getExperimentObject(jsonMetaObject)?.get("adobekey")?.let {
            when (it)
            {
                is String ->
                {
                    it
                }
                else ->
                {
                    null
                }
            }
        }
    }
    catch (e: Exception)
    {
        null
    }
}
fun ViewModel.isExperimentEnabledJson(jsonMetaObject: JSONObject, firebaseRemoteConfig: FirebaseRemoteConfig): Boolean
{
    // Follows the same rule as isExperimentEnabled, for org.json input: with no experiment object,
    // or with a blank or missing key, the experiment counts as enabled.
    val experimentObject = getExperimentObject(jsonMetaObject)
    return if (experimentObject == null)
    {
        true
    }
    else
    {
        val key = if (experimentObject.has("key"))
        {
            experimentObject.getString("key")
        }
        else
        {
            ""
        }

        if (key.isNullOrBlank())
        {
            true
        }
        else
        {
            firebaseRemoteConfig.getBoolean(key)
        }
    }
}

/**
 * Returns the "experiment" value only when it is a JSONObject; both experiment helpers above rely
 * on this returning null otherwise.
 */
fun ViewModel.getExperimentObject(jsonMetaObject: JSONObject): JSONObject? {
   return if (jsonMetaObject.has("experiment")) {
        when (val experimentElement = jsonMetaObject["experiment"]) {
            is JSONObject -> {
                experimentElement
            }
            else -> {
               null
            }
        }
    } else {
        null
    }
}

fun ViewModel.getNucleusAddToBagTag(json: JSONObject?): String?
{
    return try
    {
        // get throws for a missing key, so a missing tag, a non-String tag or a null json all
        // yield null.
        json?.get("nucleusAddToBagTag")?.let {
            when (it)
            {
                is String ->
                {
                    it
                }
                else ->
                {
                    null
                }
            }
        }

    }
    catch (e: Exception)
    {
        null
    }
}

/**
 * Underlines the whole string by default; a narrower range can be given by its start and end
 * character indexes.
 */
fun String.makeUnderlined(start: Int = 0, end: Int = length): SpannableString {
    val content = SpannableString(this)
    content.setSpan(UnderlineSpan(), start, end, 0)
    return content
}
/**
 * Lower-cases everything, then upper-cases the first letter of each space-separated word, so
 * "hELLO wORLD" becomes "Hello World". Repeated spaces are kept, because they produce empty words.
 */
fun String.capitalizeFirstLetter() = this.lowercase()
    .split(' ')
    .joinToString(" ") { word ->
        word.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            )
            else it.toString()
        }
    }

/**
 * True when any item has the given type.
 */
fun List<CartItemNew>.containsCartItem(cartItemType: Int) =
    this.any { it.type == cartItemType }

/** The same lookups as containsCartItem / findCartItemWithIndex, under the bag's names. */
fun List<CartItemNew>.containsViewType(type: Int): Boolean = containsCartItem(type)

fun List<CartItemNew>.findViewType(type: Int): Pair<Int, CartItemNew>? = findCartItemWithIndex(type)

/** This image url, or the configured placeholder image when it is blank. */
fun String?.orDefaultImage(): String =
    this?.takeIf { it.isNotBlank() } ?: App.sharedPreferencesManager?.getString("defaultImageUrl").orEmpty()

/**
 * Returns the first item of the type together with its position; for example, a matching item at
 * position 2 gives Pair(2, item). Null is returned when no item matches.
 */
fun List<CartItemNew>.findCartItemWithIndex(cartItemType: Int): Pair<Int, CartItemNew>? {
    withIndex().forEach {
        if (it.value.type == cartItemType) {
            return Pair(it.index, it.value)
        }
    }
    return null
}
fun List<GiftCardData>.containsCardNumber(cardNumber:String):Boolean{
    // The lookup runs over the gift cards held by GiftCardViewModel, not over the receiver list;
    // an exact, case-sensitive equals decides a match.
    val giftCards = GiftCardViewModel.allGiftCards()
    return if (giftCards.isNotEmpty()) {
        giftCards.any { cardNumber.equals(it.giftCardNumber)}
    } else {
       return false
    }
}
/**
 * A comma goes before every card number except the first, so the cards "1111" and "2222" give
 * "1111,2222".
 */
fun List<GiftCardData>.joinCardNumbers() : String{
    val builder = StringBuilder()
    forEach {
        if(builder.toString().isNotBlank()){
            builder.append(",")
        }
        builder.append(it.giftCardNumber)
    }
    return builder.toString()
}
fun List<GiftCardData>.totalGiftCardAmount() :Int{
    var amount = 0
    forEach{
        // A null amount adds nothing to the total.
        amount += it.amount ?: 0
    }
    return amount
}

/** The non-null entries of the list; an empty list for a null list. */
fun <T> List<T?>?.toNonNullList(): List<T> = this?.filterNotNull() ?: emptyList()

/** The list, or an empty list for null. */
fun <T> List<T>?.toSafeList(): List<T> = this ?: emptyList()

/** How far the wall's floating button slides down to hide: the screen height, so it leaves the screen. */
fun androidx.fragment.app.Fragment.getBottomSheetHeight(): Float =
    resources.displayMetrics.heightPixels.toFloat()

/** Separates the items of a horizontal list with the default divider. */
fun setHorizontalItemDecoration(recyclerView: RecyclerView) {
    // Every call adds another decoration, so calling this twice on the same list draws each
    // divider twice.
    recyclerView.addItemDecoration(
        androidx.recyclerview.widget.DividerItemDecoration(
            recyclerView.context,
            androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL
        )
    )
}

/** A data-science widget runs its algorithm only when its meta names the API "url" to call. */
fun isDsAlgorithmEnabled(
    widgetMeta: org.json.JSONObject,
    remoteConfig: com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
): Boolean = widgetMeta.optString("url").isNotBlank()

/** The data-science source id of a widget ("sourceId" in its meta), or "" without one. */
fun getDsSourceId(widgetMeta: org.json.JSONObject): String = widgetMeta.optString("sourceId")

/** The user profile a data-science widget is tuned for ("userProfile" in its meta), or null. */
fun getDsUserProfile(widgetMeta: org.json.JSONObject): String? =
    widgetMeta.optString("userProfile").takeIf { it.isNotBlank() }
