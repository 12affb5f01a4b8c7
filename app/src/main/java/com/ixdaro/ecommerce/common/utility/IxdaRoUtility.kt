/*
 * A singleton of helpers for the shop screens. It formats prices in the currency of the stored
 * locale and fills price TextViews, choosing between a struck MRP beside an offer price and a
 * single price. It builds share, deep-link and web-view URLs, and stores UTM, referral and survey
 * values read from deep links, bundles and push JSON into App or the preferences. It also turns
 * server config into one saved Config object. Most helpers read SharedPreferencesManager, either
 * passed in as mPrefs or reached through App.sharedPreferencesManager, and the only cached state
 * is the currency symbol, fixed by the first getCurrencySymbol call. Two private classes at the
 * end report a finished invoice download and hide a view after its fade-out.
 */
package com.ixdaro.ecommerce.common.utility

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.PaddingBackgroundColorSpan
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.response.Config
import com.ixdaro.ecommerce.common.response.DeviceConfig
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.common.response.VersionConfig
import com.ixdaro.ecommerce.common.response.home.EnabledFeatures
import com.ixdaro.ecommerce.common.response.home.GlobalConfig
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.response.PwpOverrideOffer
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.share.ShareDataPayload
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity
import com.ixdaro.ecommerce.product.model.MediaItem
import com.ixdaro.ecommerce.product.model.MediaItemVideo
import com.ixdaro.ecommerce.product.model.ProductAttributeSet
import com.ixdaro.ecommerce.product.productdetails.OverrideOfferData
import com.ixdaro.ecommerce.v2.TVCConfig
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.orhanobut.logger.Logger
import com.squareup.picasso.Callback
import io.reactivex.functions.Function
import java.text.NumberFormat
import java.util.Currency
import java.util.IllegalFormatConversionException
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Kotlin object, so every caller shares one instance and its one mutable cache, currencySymbol;
 * Java callers reach it through IxdaRoUtility.INSTANCE, or through the instance property further
 * down.
 */
object IxdaRoUtility {

    @JvmOverloads
    fun getPaddedSpannable(
        title: String?,
        alignment: Int = Gravity.START,
        colorRes: Int = R.color.colorSecondary
    ): Spannable {
        // A null title becomes an empty string, and leading and trailing whitespace is trimmed so
        // that the padded background fits only the visible text.
        val spannableString = SpannableString(title.orEmpty().trim())
        // The span is set on this copy; spannableString is kept only for its length, which the
        // span range needs.
        val spannablePadded = SpannableString(spannableString)
        // The colour resource is resolved to an ARGB int through the application context; without
        // a context the result is null and the span step below is skipped.
        val backgroundColorSpan = App.appContext?.let { ContextCompat.getColor(it, colorRes) }
        // Without an app context the trimmed text is returned with no background.
        if (backgroundColorSpan != null) {
            // The span covers the whole text and takes the resolved colour, the number 15 and the
            // requested alignment; with SPAN_EXCLUSIVE_EXCLUSIVE, characters inserted at either
            // end later are not covered.
            spannablePadded.setSpan(
                PaddingBackgroundColorSpan(backgroundColorSpan, 15, alignment), 0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannablePadded
    }

    /** The member's default address out of their saved addresses. */
    @JvmField val addressMapper: io.reactivex.functions.Function<ResponseAddress, AddressResponse> =
        io.reactivex.functions.Function { pickDefaultAddress(it) }

    /**
     * Picks one address from a saved-address response: a null response or an empty list gives a
     * new empty AddressResponse, otherwise the first address flagged as default, otherwise the
     * first in the list.
     */
    private fun pickDefaultAddress(address: ResponseAddress?): AddressResponse {
        var default =
            AddressResponse()
        // The response itself may be null, so both "no response" and "no addresses" reach the
        // early return.
        val addresses = address?.getAddresses()
        if (addresses.isNullOrEmpty()) {
            return default
        }

        // The early return inside forEach leaves pickDefaultAddress itself, so the first
        // default-flagged entry wins even when several are flagged.
        addresses.forEach {
            // The flag is a string and is compared ignoring case, so "TRUE" and "True" count as
            // default; any other value, including null, does not.
            if (it.defaultFlag != null && it.defaultFlag.equals("true", true)) {
                return it
            }
        }
        // No flagged entry was found, so the first address is used; the list was checked non-empty
        // above, so index 0 exists.
        return addresses[0]

    }

    /**
     * Reads the PDP override offer JSON kept under "pdpOverideOffer", with the string resource as
     * its resolved default, and maps it into OverrideOfferData.
     */
    fun getPDPOverrideData(
        gson: Gson,
        mPrefs: SharedPreferencesManager
    ): OverrideOfferData? {
        // For a plain class this TypeToken is only the class type; unlike getPdpOverrideOffer
        // below, a JSON syntax error from Gson is not caught here and reaches the caller.
        val type = object : TypeToken<OverrideOfferData>() {}.type
        return gson.fromJson(
            mPrefs.getStringResolved(
                "pdpOverideOffer",
                R.string.pdp_override_offer
            ), type
        )
    }

    /** The free-gift sheet's images from the same stored override JSON; empty when none is stored or it is unreadable. */
    fun getPdpOverrideOffer(gson: Gson, mPrefs: SharedPreferencesManager): PwpOverrideOffer =
        runCatching {
            // Any exception from parsing becomes null through getOrNull, and a null result from
            // Gson also falls through to a fresh, empty PwpOverrideOffer.
            gson.fromJson(mPrefs.getStringResolved("pdpOverideOffer", R.string.pdp_override_offer), PwpOverrideOffer::class.java)
        }.getOrNull() ?: PwpOverrideOffer()

    /**
     * Divides by the app's currency multiplier; with a multiplier of 100, 12999 paise gives
     * 129.99. rupeesToPaise is the reverse.
     */
    fun paiseToRupees(paise: Int): Double {
        return (paise.toDouble()) / (App.getCurrencyMultiplier())
    }

    /**
     * Returns whether the "trending" feature is on. Only the first non-null entry whose name
     * equals "trending", ignoring case, decides; a null or empty list, or a list without such an
     * entry, gives false.
     */
    fun isTrendingFeatureEnabled(
        mPrefs: SharedPreferencesManager,
        enabledFeatures: List<EnabledFeatures>?
    ): Boolean {
        var isEnabled = false
        enabledFeatures?.forEach {
            if (it != null) {
                if (it.getName() != null && it.getName().equals("trending", ignoreCase = true)) {
                    // A disabled entry keeps isEnabled false, and the return below still ends the
                    // search, so a later "trending" entry cannot switch the feature on.
                    if (it.isEnabled()) {
                        // A key of 0 counts as no key, so an entry that requires a key but carries
                        // 0 is enabled outright; otherwise the answer comes from isFeatureDisabled
                        // for that key.
                        isEnabled = if (it.isKeyRequired() && it.getKey() != 0) {
                            isFeatureDisabled(mPrefs, it.getKey())
                        } else {
                            true
                        }
                    }
                    // Only the first "trending" entry is taken into account
                    return isEnabled
                }
            }
        }
        return isEnabled
    }

    /**
     * toInt() truncates toward zero, so with a multiplier of 100, 129.995 becomes 12999.5 and then
     * 12999 paise, with no rounding.
     */
    fun rupeesToPaise(rupees: Double): Int {
        return (rupees.times(App.getCurrencyMultiplier())).toInt()
    }

    /**
     * Formats rupees as the currency symbol, a space and the number grouped in English style, e.g.
     * "₹ 12,999" for 12999.0 when the locale is EN/IN and the digit count is 0.
     */
    fun formatPrice(price: Double): String {
        // Locale.ENGLISH fixes a comma as the grouping separator and a dot as the decimal point,
        // whatever the device language.
        val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        // Falls back to a fixed vendor code when the preferences manager is not available yet.
        val vendorCode = App.sharedPreferencesManager?.vendorCode ?: "stb";

        // The digit count comes from remote config for this vendor, and is 0 when the app instance
        // or its remote config is missing.
        val factionalDigits = App.instance?.firebaseRemoteConfig?.getFractionDigits(vendorCode) ?: 0

        // The maximum alone makes whole numbers print without decimals: with 2 digits, 129.0
        // prints "129" while 129.5 prints "129.5" until the minimum below is set.
        numberFormat.maximumFractionDigits = factionalDigits
        // The minimum is raised only for prices with a fractional part, so with 2 digits 129.5
        // becomes "129.50" and 129.0 stays "129". A negative fraction gives a negative remainder,
        // so negative prices skip this step.
        if ((price % 1) > 0 && factionalDigits > 0) {
            numberFormat.minimumFractionDigits = factionalDigits
        }
        return "${getCurrencySymbol()} ${numberFormat.format(price)}"
    }

    /**
     * The same formatting as formatPrice, applied after converting paise to rupees; with a
     * multiplier of 100 and 2 digits, 12950 paise gives the symbol and "129.50".
     */
    fun formatPricePaise(price: Int): String {
        val p = paiseToRupees(price)
        val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        val vendorCode = App.sharedPreferencesManager?.vendorCode ?: "stb";

        val factionalDigits = App.instance?.firebaseRemoteConfig?.getFractionDigits(vendorCode) ?: 0

        numberFormat.maximumFractionDigits = factionalDigits
        if ((p % 1) > 0 && factionalDigits > 0) {
            numberFormat.minimumFractionDigits = factionalDigits
        }
        return "${getCurrencySymbol()} ${numberFormat.format(p)}"
    }

    /** The ISO code of the prices' currency (see [getCurrencyCode]), as analytics events name it. */
    val currencyCode: String
        @JvmName("currencyCodeValue") get() = getCurrencyCode()

    /**
     * Another name for the same value, built fresh from getLocale() on each read.
     */
    val currencyCode2: String
        get() = getCurrencyCode()

    /**
     * The currency follows the country of getLocale(), so the fallback EN/IN locale gives "INR".
     * Currency.getInstance throws IllegalArgumentException for a country that is not a supported
     * ISO code.
     */
    fun getCurrencyCode(): String {
        val currency = Currency.getInstance(getLocale())

        return currency.currencyCode
    }

    /**
     * Builds the locale for prices from the stored currency language and country codes, using "EN"
     * and "IN" for any missing value or when reading them fails.
     */
    fun getLocale() : Locale{
        try{
            val app = App;
            val languageCode = app.sharedPreferencesManager?.currencyLanguageCode ?: "EN"
            val countryCode = app.sharedPreferencesManager?.currencyCountryCode ?: "IN"
            Logger.d("Locale Details: $languageCode $countryCode")
            // Locale lower-cases the language, so "EN" becomes "en" and the pair matches the usual
            // en_IN locale.
            return Locale(languageCode, countryCode)
        }
        catch(exception : Exception){
            Logger.d("Locale Details (Exception): EN IN")
            return Locale("EN","IN")
        }
    }

    /**
     * Adds a utm_medium for the four known channel names only; any other name, or null, returns
     * the URL unchanged.
     */
    fun appendUtmMedium(networkName: String?, shareUrl: String): String {
        var shareUrl = shareUrl
        // Parameters are appended with "&", so the share URL is expected to carry a query string
        // already.
        when (networkName) {
            "whatsapp" -> shareUrl += "&utm_medium=whatsapp"
            "facebook" -> shareUrl += "&utm_medium=facebook"
            "sms" -> shareUrl += "&utm_medium=sms"
            "more" -> shareUrl += "&utm_medium=more"
        }

        return shareUrl
    }

    /**
     * Prefix match ignoring case: if the stored anonymous name were "Guest", "guest_4821" would
     * count as anonymous. A null user name is never anonymous.
     */
    fun isAnonymousUser(userName: String?, mPrefs: SharedPreferencesManager): Boolean {
        val anonymous = mPrefs.getStringResolved("anonUserName", R.string.anon_name)
        return userName != null && userName.startsWith(anonymous, true)
    }

    /**
     * Turns a slug into "/<prefix>/<slug>", with ".html" added for product slugs. Null stays null.
     * The prefix comes from the slug type.
     */
    fun formatSlug(slug: String?, slugType: SlugType): String? {
        var slug = slug

        if (slug != null) {
            // A path from somewhere else, one that starts with "/" but lacks this type's prefix,
            // is reduced to its last segment; e.g. "/foo/bar-lipstick" becomes "bar-lipstick" and
            // then "/<prefix>/bar-lipstick".
            if (!slug.contains("/${slugType.getSlugPrefix()}/") && slug.startsWith("/")) {
                slug = slug.substringAfterLast("/")
                slug = "/${slugType.getSlugPrefix()}/$slug"
            }

            // The type is compared by identity, so only PRODUCT_SLUG gets the suffix, and only
            // when ".html" is not already anywhere in the slug.
            if (!slug.contains(".html") && slugType === SlugType.PRODUCT_SLUG) {
                slug += ".html"
            }

            // Catches slugs that did not start with "/": "bar" for a product first becomes
            // "bar.html" above and then "/<prefix>/bar.html" here.
            if (!slug.contains("/${slugType.getSlugPrefix()}/")) {
                slug = "/${slugType.getSlugPrefix()}/$slug"
            }
            Logger.d("new slug is $slug")
        }
        return slug
    }

    /**
     * Absolute URLs pass through unchanged; anything URLUtil does not accept as a URL is put under
     * the store's web host, with a "/" added only when the path lacks one.
     */
    fun toStoreUrl(url: String): String {
        var url = url
        if (!URLUtil.isValidUrl(url)) {
            url = if (url.startsWith("/")) {
                "https://www.brand.example$url"
            } else {
                "https://www.brand.example/$url"
            }
        }
        return url
    }

    /**
     * Like buildLiteUrl, and then rewrites links that point at the two main web hosts so that they
     * open on the lite host instead.
     */
    fun resolveUrl(url: String?, liteUrl: String?): String? {
        var liteUrl = liteUrl
        // A null or empty lite host falls back to the fixed lite site.
        if (liteUrl.isNullOrEmpty()) {
            liteUrl = "https://lite.shop.example"
        }
        var url = url
        if (!URLUtil.isValidUrl(url)) {
            // A relative path is put under the lite host with request_source=mobile_app appended,
            // and a "/" is added only when the path does not start with one.
            url = if (url?.startsWith("/") == true) {
                liteUrl + url + "?request_source=mobile_app"
            } else {
                "$liteUrl/$url?request_source=mobile_app"
            }
        }

        // Only the first matching host is replaced; the second pattern includes its trailing "/",
        // so the rest of the path is joined directly to liteUrl.
        return when {
            url?.contains("https://m.shop.example") == true -> url.replace(
                "https://m.shop.example",
                liteUrl
            )
            url?.contains("https://www.shop.example/") == true -> url.replace(
                "https://www.shop.example/",
                liteUrl
            )
            else -> url
        }
    }

    /**
     * Fills the placeholders {name}, {referralCode}, {shareUrl}, {userVoteFirstName},
     * {userVoteLastName} and {userVotePosition} in a share template, replacing each one as many
     * times as it occurs.
     */
    fun buildShareMessage(shareMsg: String, name: String?, shareUrl: String?, mPrefs: SharedPreferencesManager, userVoteFirstName: String? = null, userVoteLastName: String? = null, userVotePosition: Int? = null): String? {
        val nullPointerExceptionMessage = ""
        var message: String? = null
        try {
            // Replacement is case-sensitive (ignoreCase = false), so "{Name}" would stay in the
            // text.
            message = shareMsg.replace("{name}", name.orEmpty(), false)
            var updatedShareUrl: String? = shareUrl
            // For a signed-in member, the share URL first gets the influencer UTM parameters and
            // the referral code is filled in; without a member, {referralCode} is left in the
            // text.
            if (mPrefs.user != null) {
                updatedShareUrl = appendInfluencerUtm(shareUrl, mPrefs)
                message = message.replace("{referralCode}", mPrefs.user?.referenceCode ?: nullPointerExceptionMessage, false)
            }
            // The URL is filled after the influencer step, so a template shows the URL with its
            // UTM parameters.
            message = message.replace("{shareUrl}", updatedShareUrl.orEmpty(), false)
            message = message.replace("{userVoteFirstName}", userVoteFirstName.orEmpty(), false)
            message = message.replace("{userVoteLastName}", userVoteLastName.orEmpty(), false)
            // A vote position of -1 counts the same as null and is replaced by
            // nullPointerExceptionMessage rather than a number.
            return message.replace("{userVotePosition}", if (userVotePosition != null && userVotePosition != -1) userVotePosition.toString() else nullPointerExceptionMessage, false)

        } catch (e: IllegalFormatConversionException) {
            ExceptionLogger.logException(e)
        } catch (e: NullPointerException) {
            ExceptionLogger.logException(e)
        }

        // Reached only after a caught exception, and returns whatever had been built so far, which
        // is null if the first replace failed.
        return message
    }

    /**
     * Looks up the share settings for one share type in the "shareUtility" JSON, which maps type
     * names to objects, and maps that object into a ShareDataPayload.
     */
    fun getShareDataPayload(shareType: String, mPrefs: SharedPreferencesManager): ShareDataPayload? {
        try {
            val shareUtilityString = mPrefs.getStringOrDefault("shareUtility", null)
            // JsonParser throws for a malformed string, and a type missing from the map makes
            // asJsonObject fail on null; both end in the catch, which logs the error and returns
            // null.
            val shareUtilityObject = JsonParser().parse(shareUtilityString).asJsonObject
            val responseTypeObject = shareUtilityObject.get(shareType)
            Logger.d("Share utility object ${responseTypeObject.asJsonObject}")
            return Utility.fromJson(Gson(), responseTypeObject.asJsonObject, ShareDataPayload::class.java)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return null
    }

    /**
     * Only for members whose type name is exactly "influencer" (case-sensitive): adds each pair of
     * the "influencerUTM" JSON map as a query parameter. Other members get the URL back as it is,
     * with null turned into "".
     */
    fun appendInfluencerUtm(url: String?, mPrefs: SharedPreferencesManager): String {
        var url = url
        if (mPrefs.user?.memberType?.typeName.equals("influencer", false)) {
            val utmString = mPrefs.getStringResolved("influencerUTM", R.string.blank)
            // A JSON parse error is not caught here, so malformed stored JSON throws out of this
            // method and out of buildShareMessage and buildReferUrl, which call it.
            val utmMap = Gson().fromJson(utmString, HashMap::class.java)

            // Parameters already in the link win: a key found here is not appended again, so a
            // campaign value in the deep link is never overwritten.
            val deepLinkParams: Set<String> =
                url?.let { Uri.parse(url).queryParameterNames } ?: emptySet()

            // With a null URL there is no builder, so no parameter is added and the method returns
            // "".
            val paramBuilder = url?.let { Uri.parse(url).buildUpon() }
            utmMap?.forEach {
                val key = it.key
                val value = it.value
                if (!deepLinkParams.contains(key)) paramBuilder?.appendQueryParameter(
                    key.toString(), value.toString()
                )
            }
            url = paramBuilder?.build()?.toString()
        }
        return url.orEmpty()
    }

    /**
     * Returns "" for a null or empty URL. Otherwise the URL gets the member's referral code when
     * logged in, and a pathSegment parameter unless both the app language and the country language
     * are English.
     */
    fun buildDeepLinkWithReferral(
        url: String?,
        mPrefs: SharedPreferencesManager,
        deepLinkReferQuery: String
    ): String {
        var url = url
        if (!url.isNullOrEmpty()) {

            // buildReferUrl adds "?<deepLinkReferQuery>=<code>" and then runs the influencer UTM
            // step; a missing code leaves the parameter with no value.
            if (mPrefs.isLoggedIn) {
                val referenceCode = mPrefs.user?.referenceCode.orEmpty()
                url = buildReferUrl(url, referenceCode, deepLinkReferQuery, mPrefs)
            }
            // isDefaultLanguage also treats a blank choice as English, so a member who never
            // picked a language and whose countryLang is "en", in any case, keeps the URL
            // unchanged.
            return if (isDefaultLanguage(mPrefs) && mPrefs.countryLang.equals(
                    "EN",
                    true
                )
            ) url else appendPathSegment(mPrefs, url)
        }
        return ""
    }

    /** Whether the member reads the app in its default language (English, or none chosen yet). */
    private fun isDefaultLanguage(mPrefs: SharedPreferencesManager): Boolean =
        mPrefs.selectedLanguage.isNullOrBlank() || mPrefs.selectedLanguage.equals("en", true)

    /**
     * The query is joined with "?", so the URL is expected to have no query string of its own.
     */
    private fun buildReferUrl(url: String, refCode: String, deepLinkReferQuery: String, mPrefs: SharedPreferencesManager): String {
        return appendInfluencerUtm("$url?$deepLinkReferQuery=$refCode", mPrefs)
    }


    fun isFeatureDisabled(mPrefs: SharedPreferencesManager, key: Int): Boolean {
        // The login state is read, but no feature is reported as disabled
        mPrefs.isLoggedIn
        return false
    }

    /**
     * Maps the "tvcConfig" JSON into TVCConfig; "{}" when nothing is stored yields an object with
     * only its default values, and malformed JSON throws to the caller.
     */
    fun getTvcConfig(gson: Gson, mPrefs: SharedPreferencesManager): TVCConfig {
        var tvcConfigJsonStr: String =
            mPrefs.getStringOrDefault("tvcConfig", "{}")
        return gson.fromJson(tvcConfigJsonStr, TVCConfig::class.java)
    }

    /**
     * Card number length for a provider, looked up by its lower-cased name in the
     * "cardNumberLength" JSON; e.g. {"amex":15} gives 15 for "AMEX". A missing provider, malformed
     * JSON or a non-integer value all leave 16.
     */
    fun getCardNumberLength(mPrefs: SharedPreferencesManager, cardProvider: String): Int {
        var defaultvalue = 16
        try {
            var cardNumberLengthStr: String =
                mPrefs.getStringOrDefault("cardNumberLength", "{}")
            var cardLengthObj: JSONObject = JSONObject(cardNumberLengthStr)
            // Locale.ENGLISH keeps lower-casing independent of the device language, so the
            // provider name matches the JSON keys.
            if (cardLengthObj.has(cardProvider.lowercase(Locale.ENGLISH))) {
                defaultvalue = cardLengthObj.getInt(cardProvider.lowercase(Locale.ENGLISH))
            }
        } catch (e: Exception) {
        }
        return defaultvalue
    }

    /**
     * A value that passes the isUrl check is turned into router JSON through buildRouterJson;
     * anything else returns s1, or "" when s1 is null.
     */
    fun resolveJsonOrDefault(url: String?, s1: String?): String {
        return when {
            url.isUrl() -> {
                // URL provided
                buildRouterJson(url).toString()
            }
            else -> {
                s1 ?: ""
            }
        }
    }

    /**
     * Opens a web page in an IxdaRoWebViewFragment titled with the glamm_studio string, after
     * making a relative URL absolute through buildLiteUrl.
     */
    fun openGlammStudioWebView(
        mHost: BaseActivityCustomer,
        url: String,
        liteUrl: String?,
        slug: String?,
        blogCategoryName: String?
    ) {
        val toolbarTitle = mHost.getString(R.string.glamm_studio)
        val webUrl = IxdaRoUtility.buildLiteUrl(url, liteUrl)
        // addFragment is used here, while openWebViewFragment uses showFragment with the same
        // fragment arguments.
        mHost.addFragment(
            IxdaRoWebViewFragment.newInstance(
                toolbarTitle,
                webUrl.orEmpty(),
                slug,
                blogCategoryName
            )
        )
    }
    /**
     * Like openGlammStudioWebView, but uses the blog factory so that the fragment also receives
     * the share URL.
     */
    fun openBlogWebView(
        mHost: BaseActivityCustomer,
        url: String,
        liteUrl: String?,
        slug: String?,
        shareUrl: String?,
        blogCategoryName: String
    ) {
        val toolbarTitle = mHost.getString(R.string.glamm_studio)
        val webUrl = IxdaRoUtility.buildLiteUrl(url, liteUrl)
        mHost.addFragment(
            IxdaRoWebViewFragment.newBlogInstance(
                toolbarTitle,
                webUrl.orEmpty(),
                slug,
                shareUrl,
                blogCategoryName
            )
        )
    }

    /**
     * Starts GlammStudioWebViewActivity; the JavaScript bridge is added unless the caller passes
     * false.
     */
    fun openGlammStudioActivity(
        context: Context,
        webUrl: String,
        title: String,
        slug: String,
        blogCategoryName: String,
        shareUrl: String,
        shouldAddJavascriptBridge: Boolean = true
    ) {
        GlammStudioWebViewActivity.start(context,webUrl, title, slug, blogCategoryName, shareUrl, shouldAddJavascriptBridge)
    }

    /**
     * Same arguments as openGlammStudioWebView, but shows the fragment through showFragment rather
     * than addFragment.
     */
    fun openWebViewFragment(
        mHost: BaseActivityCustomer, url: String, liteUrl: String?,
        slug: String?,
        blogCategoryName: String?,
    ) {
        val toolbarTitle = mHost.getString(R.string.glamm_studio)
        val webUrl = IxdaRoUtility.buildLiteUrl(url, liteUrl)
        mHost.showFragment(IxdaRoWebViewFragment.newInstance(toolbarTitle, webUrl.orEmpty(), slug, blogCategoryName))
    }

    /**
     * Absolute URLs come back unchanged. A relative one is put under the lite host, the fixed lite
     * site when liteUrl is null or empty, with "?request_source=mobile_app" appended; "/blog/x"
     * and "blog/x" both become <lite>/blog/x?request_source=mobile_app.
     */
    fun buildLiteUrl(url: String, liteUrl: String?): String? {
        var liteUrl = liteUrl
        if (liteUrl.isNullOrEmpty()) {
            liteUrl = "https://lite.shop.example"
        }
        var url = url
        if (!URLUtil.isValidUrl(url)) {
            url = if (url.startsWith("/")) {
                liteUrl + url + "?request_source=mobile_app"
            } else {
                "$liteUrl/$url?request_source=mobile_app"
            }
        }
        return url
    }

    /**
     * Opens the "know more" page in a web fragment, using the same URL rules as buildLiteUrl; a
     * null result becomes "".
     */
    fun openKnowMore(
        mHost: BaseActivityCustomer, url: String, liteUrl: String?
    ) {
        val toolbarTitle = mHost.getString(R.string.know_more)
        val webUrl = buildLiteUrl(url, liteUrl)
        mHost.addFragment(
            IxdaRoWebViewFragment.newInstance(
                toolbarTitle,
                webUrl.orEmpty()
            )
        )
    }

    /**
     * Uses the standard image URL of the video when there is one, else its video thumbnail URL;
     * null when there is no video or neither image exists.
     */
    fun getVideoThumbnailUrl(mediaUrl: MediaItemVideo?): String? {
        return if (mediaUrl == null) null else {
            if (mediaUrl.image?.standard?.url != null) {
                mediaUrl.image?.standard?.url
            } else {
                if (mediaUrl.image?.videoThumbnail?.url != null) mediaUrl.image?.videoThumbnail?.url else null
            }
        }
    }

    fun getVideoMp4Url(mediaUrl: MediaItemVideo?): String? = mediaUrl?.mediaUrl

    fun getVideoHlsUrl(mediaUrl: MediaItemVideo?): String? = mediaUrl?.mediaUrl

    var selectedIndex: Int = -1
        private set

    fun decrementIndex(index: Int): Int {
        return index - 1
    }

    /**
     * The large mobile rendition; null when the item, its media URL or its mobile block is
     * missing.
     */
    fun getMediaMobileUrl(mediaItem: MediaItem?): String? {
        return if (mediaItem?.mediaUrl?.mobile != null) mediaItem?.mediaUrl?.mobile?.large else null
    }

    /**
     * The medium mobile rendition, under the same null rules as getMediaMobileUrl.
     */
    fun getMediaUrl(mediaItem: MediaItem?): String? {
        return if (mediaItem?.mediaUrl?.mobile != null) mediaItem?.mediaUrl?.mobile?.medium else null
    }

    /**
     * Uses only the first item of the list, and returns its large mobile URL.
     */
    fun getFirstMediaUrl(mediaItems: List<MediaItem>?): String? {
        return if (!mediaItems.isNullOrEmpty()) getMediaMobileUrl(mediaItems[0]) else null
    }

    /**
     * Adds a pathSegment query parameter, found from the vendor code and the country language,
     * when that key exists and the URL does not already carry one; otherwise the URL is returned
     * as given.
     */
    fun appendPathSegment(mPrefs: SharedPreferencesManager, shareUrl: String): String {
        var shareUrl = shareUrl
        val pathSegment = mPrefs.findImageKeyByVendor(mPrefs.vendorCode, mPrefs.countryLang)
        if (!pathSegment.isNullOrBlank()) {
            if (!Uri.parse(shareUrl).queryParameterNames.contains("pathSegment")) {
                val builder = Uri.parse(shareUrl).buildUpon()
                builder.appendQueryParameter("pathSegment", pathSegment)
                shareUrl = builder.build().toString()
            }
        }
        return shareUrl
    }

    /**
     * Reads the query of a deep link: UTM values go into a new UTMParameters, and configured
     * referral parameters set App's referral code. The UTM object is always stored, even when
     * empty.
     */
    fun saveUtmParameters(mPrefs: SharedPreferencesManager, uriData: Uri) {
        val utmParams = UTMParameters()

        for (queryName in uriData.queryParameterNames) {
            // The branch conditions are checked in order, so a name is tested against the five UTM
            // names before the three parameter names read from preferences; the first match wins.
            when(queryName) {
                "utm_source" -> {
                    // continue skips to the next query name when the parameter has no value, so no
                    // UTM field is set to null.
                    utmParams.setSource(uriData.getQueryParameter(queryName) ?: continue)
                }
                "utm_medium" -> {
                    utmParams.setMedium(uriData.getQueryParameter(queryName) ?: continue)
                }
                "utm_campaign" -> {
                    utmParams.setCampaign(uriData.getQueryParameter(queryName) ?: continue)
                }
                "utm_content" -> {
                    utmParams.setContent(uriData.getQueryParameter(queryName) ?: continue)
                }
                "utm_term" -> {
                    utmParams.setTerm(uriData.getQueryParameter(queryName) ?: continue)
                }
                mPrefs.getStringOrDefault("deepLinkReferQuery", "") -> {
                    App.setReferralCode(uriData.getQueryParameter(mPrefs.getStringOrDefault("deepLinkReferQuery", "")))
                }
                // An affiliate parameter, named "aff_rc" unless configured otherwise, also marks
                // the referral as an affiliate one.
                mPrefs.getStringOrDefault("affiliateReferCode", "aff_rc") -> {
                    App.setReferralCode(uriData.getQueryParameter(mPrefs.getStringOrDefault("affiliateReferCode", "aff_rc")))
                    App.setAffiliateReferral(true)
                }
                mPrefs.getStringOrDefault("referralCodeParam", "") -> {
                    App.setReferralCode(uriData.getQueryParameter(mPrefs.getStringOrDefault("referralCodeParam", "")))
                }
            }
        }
        // Unlike saveUtmFromUri, this replaces App's UTM values even when none were found and
        // leaves the tracked flag as it was.
        App.setUtmParameters(utmParams)
    }

    private fun Uri.getUtmSource(): String? = getQueryParameter("utm_source")

    private fun Uri.getUtmMedium(): String? = getQueryParameter("utm_medium")

    private fun Uri.getUtmCampaign(): String? = getQueryParameter("utm_campaign")

    private fun Uri.getUtmContent(): String? = getQueryParameter("utm_content")

    private fun Uri.getUtmTerm(): String? = getQueryParameter("utm_term")

    /**
     * Stores the non-empty UTM values of a URI and marks them as not yet tracked; a null URI, or
     * one without any UTM value, changes nothing.
     */
    fun saveUtmFromUri(uriData: Uri?) {
        uriData?.let { uri ->
            val p = UTMParameters()
            val utmSource = uri.getUtmSource()
            if (!utmSource.isNullOrEmpty()) {
                p.setSource(utmSource)
            }
            val utmMedium = uri.getUtmMedium()
            if (!utmMedium.isNullOrEmpty()) {
                p.setMedium(utmMedium)
            }
            val utmCampaign = uri.getUtmCampaign()
            if (!utmCampaign.isNullOrEmpty()) {
                p.setCampaign(utmCampaign)
            }
            val utmContent = uri.getUtmContent()
            if (!utmContent.isNullOrEmpty()) {
                p.setContent(utmContent)
            }
            val utmTerm = uri.getUtmTerm()
            if (!utmTerm.isNullOrEmpty()) {
                p.setTerm(utmTerm)
            }
            // The existing UTM values are kept unless this URI brings at least one new one.
            if (p.hasAnyValue()) {
                App.setUtmParameters(p)
                App.setUtmTracked(false)
            }
        }
    }

    /**
     * Same rule as saveUtmFromUri for a Bundle: a key counts only if its value is a non-blank
     * String, so numbers or other types under a UTM key are ignored.
     */
    fun saveUtmFromBundle(bundle: Bundle?) {
        bundle?.let {
            val p = UTMParameters()
            if (bundle.containsKey("utm_source") && bundle.get("utm_source") is String && !bundle.getString("utm_source").isNullOrBlank()) {
                p.setSource(bundle.getString("utm_source"))
            }
            if (bundle.containsKey("utm_medium") && bundle.get("utm_medium") is String && !bundle.getString("utm_medium").isNullOrBlank()) {
                p.setMedium(bundle.getString("utm_medium"))
            }
            if (bundle.containsKey("utm_campaign") && bundle.get("utm_campaign") is String && !bundle.getString("utm_campaign").isNullOrBlank()) {
                p.setCampaign(bundle.getString("utm_campaign"))
            }
            if (bundle.containsKey("utm_content") && bundle.get("utm_content") is String && !bundle.getString("utm_content").isNullOrBlank()) {
                p.setContent(bundle.getString("utm_content"))
            }
            if (bundle.containsKey("utm_term") && bundle.get("utm_term") is String && !bundle.getString("utm_term").isNullOrBlank()) {
                p.setTerm(bundle.getString("utm_term"))
            }
            if (p.hasAnyValue()) {
                App.setUtmParameters(p)
                App.setUtmTracked(false)
            }
        }
    }

    private fun JSONObject.getJsonUtmSource(): String = optString("utm_source")

    private fun JSONObject.getJsonUtmMedium(): String = optString("utm_medium")

    private fun JSONObject.getJsonUtmCampaign(): String = optString("utm_campaign")

    private fun JSONObject.getJsonUtmContent(): String = optString("utm_content")

    private fun JSONObject.getJsonUtmTerm(): String = optString("utm_term")

    /**
     * Same rule for a JSON payload; optString gives "" for a missing key, so absent fields are
     * skipped by the isNotEmpty checks.
     */
    fun saveUtmFromJson(payloadJson: JSONObject?) {
        payloadJson?.let {
            val p = UTMParameters()
            val utmSource = payloadJson.getJsonUtmSource()
            if (utmSource.isNotEmpty()) {
                p.setSource(utmSource)
            }
            val utmMedium = payloadJson.getJsonUtmMedium()
            if (utmMedium.isNotEmpty()) {
                p.setMedium(utmMedium)
            }
            val utmCampaign = payloadJson.getJsonUtmCampaign()
            if (utmCampaign.isNotEmpty()) {
                p.setCampaign(utmCampaign)
            }
            val utmContent = payloadJson.getJsonUtmContent()
            if (utmContent.isNotEmpty()) {
                p.setContent(utmContent)
            }
            val utmTerm = payloadJson.getJsonUtmTerm()
            if (utmTerm.isNotEmpty()) {
                p.setTerm(utmTerm)
            }
            if (p.hasAnyValue()) {
                App.setUtmParameters(p)
                App.setUtmTracked(false)
            }
        }
    }

    /**
     * toDays truncates, so 47 hours gives 1 day and a negative span gives 0 or less.
     */
    private fun daysBetween(startDate: Long, endDate: Long): Long {
        return TimeUnit.MILLISECONDS.toDays(endDate - startDate)
    }

    /**
     * Takes the last path segment of the link as a country slug, "en-in" when there is none, and
     * compares that country's vendor code with the current one.
     */
    fun isCountryMatch(uriData: Uri, mPrefs: SharedPreferencesManager): Boolean {
        val countrySlug = uriData.pathSegments.lastOrNull()
        var countryDetails = mPrefs.getCountryDetails(countrySlug ?: "en-in")
        // A slug that does not match any country falls back to the "en-in" details rather than
        // failing.
        if (countryDetails == null) {
            countryDetails = mPrefs.getCountryDetails("en-in")
        }
        return countryDetails?.vendorCode == mPrefs.vendorCode
    }

    fun getPackageInstalled(packageManager: PackageManager, pkgName: String?): Boolean {
        var ret = true
        if (pkgName != null) {
            try {
                packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            } catch (ex: PackageManager.NameNotFoundException) {
                ret = false
            } catch (e: RuntimeException) {
                ExceptionLogger.logException(e)
                ret = false
            }
        }
        return ret
    }


    /**
     * Due when the prompt was never shown (stored -1) or when more whole days than the interval
     * have passed; with an interval of 7, 7 days after showing is not due and 8 days is.
     */
    fun isInAppUpdateDue(context: Context, mPrefs: SharedPreferencesManager): Boolean {
        val updateShownAt = mPrefs.inAppUpdateShownAt
        if (updateShownAt!= -1L) {
            // The interval is a stored string; if it cannot be parsed as a number, the value
            // bundled in the string resource is used instead.
            val interval = try {
                mPrefs.getStringResolved(
                    "inAppUpdateInterval",
                    R.string.in_app_update_interval
                ).toInt()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                context.getString(R.string.in_app_update_interval).toInt()
            }
            val elapsedDays = daysBetween(updateShownAt, System.currentTimeMillis())
            if(elapsedDays <= interval)
                return false
        }
        return true
    }

    /**
     * Queues the file for the public Downloads folder under fileName, with a notification shown on
     * completion, and registers a receiver that reports the result to callback.
     */
    fun downloadInvoice(context: Context, url: String?, fileName: String?, callback: Callback) {
        // A failure while parsing the URL goes to callback.onError and nothing is queued.
        val uri: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            callback.onError(e)
            return
        }
        val downloadManager = DownloadManager.Request(uri)
        downloadManager.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadManager.allowScanningByMediaScanner()
        downloadManager.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The download ID is passed to the receiver so that it can ignore completion broadcasts
        // for other downloads.
        val downloadId = manager.enqueue(downloadManager)
        context.registerReceiver(
            DownloadInvoiceReceiver(
                downloadId,
                manager,
                fileName,
                callback
            ), IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * Fades the view from full to no opacity over 600 ms; the listener then hides it, since the
     * alpha animation alone does not keep the faded state.
     */
    fun fadeOut(v: View) {
        val animation = AlphaAnimation(1F, 0F)
        animation.duration = 600
        animation.setAnimationListener(FadeOutAnimationListener(v))
        v.startAnimation(animation)
    }

    /**
     * Returns a new Function on each call, with the same behaviour as the addressMapper field.
     */
    fun getAddressMapper(): Function<ResponseAddress, AddressResponse>? {
        return Function(IxdaRoUtility::pickDefaultAddress)
    }

    /**
     * False when there is no app context, because the check result is then null.
     */
    fun isPermissionGranted(permission: String): Boolean {
        var context = App.appContext;
        val permissionCheckResult = context?.let { ContextCompat.checkSelfPermission(it, permission) };
        return permissionCheckResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Saves each survey value only when its parameter is present; a parameter with no value is
     * saved as "".
     */
    fun saveSurveyParams(uriData: Uri, mPrefs: SharedPreferencesManager) {
        if (uriData.queryParameterNames.contains("responseSurveyId")) {
            val surveyId = uriData.getQueryParameter("responseSurveyId")
            mPrefs.setSurveyId(surveyId ?: "")
        }
        if (uriData.queryParameterNames.contains("surveyName")) {
            val surveyName = uriData.getQueryParameter("surveyName")
            mPrefs.setSurveyName(surveyName ?: "")
        }
        if (uriData.queryParameterNames.contains("surveyMemberTag")) {
            val surveyMembersTag = uriData.getQueryParameter("surveyMemberTag")
            mPrefs.setSurveyMemberTag(surveyMembersTag ?: "")
        }
    }

    /**
     * Whole numbers print without decimals, others with two: 12.0 gives "12", 12.5 gives "12.50",
     * 12.345 gives "12.35".
     */
    fun formatDecimal(price: Double) : String{
        val isWholeNumber = price == price.toLong().toDouble()
        return if(isWholeNumber){
            String.format(Locale.ENGLISH, "%d", price.toLong());
        }
        else{
            String.format(Locale.ENGLISH, "%.2f", price)
        }
    }

    /**
     * %.0f rounds half up: 12.5 gives "13", 12.4 gives "12"; there is no grouping separator.
     */
    fun formatWholeNumber(price: Double): String {
        return String.format(Locale.ENGLISH, "%.0f", price);
    }

    /**
     * Shows the upper-cased "free" text as the final price, and the final price as a
     * struck-through number in the slashed view.
     */
    fun showFreePrice(
        tvSlashedPrice: TextView,
        tvFinalPrice: TextView,
        finalPrice: Double
    ) {
        tvSlashedPrice.visibility = View.VISIBLE
        tvFinalPrice.visibility = View.VISIBLE
        tvFinalPrice.text = App.sharedPreferencesManager?.getStringResolved("free", R.string.free).orEmpty().uppercase(Locale.getDefault())
        tvSlashedPrice.text = finalPrice.toString()
        tvSlashedPrice.paintFlags = tvSlashedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvSlashedPrice.setTextColor(tvSlashedPrice.currentTextColor)
    }

    /**
     * Both prices, each with the currency symbol, when the final price is non-zero and differs
     * from the slashed one; e.g. 500 and 400 show both, while a final price of 0 shows only 500 in
     * the final view.
     */
    fun showSlashedAndFinalPrice(
        tvSlashedPrice: TextView,
        tvFinalPrice: TextView,
        slashedPrice: Double,
        finalPrice: Double,
        shouldStrikeSlashedPrice: Boolean = true
    ) {
        if (finalPrice != 0.0 && slashedPrice != finalPrice) {
            tvSlashedPrice.visibility = View.VISIBLE
            // The diagonal strike background is set only in this branch, while the strike-through
            // flag below is applied in both branches.
            tvSlashedPrice.background =
                ResourcesCompat.getDrawable(tvSlashedPrice.resources,R.drawable.bg_strike_through_diagonal,null)
            tvFinalPrice.visibility = View.VISIBLE
            tvSlashedPrice.text = IxdaRoUtility.formatPrice(slashedPrice)
            tvFinalPrice.text = IxdaRoUtility.formatPrice(finalPrice)

        } else {
            tvSlashedPrice.visibility = View.GONE
            tvFinalPrice.visibility = View.VISIBLE
            tvSlashedPrice.text = IxdaRoUtility.formatPrice(slashedPrice)
            tvFinalPrice.text = IxdaRoUtility.formatPrice(slashedPrice)
        }
        // The flag is only ever added here, never removed, so a recycled view that was struck once
        // keeps the strike-through even when false is passed.
        if (shouldStrikeSlashedPrice) {
            tvSlashedPrice.paintFlags = tvSlashedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvSlashedPrice.setTextColor(tvSlashedPrice.currentTextColor)
    }

    /**
     * Like showSlashedAndFinalPrice, but always sets the strike-through flag and uses no strike
     * background.
     */
    fun showSlashedAndFinalPriceRaw (
        tvSlashedPrice: TextView,
        slashedPrice: Double,
        tvFinalPrice: TextView,
        finalPrice: Double
    ) {
        tvSlashedPrice.text = IxdaRoUtility.formatPriceRaw(slashedPrice)
        tvFinalPrice.text = IxdaRoUtility.formatPriceRaw(finalPrice)

        tvSlashedPrice.paintFlags = tvSlashedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvSlashedPrice.setTextColor(tvSlashedPrice.currentTextColor)
        if (finalPrice != 0.0 && slashedPrice != finalPrice) {
            tvSlashedPrice.visibility = View.VISIBLE
            tvFinalPrice.visibility = View.VISIBLE
        } else {
            tvSlashedPrice.visibility = View.GONE
            tvFinalPrice.visibility = View.VISIBLE
        }
    }

    /**
     * The same steps and result as formatPrice.
     */
    fun formatPriceRaw(price: Double): String {
        val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        val vendorCode = App.sharedPreferencesManager?.vendorCode ?: "stb";

        val factionalDigits = App.instance?.firebaseRemoteConfig?.getFractionDigits(vendorCode) ?: 0

        numberFormat.maximumFractionDigits = factionalDigits
        if ((price % 1) > 0 && factionalDigits > 0) {
            numberFormat.minimumFractionDigits = factionalDigits
        }
        return "${getCurrencySymbol()} ${numberFormat.format(price)}"
    }

    /**
     * Grouped with commas in English style, e.g. 12999 gives "12,999", with no currency symbol.
     */
    fun formatIntegerPrice(price: Int): String {
        val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)

        // The environment name is fixed to "prod" at build time
        if ("prod".equals("prod", true)
        || "prod".equals("alpha", true)) {
        // Setting the fractions to 0
            numberFormat.maximumFractionDigits = 0
        } else if ("prod".equals("brazil", true)) {
        // Setting fraction to 2
            numberFormat.maximumFractionDigits = 2
        }

        return numberFormat.format(price.toLong())
    }

    /**
     * At most one decimal place, e.g. 4.26 gives "4.3" and 4.0 gives "4", with commas for
     * grouping.
     */
    fun formatOneDecimal(price: Double): String {
        val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        numberFormat.maximumFractionDigits = 1
        return numberFormat.format(price)
    }

    /**
     * Any text shorter than nine characters makes substring throw, and the catch then returns "".
     */
    fun takeFirstNineChars(input: String?): String {
        return try{
            input?.substring(0, 9).toString()
        } catch(e: Exception){
            ""
        }
    }

    /**
     * Fills {socialGlammPoints} and {firstOrderAmountGP}; a null value becomes "". The result is
     * null only if the first replacement threw.
     */
    fun replacePointsPlaceholders(msg: String, socialPoints: String?, firstOrderAmount: String?): String? {
        var itemMsg: String? = null
        try {
            itemMsg = msg.replace("{socialGlammPoints}", socialPoints.orEmpty(), false)
            itemMsg = itemMsg.replace("{firstOrderAmountGP}", firstOrderAmount.orEmpty(), false)
        } catch (e: IllegalFormatConversionException) {
            ExceptionLogger.logException(e)
        } catch (e: NullPointerException) {
            ExceptionLogger.logException(e)
        }
        return itemMsg
    }

    /**
     * Cached on the first call, so later changes to the stored currency language or country do not
     * change the symbol.
     */
    private var currencySymbol: String = ""
    fun getCurrencySymbol(): String {
        if(currencySymbol.isEmpty())
        {
            // The symbol is localized for getLocale(), so for EN/IN it is the rupee sign that Java
            // gives for that locale.
            currencySymbol = getCurrencyInstance().getSymbol(getLocale())
        }

        return currencySymbol;
    }
    fun getCurrencyInstance() : Currency{
        return Currency.getInstance(getLocale())
    }

 /**
  * Copies the global, device and version config into one new Config and saves it. Collection and
  * settings fields are copied only when not null, so the Config defaults stay in place for
  * anything the server omits.
  */
 fun copyConfig(globalConfig: GlobalConfig, deviceConfig: DeviceConfig, versionConfig: VersionConfig?, mPrefs: SharedPreferencesManager) {
        val config = Config()
            config.setAppVersion(deviceConfig.getAppVersion())
            config.setAboutUsUrl(globalConfig.getAboutUsUrl())
            config.setAddressFormat(globalConfig.getAddressFormat())
            config.setWalletEnabled(globalConfig.getWalletEnabled())
            config.setBannerInterval(globalConfig.getBannerInterval())
            config.setAppRatingEnabled(deviceConfig.getAppRatingEnabled())
            config.setAppShareMessage(deviceConfig.getAppShareMessage())
            config.setAppRatingInterval(deviceConfig.getAppRatingInterval())
            config.setAppUpdateMessage(deviceConfig.getAppUpdateMessage())
            config.setAppUpdateTitle(deviceConfig.getAppUpdateTitle())
            config.setCartMessage(deviceConfig.getCartMessage())
            config.setCodEnabled(deviceConfig.getCodEnabled())
            config.setContactNumber(globalConfig.getContactNumber())
            config.setSupportEmail(globalConfig.getSupportEmail())
            config.setSocialLinks(globalConfig.getSocialLinks())
            config.setSupportChatUrl(globalConfig.getSupportChatUrl())
            config.setCouponMessage(deviceConfig.getCouponMessage())
            config.setCouponTitle(deviceConfig.getCouponTitle())
            config.setDeliveryMessage(deviceConfig.getDeliveryMessage())
            config.setDeliveryTitle(deviceConfig.getDeliveryTitle())
            config.setDiscountMessage(deviceConfig.getDiscountMessage())
            config.setFaqUrl(globalConfig.getFaqUrl())
            config.setDiscountTitle(deviceConfig.getDiscountTitle())
            config.setFreeShippingThreshold(globalConfig.getFreeShippingThreshold())
            config.setGiftCardMessage(deviceConfig.getGiftCardMessage())
            config.setGiftCardTitle(deviceConfig.getGiftCardTitle())
            config.setRewardPointsMessage(deviceConfig.getRewardPointsMessage())
            config.setRewardPointsTitle(deviceConfig.getRewardPointsTitle())
            config.setHelpUrl(globalConfig.getHelpUrl())
            config.setLoginMessage(deviceConfig.getLoginMessage())
            config.setLoginTitle(deviceConfig.getLoginTitle())
            config.setMaxCartQuantity(globalConfig.getMaxCartQuantity())
            config.setOfferMessage(deviceConfig.getOfferMessage())
            config.setOfferTitle(deviceConfig.getOfferTitle())
            config.setOrderMessage(deviceConfig.getOrderMessage())
            config.setOrderTitle(deviceConfig.getOrderTitle())
            config.setPaymentMessage(deviceConfig.getPaymentMessage())
            config.setPaymentTitle(deviceConfig.getPaymentTitle())
            config.setProductMessage(deviceConfig.getProductMessage())
            config.setProductTitle(deviceConfig.getProductTitle())
            config.setReferralMessage(deviceConfig.getReferralMessage())
            config.setReferralTitle(deviceConfig.getReferralTitle())
            config.setReturnPolicyMessage(deviceConfig.getReturnPolicyMessage())
            config.setPrivacyPolicyUrl(globalConfig.getPrivacyPolicyUrl())
            config.setSignupMessage(deviceConfig.getSignupMessage())
            config.setSignupTitle(deviceConfig.getSignupTitle())
            config.setSubscriptionMessage(deviceConfig.getSubscriptionMessage())
            config.setTermsUrl(globalConfig.getTermsUrl())
            config.setUpdateButtonText(deviceConfig.getUpdateButtonText())
            config.setUpdateDialogButtonText(deviceConfig.getUpdateButtonText())
            config.setWalletMessage(deviceConfig.getWalletMessage())
            config.setWalletTitle(deviceConfig.getWalletTitle())
            config.setWishlistMessage(deviceConfig.getWishlistMessage())
            config.setWishlistTitle(deviceConfig.getWishlistTitle())
            config.setWhatsappNumber(globalConfig.getWhatsappNumber())
            config.setWhatsappShareText(globalConfig.getWhatsappShareText())
            config.setVideoAutoplay(globalConfig.getVideoAutoplay())
            config.setTrendingEnabled(globalConfig.getTrendingEnabled())
            config.setTrackingEnabled(globalConfig.getTrackingEnabled())
            config.setAnalyticsEnabled(globalConfig.getAnalyticsEnabled())
            config.setUpiEnabled(globalConfig.getUpiEnabled())

        if (globalConfig.getProductTags() != null) config.setProductTags(globalConfig.getProductTags())
        if (globalConfig.getCategories() != null) config.setCategories(globalConfig.getCategories())
        if (deviceConfig.getPaymentModes() != null) config.setPaymentModes(deviceConfig.getPaymentModes())
        if (globalConfig.getWidgetSettings() != null) config.setWidgetSettings(globalConfig.getWidgetSettings())
        if (globalConfig.getSurveySettings() != null) config.setSurveySettings(globalConfig.getSurveySettings())
        if (globalConfig.getSearchSettings() != null) config.setSearchSettings(globalConfig.getSearchSettings())
        if (globalConfig.getPromotions() != null) config.setPromotions(globalConfig.getPromotions())
        if (globalConfig.getStoreSettings() != null) config.setStoreSettings(globalConfig.getStoreSettings())
        if (globalConfig.getShareSettings() != null) config.setShareSettings(globalConfig.getShareSettings())
        if (globalConfig.getSeoSettings() != null) config.setSeoSettings(globalConfig.getSeoSettings())
        if (globalConfig.getRecommendations() != null) config.setRecommendations(globalConfig.getRecommendations())
        if (globalConfig.getHomeSettings() != null) config.setHomeSettings(globalConfig.getHomeSettings())
        if (globalConfig.getLanguageSettings() != null) config.setLanguageSettings(globalConfig.getLanguageSettings())
        if (globalConfig.getInviteSettings() != null) config.setInviteSettings(globalConfig.getInviteSettings())
        if (globalConfig.getNotificationSettings() != null) config.setNotificationSettings(globalConfig.getNotificationSettings())
        if (globalConfig.getMembershipSettings() != null) config.setMembershipSettings(globalConfig.getMembershipSettings())
        if (globalConfig.getImageSettings() != null) config.setImageSettings(globalConfig.getImageSettings())
        config.setVoucherEnabled(globalConfig.getVoucherEnabled())
        // A limit of 0 counts as not set, so the Config default is kept.
        if (globalConfig.getRecentlyViewedLimit() != 0) config.setRecentlyViewedLimit(globalConfig.getRecentlyViewedLimit())
        if (deviceConfig.getFeaturedBrands() != null) config.setFeaturedBrands(deviceConfig.getFeaturedBrands())
        if (deviceConfig.getShippingCharges() != null) config.setShippingCharges(deviceConfig.getShippingCharges())
        if (deviceConfig.getDeliveryOptions() != null) config.setDeliveryOptions(deviceConfig.getDeliveryOptions())
        config.setCheckoutMessage(deviceConfig.getCheckoutMessage())
        config.setCheckoutTitle(deviceConfig.getCheckoutTitle())
        config.setCodMessage(deviceConfig.getCodMessage())
        if (deviceConfig.getGiftCardOptions() != null) config.setGiftCardOptions(deviceConfig.getGiftCardOptions())
        if (deviceConfig.getFilters() != null) config.setFilters(deviceConfig.getFilters())
        if (deviceConfig.getEmptyCartSettings() != null) config.setEmptyCartSettings(deviceConfig.getEmptyCartSettings())
        if (globalConfig.getUserRoles() != null) config.setUserRoles(globalConfig.getUserRoles())

        // Supported versions are copied only when the list is non-null and non-empty.
        if(versionConfig?.getVersions() != null && versionConfig.getVersions()?.isNotEmpty() == true){
            config.setSupportedVersions(versionConfig.getVersions())
        }

        config.setAppTheme(globalConfig.getAppTheme())

        config.setCartTitle(deviceConfig.getCartTitle())
        config.setCartEnabled(deviceConfig.getCartEnabled())
        config.setMaintenanceMode(globalConfig.getMaintenanceMode())
        // Stored only after every field is filled, so readers never see a Config with only part of
        // the fields set.
        mPrefs.saveConfig(config)
    }

    /**
     * Converts paise to rupees before formatting; a null price or offer price counts as 0, and
     * only the MRP is multiplied by the quantity.
     */
    fun formatWidgetPrice(productAttributeSet: Product, tvProductMRP: TextView, tvProductOfferedPrice: TextView, color: Int) {
        val quantity = productAttributeSet.quantity
        val productMRP = paiseToRupees(productAttributeSet.price ?: 0) * quantity
        val finalPrice = paiseToRupees(productAttributeSet.offerPrice ?: 0)

        if (productMRP != 0.0 && productMRP != finalPrice) {
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.setTextColor(color)
            tvProductOfferedPrice.text = formatPrice(productMRP)

            tvProductMRP.visibility = View.VISIBLE
            tvProductMRP.text = formatPrice(finalPrice)
        } else {
            tvProductMRP.visibility = View.GONE
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.text = formatPrice(finalPrice)
        }
    }

    /**
     * Only "text" widgets: the "value" array of the first element of descriptionData is parsed
     * into a list of JsonObject. Any other type, a missing element or a missing "value" gives
     * null.
     */
    fun getJsonPlaceHoldersFromWidgetV2(item: WidgetV2): MutableList<JsonObject>? {
        if (item.type.equals("text", ignoreCase = true)) {
            if (item.commonDetails == null) {
                return null
            }
            if (item.commonDetails?.descriptionData != null && (item.commonDetails?.descriptionData?.size() ?: 0) > 0) {
                // Only the first element is read, and asJsonObject throws if that element is not a
                // JSON object.
                val jsonObject = item.commonDetails?.descriptionData?.iterator()?.next()?.asJsonObject
                if (jsonObject != null) {
                    if (jsonObject.has("value")) {
                        val listType = object : TypeToken<MutableList<JsonObject>>() {}.type
                        return Gson().fromJson(jsonObject.get("value"), listType)
                    }
                }
            }
        }
        return null
    }

    /**
     * Same lookup as getJsonPlaceHoldersFromWidgetV2, but returns only the first object of the
     * "value" array, or null when the array is empty.
     */
    fun getWidgetJsonObject(item: WidgetV2): JsonObject? {
        if (item.type.equals("text", ignoreCase = true)) {
            if (item.commonDetails == null) {
                return null
            }
            if (item.commonDetails?.descriptionData != null && (item.commonDetails?.descriptionData?.size() ?: 0) > 0) {
                val jsonObject = item.commonDetails?.descriptionData?.iterator()?.next()?.asJsonObject
                jsonObject?.let {
                    if (jsonObject.has("value")) {
                        // asJsonArray throws if "value" is not an array.
                        val valueJsonArray = jsonObject.get("value").asJsonArray
                        if (valueJsonArray.size() > 0) {
                            return valueJsonArray.get(0).asJsonObject
                        }
                    }
                }
            }
        }
        return null
    }

    /** Text written in HTML (as CMS titles and descriptions are) made displayable; null gives "". */
    fun fromHtmlSafe(html: String?): CharSequence =
        HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * The same result as fromHtmlSafe, for a non-null text.
     */
    fun getHtmlText(text: String): CharSequence = fromHtmlSafe(text)

    fun formatText(text: String?): CharSequence = fromHtmlSafe(text)

    fun formatTitle(title: String?): CharSequence = fromHtmlSafe(title)

    fun toSpannedText(text: String): CharSequence = fromHtmlSafe(text)

    /** A text (HTML allowed) as a Spannable, for labels that style parts of it. */
    fun getSpannableText(text: String?): Spannable = SpannableString(fromHtmlSafe(text))

    /** [text] in bold, in the colour [color]. */
    fun getStyledText(text: String, @ColorRes color: Int = R.color.colorPrimaryText): CharSequence =
        SpannableString(text).apply {
            // Both spans cover the whole text, and the colour resource is resolved through the app
            // context.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(App.getContext(), color)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Whether the share sheet asks [memberId] for a name before sharing: only once per member (the
     * first call returns true and records it); false without a member id.
     */
    fun shouldAskForName(memberId: String?, mPrefs: SharedPreferencesManager): Boolean {
        // No member id means no record is kept, so the prompt is not shown.
        if (memberId.isNullOrBlank()) return false
        val key = "nameAsked_$memberId"
        // The flag key includes the member id, so each member on the device is asked once.
        if (mPrefs.getBoolean(key)) return false
        mPrefs.setBoolean(key, true)
        return true
    }

    /** The object itself, for callers written as IxdaRoUtility.instance.x(). */
    val instance: IxdaRoUtility
        get() = this

    /** A blog slug / path as the mobile web page opens it (see [toBlogUrl]). */
    fun getValidMobileUrl(slug: String?): String = toBlogUrl(slug)

    /** A blog search result's page address (see [toBlogUrl]). */
    fun getCompleteUrl(url: String?): String = toBlogUrl(url)

    /** A price in paise as rupees (see [paiseToRupees]). */
    fun convertPrice(paise: Int): Double = paiseToRupees(paise)

    /** The click target of a widget whose meta is a plain URL: the URL itself ("" for none). */
    fun getCtaFromUrl(url: String?, title: String?): String = url.orEmpty()

    /**
     * The same result as fromHtmlSafe.
     */
    fun fromHtml(text: String?): CharSequence = fromHtmlSafe(text)

    /**
     * The same result as fromHtmlSafe.
     */
    fun parseHtmlText(text: String?): CharSequence = fromHtmlSafe(text)

    /** A remote text with its HTML styling (bold, colours) applied. */
    fun applyTextStyle(text: String?): CharSequence = fromHtmlSafe(text)

    /** A video's still image (see [getVideoThumbnailUrl]). */
    fun getVideoImageUrl(mediaUrl: MediaItemVideo?): String? = getVideoThumbnailUrl(mediaUrl)

    /** Whether the member's email is a placeholder one (blank, or starting with the anonymous name). */
    fun isAnonymousEmail(email: String?, mPrefs: SharedPreferencesManager): Boolean =
        email.isNullOrBlank() || isAnonymousUser(email, mPrefs)

    /** Whether the member counts as a real (named, not anonymous) member, e.g. for cash on delivery. */
    fun checkUserEligibility(displayName: String?, mPrefs: SharedPreferencesManager): Boolean =
        !displayName.isNullOrBlank() && !isAnonymousUser(displayName, mPrefs)

    /** Whether the analytics event [eventName] is switched on (kept under "event_<name>", on unless turned off). */
    fun isEventEnabled(eventName: String?, mPrefs: SharedPreferencesManager): Boolean =
        eventName.isNullOrBlank() || mPrefs.getBoolean("event_$eventName", true)

    /** [shareUrl] with the share channel as its utm_medium (see [appendUtmMedium]). */
    fun appendShareSource(channel: String?, shareUrl: String): String = appendUtmMedium(channel, shareUrl)

    /** A share link carrying the member's referral (see [buildDeepLinkWithReferral]). */
    fun buildShareUrl(url: String?, mPrefs: SharedPreferencesManager, deepLinkReferQuery: String): String =
        buildDeepLinkWithReferral(url, mPrefs, deepLinkReferQuery)

    /** [shareMsg] with its {name} / url placeholders filled (see [buildShareMessage]). */
    fun replaceShareMessagePlaceholders(shareMsg: String, name: String?, shareUrl: String?, mPrefs: SharedPreferencesManager): String? =
        buildShareMessage(shareMsg, name, shareUrl, mPrefs)

    /** Builds the WhatsApp share text (see [buildShareMessage]) and keeps it under "whatsappShareMessage" for the share sheet. */
    fun setWhatsappShareMessage(shareMsg: String, name: String?, shareUrl: String?, mPrefs: SharedPreferencesManager): String? =
        buildShareMessage(shareMsg, name, shareUrl, mPrefs).also { mPrefs.setString("whatsappShareMessage", it) }

    /** Opens a blog post in the in-app web page (see [handleBlogClick]); does nothing outside a customer activity. */
    fun openBlogDetail(
        context: Context,
        urlManager: String,
        blogTitle: String,
        slug: String,
        blogCategoryName: String?,
        blogShareUrl: String
    ) {
        // Walks down the wrapper chain until it reaches a BaseActivityCustomer or a context that
        // is not a wrapper, so a themed or other wrapped context still finds its activity.
        var c: Context? = context
        while (c is android.content.ContextWrapper && c !is BaseActivityCustomer) c = c.baseContext
        // If no customer activity is found, the method returns quietly and nothing opens.
        val host = c as? BaseActivityCustomer ?: return
        handleBlogClick(host, toBlogUrl(urlManager), blogTitle, slug, blogCategoryName, blogShareUrl)
    }

    /** A blog card's click: opens the post (the same as [openBlogDetail]). */
    fun openShareSheet(context: Context, urlManager: String, blogTitle: String, slug: String, blogCategoryName: String?, shortUrl: String) =
        openBlogDetail(context, urlManager, blogTitle, slug, blogCategoryName, shortUrl)

    /** The MRP and offer price (rupees) of a listing: see [showSlashedAndFinalPrice]. */
    fun showPriceRange(tvPrice: TextView, tvOfferPrice: TextView, priceMrp: Double, priceOffer: Double) =
        showSlashedAndFinalPrice(tvPrice, tvOfferPrice, priceMrp, priceOffer)

    /**
     * A bag line's prices (paise, times its quantity): the offer price in [tvProductOfferedPrice] and
     * the struck MRP in [tvProductMRP] when the offer is lower, else only the MRP.
     */
    fun showProductPrice(product: Product, tvProductMRP: TextView, tvProductOfferedPrice: TextView, color: Int) {
        // A quantity of 0 or less counts as 1, so a price is still shown. Example: price 50000,
        // offer 40000, quantity 2 gives 100000 struck beside 80000 (paise).
        val quantity = product.quantity.coerceAtLeast(1)
        val mrp = (product.price ?: 0) * quantity
        val offer = (product.offerPrice ?: 0) * quantity
        tvProductMRP.text = formatPricePaise(mrp)
        // The range 1 until mrp means an offer of 0 or one equal to or above the MRP is ignored,
        // and only the MRP is shown.
        if (offer in 1 until mrp) {
            tvProductMRP.paintFlags = tvProductMRP.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvProductOfferedPrice.text = formatPricePaise(offer)
            tvProductOfferedPrice.setTextColor(color)
            tvProductOfferedPrice.visibility = View.VISIBLE
        } else {
            // The strike flag is cleared here so that a recycled row that showed an offer before
            // does not keep its strike.
            tvProductMRP.paintFlags = tvProductMRP.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            tvProductMRP.setTextColor(color)
            tvProductOfferedPrice.visibility = View.GONE
        }
    }

    /** A blog link as the in-app web page opens it: a path is put under the web host the config gives ("webUrl"). */
    fun toBlogUrl(url: String?): String {
        val link = url.orEmpty()
        // A blank link, or one that already has a scheme, is returned unchanged.
        if (link.isBlank() || Uri.parse(link).scheme != null) return link
        // Only a relative path is joined to the "webUrl" host, with exactly one "/" between them:
        // "host/" and "/blog/x" give "host/blog/x". With no host stored, the path is returned as
        // it is.
        val host = App.sharedPreferencesManager?.getString("webUrl").orEmpty()
        return if (host.isBlank()) link else host.trimEnd('/') + "/" + link.trimStart('/')
    }

    /** Every element of the widget's "value" array (see [getWidgetJsonObject]); null when there is none. */
    fun getWidgetJsonList(item: WidgetV2): List<JsonObject>? =
        item.commonDetails?.descriptionData?.firstOrNull()?.asJsonObject
            ?.takeIf { it.has("value") }
            ?.getAsJsonArray("value")
            ?.map { it.asJsonObject }

    /**
     * Looks for a message under key in the "crossBorderMsgs" JSON; a missing key, malformed JSON
     * or an empty stored value falls back to the string resource default.
     */
    fun getCrossBorderMessage(mPrefs: SharedPreferencesManager,
                              key: String,
                              @StringRes default: Int
    ): String {
        var itemMsg = ""
        try {
            if (mPrefs.getStringOrDefault("crossBorderMsgs", "").isNotEmpty()) {
                var itemMsgObj: JSONObject = JSONObject(mPrefs.getStringOrDefault(
                    "crossBorderMsgs", "{}"))
                if (itemMsgObj.has(key)) {
                    itemMsg = itemMsgObj.getString(key)
                }
            }
        } catch (e: Exception) {
        }
        if (itemMsg.isEmpty()) {
            itemMsg = mPrefs.getStringResolved("", default)
        }
        return itemMsg
    }

    /**
     * Prices are in paise and divided by the currency multiplier. The steps run in order, and
     * later steps overwrite the text set by earlier ones.
     */
    fun showPriceWithFreeLabel(
        offerPrice: Double,
        price: Double,
        tvProductMRP: TextView,
        tvProductOfferedPrice: TextView,
        color: Int,
        isShowFreeLabel: Boolean = false,
        freeLabel: String? = null
    ) {
        // An offer of 0, or one equal to the price, shows only the price in the offer view.
        if (offerPrice != 0.0 && offerPrice != price) {
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.setTextColor(color)
            tvProductOfferedPrice.text = formatPrice(offerPrice / App.getCurrencyMultiplier())

            tvProductMRP.visibility = View.VISIBLE
            tvProductMRP.text = formatPrice(price / App.getCurrencyMultiplier())

        } else {
            tvProductMRP.visibility = View.GONE
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.text = formatPrice(price / App.getCurrencyMultiplier())
        }

        // A zero offer then replaces the offer text with the resolved "free" string and makes the
        // MRP view visible again.
        if (offerPrice == 0.0) {
            tvProductOfferedPrice.text = App.sharedPreferencesManager?.getStringResolved("free", R.string.free)
            tvProductMRP.visibility = View.VISIBLE
        }

        // A caller-supplied free label has the last word: it replaces the offer text and puts the
        // formatted price in the MRP view.
        if (isShowFreeLabel && !freeLabel.isNullOrBlank()) {
            tvProductOfferedPrice.text = freeLabel
            tvProductMRP.text = formatPrice(price / App.getCurrencyMultiplier())
            tvProductMRP.visibility = View.VISIBLE
        }
    }

    /**
     * Null gives an empty Spanned. From Android N the legacy mode flag is passed, and older
     * versions use the one-argument fromHtml.
     */
    fun toHtml(html: String?): Spanned {
        return if(html == null){
            SpannedString.valueOf("")
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html) ?: SpannedString.valueOf("")
            }
        }
    }

    /**
     * Focus is requested first so that the input method attaches to this field before it is asked
     * to show.
     */
    fun showSoftInput(activity: FragmentActivity, etxt: EditText){
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etxt.requestFocus();
        imm.showSoftInput(etxt, 0)
    }

    /**
     * Any non-null, non-zero offer shows both prices, even when it equals the MRP; prices are
     * formatted as rupees, with no conversion from paise.
     */
    fun showProductAttributePrice(productAttributeSet: ProductAttributeSet, tvProductMRP: TextView, tvProductOfferedPrice: TextView, color: Int){
        val productMRP = productAttributeSet.price
        val productOfferedPrice = productAttributeSet.offerPrice
        if (productOfferedPrice != null && productOfferedPrice != 0.0) {
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.setTextColor(color)
            tvProductOfferedPrice.text = IxdaRoUtility.formatPrice(productOfferedPrice)

            tvProductMRP.visibility = View.VISIBLE
            tvProductMRP.text = IxdaRoUtility.formatPrice(productMRP)

        } else {
            tvProductMRP.visibility = View.GONE
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.text = IxdaRoUtility.formatPrice(productMRP)
        }
    }

    /**
     * Shows a price pair (both in paise): the struck MRP beside the offer price when the offer is
     * lower, else the one price alone in the offer view.
     */
    private fun showPricePair(mrp: Double, offerPrice: Double, tvMrp: TextView, tvOfferPrice: TextView, color: Int) {
        // The offer view is always visible and coloured; only the MRP view is shown or hidden.
        // Example with a multiplier of 100: MRP 50000 and offer 40000 show 500 struck beside 400,
        // while an offer of 0 shows 500 alone.
        tvOfferPrice.visibility = View.VISIBLE
        tvOfferPrice.setTextColor(color)
        if (offerPrice > 0.0 && offerPrice < mrp) {
            tvMrp.visibility = View.VISIBLE
            tvMrp.text = formatPrice(mrp / App.getCurrencyMultiplier())
            tvMrp.paintFlags = tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOfferPrice.text = formatPrice(offerPrice / App.getCurrencyMultiplier())
        } else {
            tvMrp.visibility = View.GONE
            // An offer of 0 or less falls back to the MRP, so a price is always shown.
            tvOfferPrice.text = formatPrice((if (offerPrice > 0.0) offerPrice else mrp) / App.getCurrencyMultiplier())
        }
    }

    /**
     * The offer comes before the price here, unlike in setPrices and showPrices; all three reach
     * showPricePair with the MRP first.
     */
    fun setPriceTexts(offerPrice: Double, price: Double, tvProductMRP: TextView, tvProductOfferedPrice: TextView, color: Int) =
        showPricePair(price, offerPrice, tvProductMRP, tvProductOfferedPrice, color)

    fun setPrices(price: Double, offerPrice: Double, tvPrice: TextView, tvOfferPrice: TextView, color: Int) =
        showPricePair(price, offerPrice, tvPrice, tvOfferPrice, color)

    fun showPrices(price: Double, offerPrice: Double, tvActualPrice: TextView, tvOfferPrice: TextView, color: Int) =
        showPricePair(price, offerPrice, tvActualPrice, tvOfferPrice, color)

    /** The image of an asset: its 400x400 rendition, else its url. */
    fun getImageUrl(asset: GenericAssetResponse?): String? = asset?.imageUrl?.image400x400 ?: asset?.url

    /** Opens a blog post in the web view, with its share link and category. */
    fun handleBlogClick(host: BaseActivityCustomer, url: String, title: String, managerUrl: String, blogCategoryName: String?, shortUrl: String) {
        // A blank short URL is replaced by managerUrl, and the title is passed both as the first
        // argument and as the fourth.
        host.addFragment(IxdaRoWebViewFragment.newBlogInstance(title, url, shortUrl.ifBlank { managerUrl }, title, blogCategoryName))
    }

    /**
     * Prices are in paise. When the offer is lower, the struck MRP goes to tvProductOfferedPrice
     * and the offer to tvProductMRP, each with its own colour; otherwise only the MRP is shown, in
     * tvProductOfferedPrice.
     */
    fun showMrpAndOfferPrice(
        productOfferedPrice: Int,
        productMrpPrice: Int,
        tvProductMRP: TextView,
        tvProductOfferedPrice: TextView,
        mrpColor: Int,
        offerPriceColor: Int
    ) {
        if (productOfferedPrice < productMrpPrice) {
            // Three spaces are added after the MRP as a gap before the next text.
            val priceText = IxdaRoUtility.formatPricePaise(productMrpPrice) + "   "
            val spannableString = SpannableString(priceText)
            // The strike span ends three characters before the end, so the added spaces are not
            // struck through.
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductMRP.text = IxdaRoUtility.formatPricePaise(productOfferedPrice)
            tvProductOfferedPrice.text = spannableString
            tvProductMRP.setTextColor(mrpColor)
            tvProductOfferedPrice.setTextColor(offerPriceColor)
        } else {
            tvProductMRP.visibility = View.GONE
            tvProductOfferedPrice.visibility = View.VISIBLE
            tvProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(productMrpPrice)
        }
    }

}

/**
 * Receives every download-complete broadcast after registration and reports only the download it
 * was created for, success or failure, to the callback.
 */
private class DownloadInvoiceReceiver(
    val downloadId: Long,
    val downloadManager: DownloadManager,
    val fileName: String?,
    val callback: Callback
): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast without an ID gives -1, which never matches a real download ID, so it is
        // ignored.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1)
        if (id == downloadId) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            var isSuccessful = false
            // A download no longer in the manager's table gives an empty cursor and is reported as
            // a failure.
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(columnIndex)
                isSuccessful = status == DownloadManager.STATUS_SUCCESSFUL
            }
            // The cursor is closed before the callback runs, on both paths.
            cursor.close()
            if (isSuccessful) {
                callback.onSuccess()
            } else {
                callback.onError(Exception("Download failed: $fileName"))
            }
        }
    }
}

/**
 * Listens to the fade-out animation and acts only at its end.
 */
private class FadeOutAnimationListener (private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Hiding the view at the end keeps it invisible, since the alpha animation alone does not
        // keep the faded state once it finishes.
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
