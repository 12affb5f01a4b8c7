package com.ixdaro.ecommerce.common.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.response.Config
import com.ixdaro.ecommerce.country.model.CountryDetails
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * The member's settings and session, kept in one SharedPreferences file. Plain values are stored
 * under their own keys; objects are stored as JSON. Remote texts and config values are read under
 * the key the caller names, with the app's resource as the fallback.
 */
class SharedPreferencesManager(private val context: Context, private val gson: Gson) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ---------------------------------------------------------------- plain values

    fun getString(key: String, defaultValue: String = ""): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getStringOrNull(key: String): String? = prefs.getString(key, null)

    fun getStringOrDefault(key: String, defaultValue: String?): String = getString(key, defaultValue.orEmpty())

    fun getStringValue(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun getSavedString(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    private fun <T> getObject(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }

    private fun setObject(key: String, value: Any?) =
        prefs.edit().putString(key, value?.let { gson.toJson(it) }).apply()

    // ---------------------------------------------------------------- texts

    /** The remote text stored under [key], or the app's own string when none is stored. */
    fun getStringResolved(key: String, @StringRes defaultRes: Int): String =
        getStringOrNull(key)?.takeIf { it.isNotBlank() } ?: context.getString(defaultRes)

    /** The text of [key] with each `{name}` placeholder replaced by its value. */
    fun getStringWithPlaceholders(translationKey: String, @StringRes placeHolderValue: Int, vararg placeholders: Pair<String, Any?>): String {
        var text = getStringResolved(translationKey, placeHolderValue)
        placeholders.forEach { (name, value) -> text = text.replace("{$name}", value?.toString().orEmpty()) }
        return text
    }

    // The same remote-text lookup under the names the screens call it by.
    fun getLocalizedString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getLocalizedString(key: String, defaultValue: String): String = getStringOrNull(key)?.takeIf { it.isNotBlank() } ?: defaultValue

    fun localizedString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getPreferenceString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getStringResourceByName(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getTranslation(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getStringByKey(key: String, defaultValue: String): String = getLocalizedString(key, defaultValue)

    fun getLocalizedStringWithArgs(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Any?>): String =
        getStringWithPlaceholders(key, defaultRes, *placeholders)

    /** The image URL stored under [key]. */
    fun getImageUrl(key: String): String = getString(key)

    /** The route JSON stored under [key]. */
    fun getRouterConfig(key: String): String? = getStringOrNull(key)

    /** Counts one more showing of a banner item on a page, under "bannerCount_<page>_<item>". */
    fun incrementBannerCount(pageKey: String, itemId: String) {
        val key = "bannerCount_${pageKey}_$itemId"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    fun getBannerCount(pageKey: String, itemId: String): Int = prefs.getInt("bannerCount_${pageKey}_$itemId", 0)

    // ---------------------------------------------------------------- member

    var consumerId: String?
        @JvmName("consumerIdValue") get() = getStringOrNull(KEY_CONSUMER_ID)
        @JvmName("consumerIdValue") set(value) = setString(KEY_CONSUMER_ID, value)

    fun getConsumerId(): String? = consumerId

    fun setConsumerId(consumerId: String?) {
        this.consumerId = consumerId
    }

    var user: UserResponse?
        @JvmName("userValue") get() = getObject(KEY_USER, UserResponse::class.java)
        @JvmName("userValue") set(value) = setObject(KEY_USER, value)

    fun getUser(): UserResponse? = user

    fun setUser(user: UserResponse?) {
        this.user = user
    }

    fun getUserInfo(): UserResponse? = user

    fun getUserResponse(): UserResponse? = user

    val userResponse: UserResponse?
        @JvmName("userResponseValue") get() = user

    val userProfile: UserResponse?
        @JvmName("userProfileValue") get() = user

    fun saveUserResponse(userResponse: UserResponse?) = setUser(userResponse)

    fun getUserId(): String? = user?.getUserId()

    fun getMobileNumber(): String? = user?.getMobileNumber()

    fun getMemberId(): String? = getStringOrNull(AppLocalDataStore.KEY_MEMBER_ID)

    fun getCustomerId(): String? = consumerId

    var accessTokenNode: String?
        @JvmName("accessTokenNodeValue") get() = getStringOrNull(KEY_ACCESS_TOKEN)
        @JvmName("accessTokenNodeValue") set(value) = setString(KEY_ACCESS_TOKEN, value)

    fun setAccessTokenNode(token: String?) {
        accessTokenNode = token
    }

    var countryCode: String?
        get() = getStringOrNull(KEY_COUNTRY_CODE)
        set(value) = setString(KEY_COUNTRY_CODE, value)

    fun getDeviceId(): String? = getStringOrNull(KEY_DEVICE_ID)

    fun getGlammPointsBalance(): Int = prefs.getInt(KEY_POINTS_BALANCE, 0)

    val isGoodPointsEnabled: Boolean
        @JvmName("isGoodPointsEnabledValue") get() = getBoolean("isGoodPointsEnabled")

    fun isGoodPointsEnabled(): Boolean = isGoodPointsEnabled

    fun getStoredUserId(): String? = user?.getId()

    var isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = getBoolean(KEY_LOGGED_IN)
        @JvmName("isLoggedInValue") set(value) = setBoolean(KEY_LOGGED_IN, value)

    fun isLoggedIn(): Boolean = isLoggedIn

    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }

    var hash: String?
        @JvmName("hashValue") get() = getStringOrNull(KEY_HASH)
        @JvmName("hashValue") set(value) = setString(KEY_HASH, value)

    fun getHash(): String? = hash

    fun setHash(hash: String?) {
        this.hash = hash
    }

    var vendorCode: String
        @JvmName("vendorCodeValue") get() = getString(KEY_VENDOR_CODE, DEFAULT_VENDOR_CODE)
        @JvmName("vendorCodeValue") set(value) = setString(KEY_VENDOR_CODE, value)

    fun getVendorCode(): String = vendorCode

    var countryLang: String
        get() = getString(KEY_COUNTRY_LANG, DEFAULT_COUNTRY_LANG)
        set(value) = setString(KEY_COUNTRY_LANG, value)

    var countryId: String?
        get() = getStringOrNull(KEY_COUNTRY_ID)
        set(value) = setString(KEY_COUNTRY_ID, value)

    /** The stored country and language details for a slug such as "en-in". */
    fun getCountryDetails(slug: String): CountryDetails? = getObject(KEY_COUNTRY_DETAILS + "_" + slug, CountryDetails::class.java)

    fun saveCountryDetails(slug: String, details: CountryDetails?) = setObject(KEY_COUNTRY_DETAILS + "_" + slug, details)

    /** The image key stored for a vendor and language, e.g. under "imageKey_ixdaro_en-in". */
    fun findImageKeyByVendor(vendorCode: String?, countryLang: String?): String? =
        getStringOrNull("imageKey_${vendorCode}_$countryLang")

    var guestPersonalisationData: UserAffinityResponse?
        @JvmName("guestPersonalisationDataValue") get() = getObject(KEY_GUEST_AFFINITY, UserAffinityResponse::class.java)
        @JvmName("guestPersonalisationDataValue") set(value) = setObject(KEY_GUEST_AFFINITY, value)

    fun setGuestPersonalisationData(data: UserAffinityResponse?) {
        guestPersonalisationData = data
    }

    /** The marketing cloud visitor id stored for this install. */
    var storedString: String?
        @JvmName("storedStringValue") get() = getStringOrNull(KEY_MCVID)
        @JvmName("storedStringValue") set(value) = setString(KEY_MCVID, value)

    fun getStoredString(): String? = storedString

    fun setMarketingCloudVisitorId(id: String?) {
        storedString = id
    }

    var inAppUpdateShownAt: Long
        get() = prefs.getLong(KEY_IN_APP_UPDATE_SHOWN_AT, 0L)
        set(value) = prefs.edit().putLong(KEY_IN_APP_UPDATE_SHOWN_AT, value).apply()

    // ---------------------------------------------------------------- cart

    var shoppingCartMaster: CartMasterResponse?
        @JvmName("shoppingCartMasterValue") get() = getObject(KEY_CART_MASTER, CartMasterResponse::class.java)
        @JvmName("shoppingCartMasterValue") set(value) = setObject(KEY_CART_MASTER, value)

    fun getShoppingCartMaster(): CartMasterResponse? = shoppingCartMaster

    fun getCartMasterResponse(): CartMasterResponse? = shoppingCartMaster

    /** The member's own discount on the current cart. */
    fun getUserSpecificDiscount(): UserSpecificDiscountResponse? = shoppingCartMaster?.data?.userSpecificDiscount

    val cartId: String?
        @JvmName("cartIdValue") get() = getStringOrNull(AppLocalDataStore.KEY_CART_ID)

    var freeGiftProduct: Product?
        @JvmName("freeGiftProductValue") get() = getObject(KEY_FREE_GIFT_PRODUCT, Product::class.java)
        @JvmName("freeGiftProductValue") set(value) = setObject(KEY_FREE_GIFT_PRODUCT, value)

    fun getFreeGiftProduct(): Product? = freeGiftProduct

    fun setFreeGiftProduct(product: Product?) {
        freeGiftProduct = product
    }

    fun saveShoppingCart(cartMaster: CartMasterResponse?) {
        shoppingCartMaster = cartMaster
    }

    var appliedGlammPoints: Int
        @JvmName("appliedGlammPointsValue") get() = prefs.getInt(KEY_APPLIED_POINTS, 0)
        @JvmName("appliedGlammPointsValue") set(value) = prefs.edit().putInt(KEY_APPLIED_POINTS, value).apply()

    fun getAppliedGlammPoints(): Int = appliedGlammPoints

    fun setAppliedGlammPoints(points: Int) {
        appliedGlammPoints = points
    }

    var appliedPromoCode: UserSpecificDiscountResponse?
        @JvmName("appliedPromoCodeValue") get() = getObject(KEY_APPLIED_PROMO, UserSpecificDiscountResponse::class.java)
        @JvmName("appliedPromoCodeValue") set(value) = setObject(KEY_APPLIED_PROMO, value)

    fun getAppliedPromoCode(): UserSpecificDiscountResponse? = appliedPromoCode

    fun setAppliedPromoCode(promoCode: UserSpecificDiscountResponse?) {
        appliedPromoCode = promoCode
    }

    /** The coupon code of the applied promo. */
    val appliedCouponCode: String?
        @JvmName("appliedCouponCodeValue") get() = appliedPromoCode?.couponCode

    fun getAppliedCouponCode(): String? = appliedCouponCode

    var cartCouponCode: String?
        get() = getStringOrNull(KEY_CART_COUPON)
        set(value) = setString(KEY_CART_COUPON, value)

    var promoCodeProduct: Product?
        @JvmName("promoCodeProductValue") get() = getObject(KEY_PROMO_PRODUCT, Product::class.java)
        @JvmName("promoCodeProductValue") set(value) = setObject(KEY_PROMO_PRODUCT, value)

    fun getPromoCodeProduct(): Product? = promoCodeProduct

    fun setPromoCodeProduct(product: Product?) {
        promoCodeProduct = product
    }

    /** The coupon the app itself offers (from a link or campaign). */
    var appPreference: String?
        @JvmName("appPreferenceValue") get() = getStringOrNull(KEY_APP_PROMO)
        @JvmName("appPreferenceValue") set(value) = setString(KEY_APP_PROMO, value)

    fun setAppPreference(couponCode: String?) {
        appPreference = couponCode
    }

    fun getAppPromoCode(): String? = appPreference

    fun setDiscountCode(discountCode: String?) = setString(KEY_DISCOUNT_CODE, discountCode)

    var removedAutoApplyCouponCode: String
        @JvmName("removedAutoApplyCouponCodeValue") get() = getString(KEY_REMOVED_AUTO_COUPON)
        @JvmName("removedAutoApplyCouponCodeValue") set(value) = setString(KEY_REMOVED_AUTO_COUPON, value)

    fun setRemovedAutoApplyCouponCode(code: String) {
        removedAutoApplyCouponCode = code
    }

    var isCouponAutoApplied: Boolean
        get() = getBoolean(KEY_COUPON_AUTO_APPLIED)
        set(value) = setBoolean(KEY_COUPON_AUTO_APPLIED, value)

    fun setShowUserDiscountMessage(show: Boolean) = setBoolean(KEY_SHOW_DISCOUNT_MESSAGE, show)

    // ---------------------------------------------------------------- campaigns and surveys

    fun setUtmParameters(utmParameters: UTMParameters?) = setObject(KEY_UTM, utmParameters)

    private fun utmParameters(): UTMParameters? = getObject(KEY_UTM, UTMParameters::class.java)

    fun getUtmSource(): String = utmParameters()?.getSource().orEmpty()

    fun getUtmMedium(): String = utmParameters()?.getMedium().orEmpty()

    fun getUtmCampaign(): String = utmParameters()?.getCampaign().orEmpty()

    /** The partnership sheet shows for the utm sources listed in "partnershipUtmSources". */
    fun shouldShowPartnershipBottomSheet(utmSource: String?): Boolean =
        !utmSource.isNullOrBlank() && getString("partnershipUtmSources").split(",").any { it.trim().equals(utmSource, true) }

    /** A utm source is taken when it is one of those listed in "validUtmSources". */
    fun isValidUtmSource(utmSource: String?): Boolean =
        !utmSource.isNullOrBlank() && getString("validUtmSources").split(",").any { it.trim().equals(utmSource, true) }

    fun setSurveyName(name: String) = setString(KEY_SURVEY_NAME, name)

    fun setSurveyMemberTag(tag: String) = setString(KEY_SURVEY_MEMBER_TAG, tag)

    fun setSurveyId(id: String) = setString(KEY_SURVEY_ID, id)

    fun setResponseSurveyId(id: String) = setString(KEY_RESPONSE_SURVEY_ID, id)

    fun getPollIdentifier(): String? = getStringOrNull(KEY_POLL_IDENTIFIER)

    var recaptchaRetryCount: Long
        get() = prefs.getLong(KEY_RECAPTCHA_RETRY, DEFAULT_RECAPTCHA_RETRY)
        set(value) = prefs.edit().putLong(KEY_RECAPTCHA_RETRY, value).apply()

    fun getRecaptchaRetryCount(): Long = recaptchaRetryCount

    /**
     * A coupon code applies to a product tag when the session's coupons hold that code for that
     * tag.
     */
    fun isCouponApplicable(productTag: String?, couponCode: String?, args: Array<Any>?, extraArgs: Array<Any>?): Boolean =
        App.sessionToken?.any { it is Coupon && it.couponCode == couponCode && it.productTag == productTag } == true

    /** The app config made from the config responses, kept as JSON under "appConfig". */
    fun saveConfig(config: Config?) = setObject(KEY_CONFIG, config)

    /** The label stored for a product tag, under "tagLabel_<name>". */
    fun getTagLabel(tagName: String): String = getString("tagLabel_$tagName")

    companion object {
        const val PREFS_NAME = "ixdaro_prefs"
        const val DEFAULT_VENDOR_CODE = "ixdaro"
        const val DEFAULT_COUNTRY_LANG = "en-in"
        const val DEFAULT_RECAPTCHA_RETRY = 3L

        const val KEY_CONSUMER_ID = "consumerId"
        const val KEY_USER = "user"
        const val KEY_LOGGED_IN = "isLoggedIn"
        const val KEY_HASH = "hash"
        const val KEY_VENDOR_CODE = "vendorCode"
        const val KEY_COUNTRY_LANG = "countryLang"
        const val KEY_COUNTRY_ID = "countryId"
        const val KEY_COUNTRY_DETAILS = "countryDetails"
        const val KEY_GUEST_AFFINITY = "guestPersonalisationData"
        const val KEY_MCVID = "marketingCloudVisitorId"
        const val KEY_IN_APP_UPDATE_SHOWN_AT = "inAppUpdateShownAt"
        const val KEY_CART_MASTER = "shoppingCartMaster"
        const val KEY_APPLIED_POINTS = "appliedGlammPoints"
        const val KEY_APPLIED_PROMO = "appliedPromoCode"
        const val KEY_CART_COUPON = "cartCouponCode"
        const val KEY_PROMO_PRODUCT = "promoCodeProduct"
        const val KEY_APP_PROMO = "appPromoCode"
        const val KEY_DISCOUNT_CODE = "discountCode"
        const val KEY_REMOVED_AUTO_COUPON = "removedAutoApplyCouponCode"
        const val KEY_COUPON_AUTO_APPLIED = "isCouponAutoApplied"
        const val KEY_SHOW_DISCOUNT_MESSAGE = "showUserDiscountMessage"
        const val KEY_UTM = "utmParameters"
        const val KEY_SURVEY_NAME = "surveyName"
        const val KEY_SURVEY_MEMBER_TAG = "surveyMemberTag"
        const val KEY_SURVEY_ID = "surveyId"
        const val KEY_RESPONSE_SURVEY_ID = "responseSurveyId"
        const val KEY_POLL_IDENTIFIER = "pollIdentifier"
        const val KEY_RECAPTCHA_RETRY = "recaptchaRetryCount"
        const val KEY_ACCESS_TOKEN = "accessTokenNode"
        const val KEY_COUNTRY_CODE = "countryCode"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_POINTS_BALANCE = "glammPointsBalance"
        const val KEY_FREE_GIFT_PRODUCT = "freeGiftProduct"
        const val KEY_CONFIG = "appConfig"
        const val IDENTITY = "identity"
    }
}
