/*
 * Reads feature flags, widget page slugs, tuning numbers and per-vendor keys from Firebase Remote
 * Config through a single lazily built instance that every getter shares. fetchRemoteConfig starts
 * a fetch-and-activate. On success the registered G3 callback is told; on failure an analytics
 * event records the error. Each getter reads the active value at call time, so its result can
 * change once a fetch completes. Most widget getters prefer their own key and fall back to a field
 * of the widgetGroups JSON, while vendor getters parse vendorDetails afresh on every call and
 * return a fallback when parsing fails.
 */
package com.ixdaro.ecommerce.common.utility.remoteconfig

import androidx.core.os.bundleOf

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixdaro.ecommerce.R
import com.orhanobut.logger.Logger

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

/**
 * Scoped as one injected instance, so the callback stored by setG3Callback is the same one that
 * onFetchComplete reads.
 */
@Singleton
class FirebaseRemoteConfig @Inject constructor() {

    /**
     * Defaults and settings are applied on first access, before any fetch or read goes through
     * this instance.
     */
    private val remoteConfig by lazy {
        // apply returns the Firebase instance itself once both calls below have been started;
        // their returned tasks are not awaited here.
        Firebase.remoteConfig.apply {
            // The settings block sets the minimum fetch interval to cacheExpirationSeconds, so a
            // fetch within an hour of the last one is served from cached values.
            val configSettings = remoteConfigSettings(FirebaseRemoteConfigRemoteConfigConfigSettingsClosure2x1x1)
            setDefaultsAsync(R.xml.remote_config_defaults)
            setConfigSettingsAsync(configSettings)
        }
    }
    /**
     * Holds one listener at a time and is called only after a successful fetch-and-activate.
     */
    private var g3Callback: FirebaseG3Callback? = null

    /**
     * A later call replaces the earlier listener, and null stops notifications; set it before
     * fetchRemoteConfig so the completion handler sees it.
     */
    fun setG3Callback(callback: FirebaseG3Callback?) {
        g3Callback = callback
    }

    /**
     * Runs for both outcomes of the fetch task. Success notifies g3Callback if one is set, and
     * failure sends a "FirebaseConfig" analytics event with the error text.
     */
    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            Logger.d("remote firebase fetch success")
            g3Callback?.onRemoteConfigFetched()
        } else {
            Logger.d("remote firebase fetch failed")
            // The message is built by string concatenation, so a failed task with no exception
            // yields "null - remote firebase fetch failed".
            Firebase.analytics.logEvent("FirebaseConfig", bundleOf("ErrorMessage" to (task.exception?.message + " - remote firebase fetch failed")))
        }
    }

    fun fetchRemoteConfig() {
        // fetchAndActivate both downloads the values and makes them active, so the getters below
        // return the new values once this listener has fired.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onFetchComplete(it)
        }
    }

    fun isSendAdobeMc() = remoteConfig.getBoolean("sendAdobeMc")

    fun shouldFetchGPCoupons() = remoteConfig.getBoolean("shouldFetchGPCoupons")

    fun shouldShowApplyGPOnCart() = remoteConfig.getBoolean("showApplyGPOnCart")

    fun isShowSubscriptionOnCart() = remoteConfig.getBoolean("showSubscriptionOnCart")

    fun getExpectedDeliveryDate(): String = remoteConfig.getString("expectedDeliveryDate")

    fun isAllowPromoToGuest() = remoteConfig.getBoolean("allowPromoToGuest")

    fun getShowDynamicPdpUi(): String = remoteConfig.getString("showDynamicPDPUi")

    fun isShowSearchTagsOnMiniPdp() = remoteConfig.getBoolean("showSearchTagsOnMiniPDP")

    fun isShowDsUpsellBucketTags() = remoteConfig.getBoolean("showDsUpsellBucketTags")

    fun getProductListBrandTab(): String = remoteConfig.getString("plpBrandTab")

    fun isEnableInAppUpdate() = remoteConfig.getBoolean("enableInAppUpdate")

    fun getImmediateUpdateFor(): String = remoteConfig.getString("immediateUpdateFor")

    fun isShowDynamicOffersOnPdp() = remoteConfig.getBoolean("showDynamicOffersOnPDP")

    fun getShowDevelopersScreen(): String = remoteConfig.getString("showDevelopersScreen")

    fun getGpNewDesignOnCart(): String = remoteConfig.getString("gpNewDesignOnCart")

    fun getShraddhaKapoorLandingSlug(): String  = remoteConfig.getString("shraddhaKapoorLandingSlug")

    fun getRemoteString(key: String): String  = remoteConfig.getString(key)

    fun getG3Floater(): String = remoteConfig.getString("g3Floater")

    fun isFilterOnSearch() = remoteConfig.getBoolean("filterOnSearch")

    fun isShowPdpSearchTags() = remoteConfig.getBoolean("showPdpSearchTags")

    fun getSearchSortingAlgo(): String = remoteConfig.getString("searchSortingAlgo")

    /**
     * Returned as a Long, unlike the boolean and string getters around it.
     */
    fun getMiniPdpMaxShadeCount() = remoteConfig.getLong("miniPdpMaxShadeCount")

    // Widget getters use their own key first and fall back to the entry in the widget groups JSON
    fun getPdpBannerPersonalization(): String = remoteConfig.getString("wgPdpBannerPersonalization").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("pdpBannerPersonalization").takeIf{ it.isNotBlank() } ?: ""

    /**
     * Example: if wgPdpBottomSection is "  ", it is blank, so widgetGroups
     * {"pdpBottomSection":"pdp-bottom"} gives "pdp-bottom". If that field is missing, optString
     * gives "", which takeIf turns into null, and the final ?: returns "". The fallback parse
     * throws JSONException when widgetGroups is not valid JSON object text.
     */
    fun getPdpBottomSection(): String = remoteConfig.getString("wgPdpBottomSection").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("pdpBottomSection").takeIf{ it.isNotBlank() } ?: ""

    fun getPdpExclusiveOffers(): String = remoteConfig.getString("wgPdpExclusiveOffers").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("pdpExclusiveOffers").takeIf{ it.isNotBlank() } ?: ""

    fun getPdpFlashSale(): String = remoteConfig.getString("wgPdpFlashSale").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("pdpFlashSale").takeIf{ it.isNotBlank() } ?: ""

    fun getPdpSocialProofing(): String = remoteConfig.getString("wgPdpSocialProofing").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("pdpSocialProofing").takeIf{ it.isNotBlank() } ?: ""

    fun getPlpFlashSale(): String = remoteConfig.getString("wgPlpFlashSale").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("plpFlashSale").takeIf{ it.isNotBlank() } ?: ""

    fun getCategoryWidget(): String = remoteConfig.getString("wgCategory").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("category").takeIf{ it.isNotBlank() } ?: ""

    /** The widget page slug laid out as a 2-column grid ("wgGridWidget", else widget-groups "gridWidget"). */
    fun getGridWidgetSlug(): String = remoteConfig.getString("wgGridWidget").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("gridWidget").takeIf{ it.isNotBlank() } ?: ""

    /** The widget page slug that shows the TVC sticky header ("wgStickyHeader", else widget-groups "stickyHeader"). */
    fun getStickyHeaderSlug(): String = remoteConfig.getString("wgStickyHeader").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("stickyHeader").takeIf{ it.isNotBlank() } ?: ""

    /** The weights used to rank personalised widgets ("widgetScoringConfig"); throws on a missing or bad value. */
    fun getWidgetScoringConfig(): JSONObject = JSONObject(remoteConfig.getString("widgetScoringConfig"))

    fun getCollection(): String = remoteConfig.getString("wgCollection").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("collection").takeIf{ it.isNotBlank() } ?: ""

    fun getEmptyBlogSearch(): String = remoteConfig.getString("wgEmptyBlogSearch").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("emptyBlogSearch").takeIf{ it.isNotBlank() } ?: ""

    fun getEmptyCart(): String = remoteConfig.getString("wgEmptyCart").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("emptyCart").takeIf{ it.isNotBlank() } ?: ""

    fun getEmptySearch(): String = remoteConfig.getString("wgEmptySearch").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("emptySearch").takeIf{ it.isNotBlank() } ?: ""

    fun getEmptyWishlist(): String = remoteConfig.getString("wgEmptyWishlist").takeIf{ it.isNotEmpty() && it.isNotBlank() } ?: JSONObject(getWidgetGroups()).optString("emptyWishlist").takeIf{ it.isNotBlank() } ?: ""

    /**
     * Unlike the widget getters above, the two bounty slugs have no widgetGroups fallback and
     * return the raw value of their own key.
     */
    fun getBountyAbout(): String = remoteConfig.getString("wgBountyAbout")

    fun getBountyRewards(): String = remoteConfig.getString("wgBountyRewards")

    /**
     * Same own-key-then-widgetGroups fallback, here for "glammStudio"; the next two getters follow
     * it for "search" and "home".
     */
    fun getGlammStudio(): String =
        remoteConfig.getString("wgGlammStudio").takeIf { it.isNotEmpty() && it.isNotBlank() }
            ?: JSONObject(getWidgetGroups()).optString("glammStudio")
                .takeIf { it.isNotBlank() }
            ?: ""

    fun getSearchWidget(): String =
        remoteConfig.getString("wgSearch").takeIf { it.isNotEmpty() && it.isNotBlank() }
            ?: JSONObject(getWidgetGroups()).optString("search")
                .takeIf { it.isNotBlank() }
            ?: ""

    fun getHome(): String =
        remoteConfig.getString("wgHome").takeIf { it.isNotEmpty() && it.isNotBlank() }
            ?: JSONObject(getWidgetGroups()).optString("home")
                .takeIf { it.isNotBlank() }
            ?: ""

    fun getPhotoSlurpAlbum(): String = remoteConfig.getString("photo_slurp_album")

    fun getSearchTagsOnHome(): String = remoteConfig.getString("searchTagsOnHome")

    /**
     * Same fallback pattern, reading "communityWall" from widgetGroups when wgCommunityWall is
     * blank.
     */
    fun getCommunityWall(): String = remoteConfig.getString("wgCommunityWall").takeIf{ it.isNotEmpty() && it.isNotBlank() }
            ?: JSONObject(getWidgetGroups()).optString("communityWall")
                .takeIf{ it.isNotBlank() }
            ?: ""

    fun isPdpSubscriptionMessage() = remoteConfig.getBoolean("pdpSubScriptionMessage")

    /**
     * The value is stored as a string and parsed here. "6" gives 6, while "", "six" or "6.5" fail
     * toIntOrNull and give 2.
     */
    fun getPeriodTrackerHistoryPreviousMonths() = remoteConfig.getString("periodTrackerHistoryPreviousMonths").toIntOrNull()
        ?: 2

    fun isPdpGoodPointsToBeEarned(): Boolean = remoteConfig.getBoolean("pdpGoodPointsToBeEarned")

    fun isShowFilterOnCollection(): Boolean = remoteConfig.getBoolean("showFilterOnCollection")

    /**
     * Built from two separate reads of all, with each value converted to its string form. Keys and
     * values come back as two lists rather than as a map.
     */
    fun getKeysAndValues(): Pair<List<String>, List<String>> {
        val keys = remoteConfig.all.keys.toList()
        val values = remoteConfig.all.mapValues { it.value.asString() }.values.toList()
        return Pair(keys, values)
    }

    fun getLong(remoteConfigKey: String) = remoteConfig.getLong(remoteConfigKey)

    // Returns -1 when the value can't be read
    fun getInt(remoteConfigKey: String) = try {
        // toInt keeps only the low 32 bits, so a stored 2147483648 comes back as -2147483648
        // rather than -1.
        getLong(remoteConfigKey).toInt()
    } catch (e: Exception) {
        -1
    }

    fun getConfigString(remoteConfigKey: String): String {
        return remoteConfig.getString(remoteConfigKey)
    }

    fun getBoolean(remoteConfigKey: String): Boolean {
        return remoteConfig.getBoolean(remoteConfigKey)
    }

    /**
     * vendorDetails is a JSON object keyed by vendor code, each holding the per-vendor keys; a
     * missing vendor, missing field or bad JSON logs and returns "".
     */
    // Values under the names the screens read them by.

    val shraddhaKapoorLandingSlug: String
        /**
         * The JvmName gives this getter its own JVM name. Without it, the getter would compile to
         * getShraddhaKapoorLandingSlug() and clash with the function of that name.
         */
        @JvmName("shraddhaKapoorLandingSlugValue") get() = getShraddhaKapoorLandingSlug()

    val categoryWidget: String
        /**
         * Same renaming, so the getter does not clash with getCategoryWidget().
         */
        @JvmName("categoryWidgetValue") get() = getCategoryWidget()

    /**
     * Read straight from the key, with no getter function behind it.
     */
    val searchBoxKey: String
        get() = remoteConfig.getString("searchBoxKey")

    val shouldEnableInAppUpdate: Boolean
        get() = isEnableInAppUpdate()

    fun getSearchTagsJson(): String = remoteConfig.getString("searchTags")

    fun getVersionCodeList(): String = remoteConfig.getString("versionCodeList")

    /** Every remote value as one JSON object, key to string value. */
    fun getRemoteConfigValue(): String = JSONObject(remoteConfig.all.mapValues { it.value.asString() }).toString()

    fun isCompareCartEnabled(): Boolean = remoteConfig.getBoolean("compareCart")

    fun isAllScrollTypesEnabled(): Boolean = remoteConfig.getBoolean("allScrollTypes")

    /**
     * Delegates to getInt, so it also truncates to 32 bits and returns -1 on failure.
     */
    fun getInt2(remoteConfigKey: String) = getInt(remoteConfigKey)

    fun getString(remoteConfigKey: String): String = remoteConfig.getString(remoteConfigKey)

    /** The slug of the listing page's flash-sale widget; "" when unset. */
    fun plpFlashSaleWidget(): String = remoteConfig.getString("plpFlashSaleWidget")

    /**
     * Parses vendorDetails on every call, selects the object for vendorCode, then reads its
     * "webengage" string. A missing vendor, a missing field or unparsable JSON all end in the
     * catch.
     */
    fun getWebEngageKey(vendorCode: String): String {
        return try {
            JSONObject(getVendorDetails()).getJSONObject(vendorCode)
                .getString("webengage")
        } catch (e: Exception) {
            Logger.d("Failed to fetch WebEngage key.")
            ""
        }
    }

    /**
     * Same lookup as getWebEngageKey, reading the "verloop" field.
     */
    fun getVerloopKey(vendorCode: String): String {
        return try {
            JSONObject(getVendorDetails()).getJSONObject(vendorCode)
                .getString("verloop")
        } catch (e: Exception) {
            Logger.d("Failed to fetch Verloop key.")
            ""
        }
    }

    /**
     * Same lookup, reading the "adobe" field.
     */
    fun getAdobeKey(vendorCode: String): String {
        return try {
            JSONObject(getVendorDetails()).getJSONObject(vendorCode)
                .getString("adobe")
        } catch (e: Exception) {
            Logger.d("Failed to fetch Adobe key.")
            ""
        }
    }

    /**
     * On failure this returns 0, not "". With vendorDetails {"IN":{"fractionDigits":2}}, "IN"
     * gives 2 and any other code gives 0; org.json's getInt also accepts a numeric string such as
     * "2".
     */
    fun getFractionDigits(vendorCode: String): Int {
        return try {
            JSONObject(getVendorDetails()).getJSONObject(vendorCode)
                .getInt("fractionDigits")
        } catch (e: Exception) {
            Logger.d("Failed to fetch country fraction digits key.")
            0
        }
    }

    /**
     * Raw JSON text; the four vendor getters above parse it.
     */
    private fun getVendorDetails(): String {
        return remoteConfig.getString("vendorDetails")
    }

    /**
     * Raw JSON text, parsed only on the fallback path of the widget getters.
     */
    private fun getWidgetGroups(): String {
        return remoteConfig.getString("widgetGroups")
    }

    /**
     * Any parse failure, including an empty value, yields an empty JSONObject, so callers get no
     * weights instead of an exception.
     */
    fun getAffinityWeightage(): JSONObject {
        return try {
            JSONObject(getAffinityWeightageTable())
        } catch (e: Exception) {
            JSONObject("{}")
        }
    }

    private fun getAffinityWeightageTable(): String {
        return remoteConfig.getString("affinityWeightageTable")
    }

    companion object {
        /**
         * Internal so the settings closure in this module can read it; the unit is seconds, so
         * 3600 is one hour.
         */
        internal val cacheExpirationSeconds = 3600L

        private val defaultAffinityWeightage = JSONObject()
            .put("category", 30)
            .put("brand", 30)
            .put("price", 10)
            .put("discount", 10)
            .put("marketing_channel", 5)
            .put("concern", 8)
            .put("ingredients", 7)
            .toString()
    }
}
