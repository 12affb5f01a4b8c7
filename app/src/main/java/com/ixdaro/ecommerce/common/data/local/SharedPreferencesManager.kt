/*
 * Every getter and setter here reads or writes the single private preferences file named by
 * PREFS_NAME. Object values go through getObject and setObject, where a missing key and JSON that
 * Gson cannot parse both come back as null. Many members are other names that route to one shared
 * implementation, such as getStringResolved for texts or the user and shoppingCartMaster
 * properties, so changing a key or fallback there changes every caller. The member id, addresses
 * and cart id keys are shared with AppLocalDataStore, so both classes see each other's writes. The
 * navigation flag alone lives in memory and is never written to the file.
 */
package com.ixdaro.ecommerce.common.data.local

import android.content.Context
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultV2
import android.text.style.ForegroundColorSpan
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.AnyRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.ixdaro.ecommerce.product.productdetails.models.TagFlagColors
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.response.Config
import com.ixdaro.ecommerce.common.response.ResponseCart2
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.country.model.CountryDetails
import com.ixdaro.ecommerce.product.response.rewardleve.CommunicationPreference
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The member's settings and session, kept in one SharedPreferences file. Plain values are stored
 * under their own keys; objects are stored as JSON. Remote texts and config values are read under
 * the key the caller names, with the app's resource as the fallback.
 */
class SharedPreferencesManager(private val context: Context, private val gson: Gson) {

    /**
     * MODE_PRIVATE limits the file to this app. Android hands out one shared SharedPreferences
     * object per file name within a process, so every manager built here reads and writes the same
     * data.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ---------------------------------------------------------------- plain values

    fun getString(key: String, defaultValue: String = ""): String = prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * Gives null both for a key never written and for one cleared by setString(key, null), because
     * putString with a null value removes the key.
     */
    fun getStringOrNull(key: String): String? = prefs.getString(key, null)

    /**
     * A null default is turned into "", so this never returns null, and an absent key with a null
     * default reads as the empty string.
     */
    fun getStringOrDefault(key: String, defaultValue: String?): String = getString(key, defaultValue.orEmpty())

    /**
     * getStringValue and getSavedString are the same lookup as getString with the default made
     * mandatory. A stored empty string is returned as it is, not replaced by the default.
     */
    fun getStringValue(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun getSavedString(key: String, defaultValue: String): String = getString(key, defaultValue)

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call already sees the new value.
     */
    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Android's getBoolean throws ClassCastException when the key holds a value of another type,
     * so a key must be read with the type it was written with.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    /**
     * A flag written here must be read with getBoolean; the string switches such as
     * isRewardsEnabled parse text instead.
     */
    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * An absent key gives null. JSON that Gson fails to parse is caught by runCatching and also
     * gives null, so a damaged entry reads as unset. Each call parses again and returns a new
     * object.
     */
    private fun <T> getObject(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }

    /**
     * A null value stores null, which removes the key; otherwise Gson serialises the value by its
     * runtime class.
     */
    private fun setObject(key: String, value: Any?) =
        prefs.edit().putString(key, value?.let { gson.toJson(it) }).apply()

    // ---------------------------------------------------------------- texts

    /** The remote text stored under [key], or the app's own string when none is stored. */
    fun getStringResolved(key: String, @StringRes defaultRes: Int): String =
        getStringOrNull(key)?.takeIf { it.isNotBlank() } ?: context.getString(defaultRes)

    /** The text of [key] with each `{name}` placeholder replaced by its value. */
    fun getStringWithPlaceholders(translationKey: String, @StringRes placeHolderValue: Int, vararg placeholders: Pair<String, Any?>): String {
        // The template comes from getStringResolved, so a missing or blank remote text falls back
        // to the resource placeHolderValue.
        var text = getStringResolved(translationKey, placeHolderValue)
        // A value given as a Pair (text, emphasis) puts its text in.
        placeholders.forEach { (name, value) -> text = text.replace("{$name}", ((value as? Pair<*, *>)?.first ?: value)?.toString().orEmpty()) }
        // String.replace swaps every occurrence of a token, and tokens without a matching pair
        // stay as written. Example: "Use {code} for {pct}% off" with "code" to "SAVE10" and "pct"
        // to 10 gives "Use SAVE10 for 10% off"; a null value inserts "".
        return text
    }

    // The same remote-text lookup under the names the screens call it by.
    fun getLocalizedString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /**
     * Uses the same rule as getStringResolved, where a blank text counts as missing, but falls
     * back to the given text rather than a resource. Kotlin picks this overload when the second
     * argument is a String.
     */
    fun getLocalizedString(key: String, defaultValue: String): String = getStringOrNull(key)?.takeIf { it.isNotBlank() } ?: defaultValue

    fun localizedString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /**
     * This Int overload resolves texts with the blank fallback. The getPreferenceString further
     * down with a String default is a plain getString, so the argument type decides whether a
     * blank value falls back.
     */
    fun getPreferenceString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getStringResourceByName(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /**
     * getTranslation, getStringResourceByName, localizedString and getLocalizedText all share
     * getStringResolved's rule: a blank stored text counts as missing.
     */
    fun getTranslation(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /**
     * Goes through the String overload of getLocalizedString, so a blank stored value also falls
     * back to defaultValue.
     */
    fun getStringByKey(key: String, defaultValue: String): String = getLocalizedString(key, defaultValue)

    /**
     * The vararg is spread again with * so each pair reaches getStringWithPlaceholders as its own
     * element rather than as one array.
     */
    fun getLocalizedStringWithArgs(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Any?>): String =
        getStringWithPlaceholders(key, defaultRes, *placeholders)

    /** The image URL stored under [key]. */
    fun getImageUrl(key: String): String = getString(key)

    /** The route JSON stored under [key]. */
    fun getRouterConfig(key: String): String? = getStringOrNull(key)

    /** Counts one more showing of a banner item on a page, under "bannerCount_<page>_<item>". */
    fun incrementBannerCount(pageKey: String, itemId: String) {
        // Example: page "home" and item "42" give the key "bannerCount_home_42".
        val key = "bannerCount_${pageKey}_$itemId"
        // An absent count reads as 0, so the first showing stores 1 and the third stores 3.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    /**
     * Reads the key that incrementBannerCount writes, and gives 0 before the first increment.
     */
    fun getBannerCount(pageKey: String, itemId: String): Int = prefs.getInt("bannerCount_${pageKey}_$itemId", 0)

    // ---------------------------------------------------------------- member

    var consumerId: String?
        @JvmName("consumerIdValue") get() = getStringOrNull(KEY_CONSUMER_ID)
        @JvmName("consumerIdValue") set(value) = setString(KEY_CONSUMER_ID, value)

    fun getConsumerId(): String? = consumerId

    fun setConsumerId(consumerId: String?) {
        this.consumerId = consumerId
    }

    /**
     * The member is kept as JSON under "user". Each read parses it again, so changes to the
     * returned object stay local until it is passed back to the setter.
     */
    var user: UserResponse?
        @JvmName("userValue") get() = getObject(KEY_USER, UserResponse::class.java)
        @JvmName("userValue") set(value) = setObject(KEY_USER, value)

    fun getUser(): UserResponse? = user

    fun setUser(user: UserResponse?) {
        this.user = user
    }

    /**
     * getUserInfo, getUserResponse, userResponse, userProfile, getUserData, getUserProfile and
     * saveUserResponse all reach the same "user" entry as getUser and setUser.
     */
    fun getUserInfo(): UserResponse? = user

    fun getUserResponse(): UserResponse? = user

    val userResponse: UserResponse?
        @JvmName("userResponseValue") get() = user

    val userProfile: UserResponse?
        @JvmName("userProfileValue") get() = user

    fun saveUserResponse(userResponse: UserResponse?) = setUser(userResponse)

    /**
     * Read from the stored member object, not from the consumerId key; null when no member is
     * stored.
     */
    fun getUserId(): String? = user?.getUserId()

    /**
     * Null when no member is stored. getUserPhoneNumber reads the member's phoneNumber, a
     * different field.
     */
    fun getMobileNumber(): String? = user?.getMobileNumber()

    /**
     * Reads the key that AppLocalDataStore.saveMemberId writes, so the two stores stay in step
     * without copying.
     */
    fun getMemberId(): String? = getStringOrNull(AppLocalDataStore.KEY_MEMBER_ID)

    /**
     * The customer id is the consumerId value, not a separate key.
     */
    fun getCustomerId(): String? = consumerId

    /**
     * accessToken, getAccessToken, getAuthToken and saveAuthToken all go through this property, so
     * one key holds the token for every caller.
     */
    var accessTokenNode: String?
        @JvmName("accessTokenNodeValue") get() = getStringOrNull(KEY_ACCESS_TOKEN)
        @JvmName("accessTokenNodeValue") set(value) = setString(KEY_ACCESS_TOKEN, value)

    fun setAccessTokenNode(token: String?) {
        accessTokenNode = token
    }

    /**
     * Null until a country is stored. isIndianRegion treats that null as "IN", and getUserCountry
     * uses this value only when no selectedCountry is set.
     */
    var countryCode: String?
        @JvmName("countryCodeValue") get() = getStringOrNull(KEY_COUNTRY_CODE)
        @JvmName("countryCodeValue") set(value) = setString(KEY_COUNTRY_CODE, value)

    /**
     * Null when unset. userIdentifier falls back to it when the stored member has no id.
     */
    fun getDeviceId(): String? = getStringOrNull(KEY_DEVICE_ID)

    /**
     * Shares KEY_POINTS_BALANCE with userGoodPoints, glammPoints and getGlammPoints, so a write
     * through any of them is seen by all; 0 when unset.
     */
    fun getGlammPointsBalance(): Int = prefs.getInt(KEY_POINTS_BALANCE, 0)

    /**
     * Read as a stored boolean, unlike isRewardsEnabled and the other switches that parse stored
     * text; false when unset.
     */
    val isGoodPointsEnabled: Boolean
        @JvmName("isGoodPointsEnabledValue") get() = getBoolean("isGoodPointsEnabled")

    fun isGoodPointsEnabled(): Boolean = isGoodPointsEnabled

    /**
     * Uses the member's getId, a different accessor from the getUserId that getUserId and userId
     * call; getProfileId reads the same value as this.
     */
    fun getStoredUserId(): String? = user?.getId()

    /**
     * The login flag is stored apart from the "user" entry, so a member can be stored while this
     * reads false. customer and getLoggedInUser check both.
     */
    var isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = getBoolean(KEY_LOGGED_IN)
        @JvmName("isLoggedInValue") set(value) = setBoolean(KEY_LOGGED_IN, value)

    fun isLoggedIn(): Boolean = isLoggedIn

    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }

    /**
     * The same key that AppLocalDataStore.setCartIdentifier writes; cartToken and userHash read it
     * too.
     */
    var hash: String?
        @JvmName("hashValue") get() = getStringOrNull(KEY_HASH)
        @JvmName("hashValue") set(value) = setString(KEY_HASH, value)

    fun getHash(): String? = hash

    fun setHash(hash: String?) {
        this.hash = hash
    }

    /**
     * Falls back to DEFAULT_VENDOR_CODE when nothing is stored. The value type is non-null, so
     * setting it can never remove the key.
     */
    var vendorCode: String
        @JvmName("vendorCodeValue") get() = getString(KEY_VENDOR_CODE, DEFAULT_VENDOR_CODE)
        @JvmName("vendorCodeValue") set(value) = setString(KEY_VENDOR_CODE, value)

    fun getVendorCode(): String = vendorCode

    /**
     * Falls back to DEFAULT_COUNTRY_LANG, "en-in", when unset; getCountryLang returns the same
     * value.
     */
    var countryLang: String
        @JvmName("countryLangValue") get() = getString(KEY_COUNTRY_LANG, DEFAULT_COUNTRY_LANG)
        @JvmName("countryLangValue") set(value) = setString(KEY_COUNTRY_LANG, value)

    /**
     * Kept separate from countryCode. isCrossBorderCountry compares a given id with this one, and
     * a null here makes any non-null id count as cross-border.
     */
    var countryId: String?
        get() = getStringOrNull(KEY_COUNTRY_ID)
        set(value) = setString(KEY_COUNTRY_ID, value)

    /** The stored country and language details for a slug such as "en-in". */
    fun getCountryDetails(slug: String): CountryDetails? = getObject(KEY_COUNTRY_DETAILS + "_" + slug, CountryDetails::class.java)

    /**
     * Each slug has its own key, for example "countryDetails_en-in", and null details remove only
     * that slug's entry.
     */
    fun saveCountryDetails(slug: String, details: CountryDetails?) = setObject(KEY_COUNTRY_DETAILS + "_" + slug, details)

    /** The image key stored for a vendor and language, e.g. under "imageKey_ixdaro_en-in". */
    fun findImageKeyByVendor(vendorCode: String?, countryLang: String?): String? =
        getStringOrNull("imageKey_${vendorCode}_$countryLang")

    /**
     * Guest affinity data is stored as JSON, and passing null removes it.
     */
    var guestPersonalisationData: UserAffinityResponse?
        @JvmName("guestPersonalisationDataValue") get() = getObject(KEY_GUEST_AFFINITY, UserAffinityResponse::class.java)
        @JvmName("guestPersonalisationDataValue") set(value) = setObject(KEY_GUEST_AFFINITY, value)

    fun setGuestPersonalisationData(data: UserAffinityResponse?) {
        guestPersonalisationData = data
    }

    /** The marketing cloud visitor id stored for this install. */
    var storedString: String?
        @JvmName("storedStringValue") get() = getStringOrNull(KEY_MCVID)
        /**
         * storedString, getStoredString, storedText and setMarketingCloudVisitorId all use the
         * "marketingCloudVisitorId" key.
         */
        @JvmName("storedStringValue") set(value) = setString(KEY_MCVID, value)

    fun getStoredString(): String? = storedString

    fun setMarketingCloudVisitorId(id: String?) {
        storedString = id
    }

    /**
     * 0 when never set. This is a different key from the one setLastAppUpdatePromptTime writes, so
     * the two values are independent.
     */
    var inAppUpdateShownAt: Long
        get() = prefs.getLong(KEY_IN_APP_UPDATE_SHOWN_AT, 0L)
        set(value) = prefs.edit().putLong(KEY_IN_APP_UPDATE_SHOWN_AT, value).apply()

    // ---------------------------------------------------------------- cart

    var shoppingCartMaster: CartMasterResponse?
        @JvmName("shoppingCartMasterValue") get() = getObject(KEY_CART_MASTER, CartMasterResponse::class.java)
        /**
         * saveShoppingCart writes this key, and AppLocalDataStore.saveCart reaches it through that
         * method. It is not the "cart" key of the cart property, so the two entries hold separate
         * values.
         */
        @JvmName("shoppingCartMasterValue") set(value) = setObject(KEY_CART_MASTER, value)

    fun getShoppingCartMaster(): CartMasterResponse? = shoppingCartMaster

    /**
     * getShoppingCartMaster, getCartMasterResponse, getCartMaster, cartMaster and
     * cartMasterResponse all parse this one entry, and each call parses the JSON again.
     */
    fun getCartMasterResponse(): CartMasterResponse? = shoppingCartMaster

    /** The member's own discount on the current cart. */
    fun getUserSpecificDiscount(): UserSpecificDiscountResponse? = shoppingCartMaster?.data?.userSpecificDiscount

    /**
     * Read-only here. setCartId and AppLocalDataStore.saveCartId write the same key, and
     * clearGuestCart removes it.
     */
    val cartId: String?
        @JvmName("cartIdValue") get() = getStringOrNull(AppLocalDataStore.KEY_CART_ID)

    /**
     * Stored as Product JSON; getFreeProduct and getFreeGiftProduct read it back.
     */
    var freeGiftProduct: Product?
        @JvmName("freeGiftProductValue") get() = getObject(KEY_FREE_GIFT_PRODUCT, Product::class.java)
        @JvmName("freeGiftProductValue") set(value) = setObject(KEY_FREE_GIFT_PRODUCT, value)

    fun getFreeGiftProduct(): Product? = freeGiftProduct

    fun setFreeGiftProduct(product: Product?) {
        freeGiftProduct = product
    }

    fun saveShoppingCart(cartMaster: CartMasterResponse?) {
        // A null cart removes the entry, which clearGuestCart relies on.
        shoppingCartMaster = cartMaster
    }

    /**
     * An Int with 0 as the unset value, stored under its own key apart from the balance under
     * KEY_POINTS_BALANCE.
     */
    var appliedGlammPoints: Int
        @JvmName("appliedGlammPointsValue") get() = prefs.getInt(KEY_APPLIED_POINTS, 0)
        @JvmName("appliedGlammPointsValue") set(value) = prefs.edit().putInt(KEY_APPLIED_POINTS, value).apply()

    fun getAppliedGlammPoints(): Int = appliedGlammPoints

    fun setAppliedGlammPoints(points: Int) {
        appliedGlammPoints = points
    }

    /**
     * A null promo removes the entry. appliedCouponCode, cartCouponCode, getAppliedCouponCode and
     * getCouponCode all derive from it, so they turn null too.
     */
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

    /**
     * Null when no promo is stored or when the stored promo has no code.
     */
    fun getAppliedCouponCode(): String? = appliedCouponCode

    /** The code the bag sends as its coupon: the applied promo's. */
    val cartCouponCode: String?
        get() = appliedCouponCode

    /**
     * Stored as Product JSON under its own key, apart from freeGiftProduct.
     */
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
        /**
         * The key is "appPromoCode" regardless of the property's name; getAppPromoCode and
         * setAppPreference read and write the same entry.
         */
        @JvmName("appPreferenceValue") set(value) = setString(KEY_APP_PROMO, value)

    fun setAppPreference(couponCode: String?) {
        appPreference = couponCode
    }

    fun getAppPromoCode(): String? = appPreference

    fun setDiscountCode(discountCode: String?) = setString(KEY_DISCOUNT_CODE, discountCode)

    /**
     * Non-null, so it reads "" when unset, and storing "" keeps an empty entry rather than
     * removing the key.
     */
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

    /**
     * Parsed from JSON on every call, so the three getters below each parse separately. A missing
     * or unreadable entry makes all of them return "".
     */
    private fun utmParameters(): UTMParameters? = getObject(KEY_UTM, UTMParameters::class.java)

    /**
     * orEmpty covers both a missing parameter set and a missing source.
     */
    fun getUtmSource(): String = utmParameters()?.getSource().orEmpty()

    fun getUtmMedium(): String = utmParameters()?.getMedium().orEmpty()

    fun getUtmCampaign(): String = utmParameters()?.getCampaign().orEmpty()

    /** The partnership sheet shows for the utm sources listed in "partnershipUtmSources". */
    fun shouldShowPartnershipBottomSheet(utmSource: String?): Boolean =
        !utmSource.isNullOrBlank() && getString("partnershipUtmSources").split(",").any { it.trim().equals(utmSource, true) }

    /** A utm source is taken when it is one of those listed in "validUtmSources". */
    fun isValidUtmSource(utmSource: String?): Boolean =
        !utmSource.isNullOrBlank() && getString("validUtmSources").split(",").any { it.trim().equals(utmSource, true) }

    /**
     * The name, member tag and response id set here read back as "" when unset, and
     * clearSurveyFields removes all four survey keys in one edit.
     */
    fun setSurveyName(name: String) = setString(KEY_SURVEY_NAME, name)

    fun setSurveyMemberTag(tag: String) = setString(KEY_SURVEY_MEMBER_TAG, tag)

    fun setSurveyId(id: String) = setString(KEY_SURVEY_ID, id)

    fun setResponseSurveyId(id: String) = setString(KEY_RESPONSE_SURVEY_ID, id)

    fun getPollIdentifier(): String? = getStringOrNull(KEY_POLL_IDENTIFIER)

    /**
     * Falls back to DEFAULT_RECAPTCHA_RETRY when unset. It is read with getLong, so the key must
     * not be written with putInt.
     */
    var recaptchaRetryCount: Long
        @JvmName("recaptchaRetryCountValue") get() = prefs.getLong(KEY_RECAPTCHA_RETRY, DEFAULT_RECAPTCHA_RETRY)
        @JvmName("recaptchaRetryCountValue") set(value) = prefs.edit().putLong(KEY_RECAPTCHA_RETRY, value).apply()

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

    /** The colours of a product tag's flag, kept as JSON under "tagFlagColors_<name>"; null when none. */
    fun getTagFlagColors(tagName: String): TagFlagColors? = getObject("tagFlagColors_$tagName", TagFlagColors::class.java)

    /** The wishlist / store codes for which the product page shows no coupons (a stored JSON list). */
    var noCouponCodes: List<String>
        get() = getObject("noCouponCodes", Array<String>::class.java)?.toList() ?: emptyList()
        set(value) = setObject("noCouponCodes", value)

    /** The wishlist code the member came in with (e.g. from a creator's link); null when none. */
    var wishlistCode: String?
        get() = getStringOrNull("wishlistCode")
        set(value) = setString("wishlistCode", value)

    /** The store code the member came in with; null when none. */
    var storeCode: String?
        get() = getStringOrNull("storeCode")
        set(value) = setString("storeCode", value)

    /** The member's product-page offer segments (from the stored member's attributes), comma joined; "" when none. */
    val pdpOfferSegment: String
        get() = user?.meta?.userAttributes?.pdpOfferSegment?.joinToString(",") ?: ""

    /** Below this warehouse stock the product page shows "only N left"; 0 (never) until configured. */
    var stockThreshold: Int
        get() = prefs.getInt("stockThreshold", 0)
        set(value) = prefs.edit().putInt("stockThreshold", value).apply()

    // ---------------------------------------------------------------- session state cleared at logout

    var checkLogin: Boolean
        @JvmName("checkLoginValue") get() = getBoolean(KEY_CHECK_LOGIN)
        @JvmName("checkLoginValue") set(value) = setBoolean(KEY_CHECK_LOGIN, value)

    fun setCheckLogin(checkLogin: Boolean) {
        this.checkLogin = checkLogin
    }

    var inviteCode: String?
        @JvmName("inviteCodeValue") get() = getStringOrNull(KEY_INVITE_CODE)
        @JvmName("inviteCodeValue") set(value) = setString(KEY_INVITE_CODE, value)

    fun getInviteCode(): String? = inviteCode

    fun setInviteCode(inviteCode: String?) {
        this.inviteCode = inviteCode
    }

    /** The member's saved addresses, under the key the local data store writes them to. */
    var addresses: ResponseAddress?
        @JvmName("addressesValue") get() = getObject(AppLocalDataStore.KEY_ADDRESSES, ResponseAddress::class.java)
        /**
         * The same key AppLocalDataStore.saveAddress writes its JSON to, so values saved from
         * either side are read here. getDefaultAddress and getSavedAddressCount both parse it.
         */
        @JvmName("addressesValue") set(value) = setObject(AppLocalDataStore.KEY_ADDRESSES, value)

    fun setAddresses(addresses: ResponseAddress?) {
        this.addresses = addresses
    }

    var reloadUserVersion: Int
        @JvmName("reloadUserVersionValue") get() = prefs.getInt(KEY_RELOAD_USER_VERSION, 0)
        @JvmName("reloadUserVersionValue") set(value) = prefs.edit().putInt(KEY_RELOAD_USER_VERSION, value).apply()

    fun setReloadUserVersion(version: Int) {
        reloadUserVersion = version
    }

    /**
     * The "cart" entry, apart from shoppingCartMaster. getTotalQuantity and clearGuestCart work on
     * shoppingCartMaster and leave this entry as it is.
     */
    var cart: CartMasterResponse?
        @JvmName("cartValue") get() = getObject(KEY_CART, CartMasterResponse::class.java)
        @JvmName("cartValue") set(value) = setObject(KEY_CART, value)

    fun setCart(cart: CartMasterResponse?) {
        this.cart = cart
    }

    var simplFingerprint: String?
        @JvmName("simplFingerprintValue") get() = getStringOrNull(KEY_SIMPL_FINGERPRINT)
        @JvmName("simplFingerprintValue") set(value) = setString(KEY_SIMPL_FINGERPRINT, value)

    fun getSimplFingerprint(): String? = simplFingerprint

    fun setSimplFingerprint(fingerprint: String?) {
        simplFingerprint = fingerprint
    }

    /** Drops every photo-slurp like kept under the "photoSlurpLike_" prefix. */
    fun clearPhotoSlurpLikes() = removeKeysStartingWith(PREFIX_PHOTO_SLURP_LIKE)

    /**
     * Example: id "abc" is stored as a boolean under "photoSlurpLike_abc", false until first
     * toggled.
     */
    fun isPhotoSlurpLiked(id: String): Boolean = getBoolean(PREFIX_PHOTO_SLURP_LIKE + id)

    /**
     * Reads the flag and writes its opposite, so calls alternate true, false, true.
     * clearPhotoSlurpLikes removes every such key at once.
     */
    fun togglePhotoSlurpLike(id: String) = setBoolean(PREFIX_PHOTO_SLURP_LIKE + id, !isPhotoSlurpLiked(id))

    /**
     * False until muted; the state is kept in the file, so it persists across app restarts.
     */
    var isPhotoSlurpVideoMuted: Boolean
        @JvmName("isPhotoSlurpVideoMutedValue") get() = getBoolean(KEY_PHOTO_SLURP_MUTED)
        @JvmName("isPhotoSlurpVideoMutedValue") set(value) = setBoolean(KEY_PHOTO_SLURP_MUTED, value)

    fun setPhotoSlurpVideoMuted(muted: Boolean) {
        isPhotoSlurpVideoMuted = muted
    }

    /** Drops the stories SDK's values, kept under the "storyly_" prefix. */
    fun clearStrylyPreferences() = removeKeysStartingWith(PREFIX_STORYLY)

    private fun removeKeysStartingWith(prefix: String) {
        // One editor collects every removal and applies them together, so all matches disappear in
        // a single write.
        val editor = prefs.edit()
        // Keys are matched by prefix only. Example: "storyly_" removes "storyly_a" and "storyly_b"
        // but keeps "mystoryly_x". Removals wait in the editor, so the key set being filtered does
        // not change during the loop.
        prefs.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    /**
     * setSkinAnalyserTutorialSeen and isSkinAnalyserTutorialShown share
     * KEY_SKIN_ANALYSER_TUTORIAL, false until set.
     */
    fun setSkinAnalyserTutorialSeen(seen: Boolean) = setBoolean(KEY_SKIN_ANALYSER_TUTORIAL, seen)

    fun isSkinAnalyserTutorialShown(): Boolean = getBoolean(KEY_SKIN_ANALYSER_TUTORIAL)

    // ---------------------------------------------------------------- country, language, onboarding

    var selectedCountry: String?
        get() = getStringOrNull(KEY_SELECTED_COUNTRY)
        set(value) = setString(KEY_SELECTED_COUNTRY, value)

    /**
     * getLanguageCode returns this value, which is null until a language is stored.
     */
    var selectedLanguage: String?
        get() = getStringOrNull(KEY_SELECTED_LANGUAGE)
        set(value) = setString(KEY_SELECTED_LANGUAGE, value)

    var isUserOnboarded: Boolean
        @JvmName("isUserOnboardedValue") get() = getBoolean(KEY_USER_ONBOARDED)
        @JvmName("isUserOnboardedValue") set(value) = setBoolean(KEY_USER_ONBOARDED, value)

    fun setUserOnboarded(onboarded: Boolean) {
        isUserOnboarded = onboarded
    }

    /** India is the default market: with no country stored the region counts as Indian. */
    fun isIndianRegion(): Boolean = (countryCode ?: "IN").equals("IN", ignoreCase = true)

    /**
     * Null when unset, unlike isIndianRegion, which counts an unset code as "IN".
     */
    fun getCountryCode(): String? = countryCode

    fun getLanguageCode(): String? = selectedLanguage

    // ---------------------------------------------------------------- other forms of stored values

    val cartMaster: CartMasterResponse?
        @JvmName("cartMasterValue") get() = shoppingCartMaster

    fun getCartMaster(): CartMasterResponse? = shoppingCartMaster

    /** The stored app config as JSON (see [saveConfig]); null when none is stored yet. */
    /** The app configuration as a JSON map; each value is also kept under its own key, where it is read. */
    var config: String?
        get() = getStringOrNull(KEY_CONFIG)
        set(value) {
            // The whole JSON is stored under appConfig first, then each entry is written under its
            // own key, where getString and getConfigValue find it. Example: {"searchTitle":"Find"}
            // stores appConfig and sets searchTitle to "Find". saveConfig writes the same
            // appConfig key but does not spread the entries.
            setString(KEY_CONFIG, value)
            // Every config entry lands in the shared file, so an entry named like an existing key
            // replaces that value. JSON that Gson cannot read as a string map throws here, after
            // appConfig is already saved, and a null value skips the spread.
            value?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
                ?.forEach { (key, entry) -> setString(key, entry) }
        }

    /** The config value stored under [key], or [defaultValue] when none is stored. */
    fun getConfigValue(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun getStringWithFallback(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    val accessToken: String?
        @JvmName("accessTokenValue") get() = accessTokenNode

    fun getAccessToken(): String? = accessTokenNode

    fun getAuthToken(): String? = accessTokenNode

    val userId: String?
        @JvmName("userIdValue") get() = getUserId()

    /**
     * String.toBoolean is true only for "true" in any letter case, and an unset key reads as ""
     * and gives false.
     */
    fun isGamificationEnabled(): Boolean = getString(KEY_GAMIFICATION_ENABLED).toBoolean()

    fun getDeepLinkUrl(): String? = getStringOrNull(KEY_DEEP_LINK_URL)

    /**
     * setIsDynamicLink and isDynamicLink share KEY_IS_DYNAMIC_LINK, false until set.
     */
    fun isDynamicLink(): Boolean = getBoolean(KEY_IS_DYNAMIC_LINK)

    fun setIsDynamicLink(isDynamicLink: Boolean) = setBoolean(KEY_IS_DYNAMIC_LINK, isDynamicLink)

    // ---------------------------------------------------------------- splash and drawer

    /** The country/language path segments ("en-in") the backend offers; empty until fetched. */
    var supportedPathSegments: List<String>
        get() = getObject(KEY_SUPPORTED_PATHS, Array<String>::class.java)?.toList() ?: emptyList()
        set(value) = setObject(KEY_SUPPORTED_PATHS, value)

    /**
     * getAppVersion reads this key back, "" when unset.
     */
    fun setAppVersion(version: String) = setString(KEY_APP_VERSION, version)

    val isAnalyticsProfileUpdated: Boolean
        @JvmName("isAnalyticsProfileUpdatedValue") get() = getBoolean(KEY_ANALYTICS_PROFILE_UPDATED)

    fun setAnalyticsProfileUpdated(updated: Boolean) = setBoolean(KEY_ANALYTICS_PROFILE_UPDATED, updated)

    val isFirebaseUserIdSet: Boolean
        /**
         * isFirebaseUserIdSet and isAnalyticsProfileUpdated are stored booleans, false until their
         * setters store true.
         */
        @JvmName("isFirebaseUserIdSetValue") get() = getBoolean(KEY_FIREBASE_USER_ID_SET)

    fun setFirebaseUserIdSet(set: Boolean) = setBoolean(KEY_FIREBASE_USER_ID_SET, set)

    /** The id analytics know the member by: the member id, or the device's id for a guest. */
    val userIdentifier: String?
        get() = getUserId() ?: getDeviceId()

    fun getRewardLevel(): String? = getStringOrNull(KEY_REWARD_LEVEL)

    fun setLastAppUpdatePromptTime(time: Long) = prefs.edit().putLong(KEY_LAST_APP_UPDATE_PROMPT, time).apply()

    /** The remote config values as JSON, for the screens that read them before remote config is ready. */
    fun setRemoteConfigValue(value: String?) = setString(KEY_REMOTE_CONFIG_VALUE, value)

    /**
     * Parsed from text like isGamificationEnabled, so the key must hold a string; a value written
     * with putBoolean would make this read throw.
     */
    fun isRewardsEnabled(): Boolean = getString(KEY_REWARDS_ENABLED).toBoolean()

    fun getUserProfile(): UserResponse? = user

    fun getIsRegistered(): Boolean = getBoolean(KEY_IS_REGISTERED)

    /**
     * isMember and getIsRegistered are plain stored booleans, false until written.
     */
    fun isMember(): Boolean = getBoolean(KEY_IS_MEMBER)

    fun isSwatchSampleOptIn(): Boolean = getBoolean(KEY_SWATCH_SAMPLE_OPT_IN)

    /**
     * Held in memory only: every new manager starts with navigation shown, and none of it is saved
     * to the preferences file.
     */
    private val navigationVisible = MutableStateFlow(true)

    /** Whether the drawer shows its toolbar and bottom navigation; screens switch it with [setNavigationVisible]. */
    val booleanFlow: StateFlow<Boolean>
        get() = navigationVisible

    fun setNavigationVisible(visible: Boolean) {
        // StateFlow skips a value equal to the current one, so collectors of booleanFlow hear only
        // of real changes.
        navigationVisible.value = visible
    }

    fun getPreferenceStringB2C(key: String, defaultValue: String): String = getLocalizedString(key, defaultValue)

    /**
     * Another name for the balance key, which getGlammPointsBalance and glammPoints also use.
     */
    var userGoodPoints: Int
        get() = prefs.getInt(KEY_POINTS_BALANCE, 0)
        set(value) = prefs.edit().putInt(KEY_POINTS_BALANCE, value).apply()

    /** The logged-in member; null for a guest. */
    val customer: UserResponse?
        get() = user?.takeIf { isLoggedIn }

    fun setLocationPermissionGranted(granted: Boolean) = setBoolean(KEY_LOCATION_PERMISSION, granted)

    fun getCustomerName(): String? = user?.getDisplayName()

    fun setAdvertisingId(id: String?) = setString(KEY_ADVERTISING_ID, id)

    /**
     * The preference is stored as JSON by setObject, and null removes it.
     */
    fun setCommunicationPreference(preference: CommunicationPreference?) = setObject(KEY_COMMUNICATION_PREFERENCE, preference)

    /**
     * The same flag as isLoggedIn. Unlike customer, it does not check whether a member object is
     * stored.
     */
    fun isUserLoggedIn(): Boolean = isLoggedIn

    /**
     * setOtpCType stores a country code under otpCType and getOtpCType reads it back, null when
     * unset.
     */
    fun getOtpCType(): String? = getStringOrNull(KEY_OTP_C_TYPE)

    fun setOtpCType(countryCode: String?) = setString(KEY_OTP_C_TYPE, countryCode)

    fun getCountryLang(): String = countryLang

    // ---------------------------------------------------------------- tokens and reCAPTCHA config

    var registrationToken: String?
        get() = getStringOrNull(KEY_REGISTRATION_TOKEN)
        set(value) = setString(KEY_REGISTRATION_TOKEN, value)

    /**
     * Both reCAPTCHA values are read-only here and null when unset.
     */
    val byPassRecaptcha: String?
        get() = getStringOrNull(KEY_BYPASS_RECAPTCHA)

    val recaptchaByPassActions: String?
        get() = getStringOrNull(KEY_RECAPTCHA_BYPASS_ACTIONS)

    // ---------------------------------------------------------------- texts with bold parts

    /**
     * The text of [key] with each `{name}` placeholder replaced by its value; a value paired with
     * true is set in bold.
     */
    fun getStringWithSpans(key: String, @StringRes defValue: Int, vararg inputPlaceholder: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder =
        formatSpannableText(getStringResolved(key, defValue), *inputPlaceholder)

    /**
     * SpannableString copies the builder's text and its bold spans into an immutable string.
     */
    fun formatSpannable(text: String, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableString =
        SpannableString(formatSpannableText(text, *placeholders))

    private fun formatSpannableText(text: String, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder {
        // The work is done on a SpannableStringBuilder, so text can be replaced while spans stay
        // attached.
        val builder = SpannableStringBuilder(text)
        // Pairs are applied in order, each against the text as already rewritten by the earlier
        // ones.
        placeholders.forEach { (name, value) ->
            val start = builder.indexOf("{$name}")
            // Only the first occurrence of each {name} is replaced, and a name not found in the
            // text is skipped.
            if (start < 0) return@forEach
            // name.length + 2 spans the braces. Example: in "Get {pts} points", "{pts}" runs from
            // 4 to 9, and ("500", true) gives "Get 500 points" with 4 to 7 in bold.
            builder.replace(start, start + name.length + 2, value.first)
            if (value.second) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the bold
                // run from turning bold as well.
                builder.setSpan(StyleSpan(Typeface.BOLD), start, start + value.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    // ---------------------------------------------------------------- more texts under other names

    fun get(key: String, @StringRes resId: Int): String = getStringResolved(key, resId)

    fun getStringWithDefault(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getConfigString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getLocalizedText(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /** A router or config value; with no fallback resource an unset key gives "". */
    fun getRouterString(key: String, @StringRes defaultRes: Int = 0): String =
        if (defaultRes == 0) getString(key) else getStringResolved(key, defaultRes)

    /** The stored value of [key], else the app's resource: a colour resource is given as "#AARRGGBB". */
    fun getPreferenceValue(key: String, @AnyRes defaultRes: Int): String =
        getStringOrNull(key)?.takeIf { it.isNotBlank() } ?: if (context.resources.getResourceTypeName(defaultRes) == "color") {
            // %08X prints the ARGB colour as eight hex digits, so opaque red 0xFFFF0000 gives
            // "#FFFF0000". A non-blank stored value is used before any resource.
            String.format("#%08X", ContextCompat.getColor(context, defaultRes))
        } else {
            // Any resource type other than colour is read with getString.
            context.getString(defaultRes)
        }

    /**
     * Takes plain values and returns plain text, unlike the spannable forms below, which take
     * (text, bold) pairs.
     */
    fun getWithPlaceholders(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Any?>): String =
        getStringWithPlaceholders(key, defaultRes, *placeholders)

    /**
     * getFormattedString, getFormattedRemoteString, getStringWithArgs and getSpannableString all
     * end in getStringWithSpans, so each replaces only the first occurrence of a placeholder.
     */
    fun getFormattedString(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder =
        getStringWithSpans(key, defaultRes, *placeholders)

    fun getFormattedRemoteString(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder =
        getStringWithSpans(key, defaultRes, *placeholders)

    fun getStringWithArgs(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder =
        getStringWithSpans(key, defaultRes, *placeholders)

    fun getSpannableString(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Pair<String, Boolean>>): SpannableStringBuilder =
        getStringWithSpans(key, defaultRes, *placeholders)

    /**
     * An unset image name gives "".
     */
    fun getImageUrlByName(name: String): String = getString(name)

    /** The remote text of [key], else the app's string (see [getStringResolved]). */
    fun getResolvedString(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    fun getLocalizedValue(key: String, @StringRes defaultRes: Int): String = getStringResolved(key, defaultRes)

    /** The image of a product offer tag, kept under "offerTagImage_<tag>"; "" when none. */
    fun getProductOfferTagImageUrl(offerTag: String?): String = getString("offerTagImage_${offerTag.orEmpty()}")

    /** The bag's user-specific discount the order analytics are built with (see [getUserSpecificDiscount]). */
    fun getAnalyticsInfo(): UserSpecificDiscountResponse? = getUserSpecificDiscount()

    /** The coupon code applied to the bag (see [appliedCouponCode]). */
    fun getCouponCode(): String? = appliedCouponCode

    /** The member's default saved address (its defaultFlag "true"), else the first saved one; null when none. */
    fun getDefaultAddress(): AddressResponse? {
        // orEmpty turns no stored addresses, or a null list, into an empty list, so both lookups
        // below then give null.
        val list = addresses?.getAddresses().orEmpty()
        // defaultFlag is compared as text, ignoring case. Example: flags "false", "True" pick the
        // second address, while "false", "false" fall back to the first.
        return list.firstOrNull { it.defaultFlag.equals("true", true) } ?: list.firstOrNull()
    }

    /** The skin analyser's texts and images (a stored JSON object under "skinAnalyserResultV2"); null when none. */
    fun getSkinAnalyserResult(): SkinAnalyserResultV2? = getObject(KEY_SKIN_ANALYSER_RESULT, SkinAnalyserResultV2::class.java)

    fun getSkinAnalysisResult(): SkinAnalyserResultV2? = getSkinAnalyserResult()

    /**
     * A null result removes the stored skin analyser data.
     */
    fun setSkinAnalyserResult(result: SkinAnalyserResultV2?) = setObject(KEY_SKIN_ANALYSER_RESULT, result)

    /**
     * [text] with each `{name}` placeholder replaced by its value; a value flagged true is bold
     * and in [highlightColor], the rest of the text in [textColor].
     */
    fun getFormattedSpannable(text: String, placeholders: Array<Pair<String, Pair<Any?, Boolean>>>, highlightColor: Int, textColor: Int): CharSequence {
        val builder = SpannableStringBuilder(text)
        // The base colour covers the whole text with INCLUSIVE_INCLUSIVE, so replacement text
        // inserted inside it or at its edges keeps textColor.
        builder.setSpan(ForegroundColorSpan(textColor), 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        placeholders.forEach { (name, value) ->
            val token = "{$name}"
            // Unlike formatSpannableText, this replaces each token at every occurrence, not only
            // the first.
            var index = builder.indexOf(token)
            while (index >= 0) {
                // A null value inserts empty text.
                val replacement = value.first?.toString().orEmpty()
                builder.replace(index, index + token.length, replacement)
                if (value.second) {
                    // Bold and highlightColor cover exactly the inserted text, from index to index
                    // plus its length.
                    builder.setSpan(StyleSpan(Typeface.BOLD), index, index + replacement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(ForegroundColorSpan(highlightColor), index, index + replacement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The search resumes after the inserted text, so a value that itself contains the
                // token is not replaced again. Example: "{n} of {n}" with n = 3 gives "3 of 3".
                index = builder.indexOf(token, index + replacement.length)
            }
        }
        return builder
    }

    /**
     * getRemoteString, getValueForKey, getColor and getColorCode are all plain getString reads
     * with no resource fallback, "" when unset.
     */
    fun getRemoteString(key: String): String = getString(key)

    fun getValueForKey(key: String): String = getString(key)

    fun getColor(key: String): String = getString(key)

    fun getColorCode(key: String): String = getString(key)

    fun getOutOfStockMessage(): String? = getStringOrNull("outOfStockMessage")

    // ---------------------------------------------------------------- sign-up and survey

    fun getResponseSurveyId(): String = getString(KEY_RESPONSE_SURVEY_ID)

    fun getSurveyName(): String = getString(KEY_SURVEY_NAME)

    fun getSurveyMemberTag(): String = getString(KEY_SURVEY_MEMBER_TAG)

    fun clearSurveyFields() {
        // All four survey keys go in one edit, so they are removed together.
        prefs.edit().remove(KEY_RESPONSE_SURVEY_ID).remove(KEY_SURVEY_NAME).remove(KEY_SURVEY_MEMBER_TAG).remove(KEY_SURVEY_ID).apply()
    }

    val storedText: String?
        get() = storedString

    /**
     * saveUser, saveAuthToken and saveUserId route to setUser, setAccessTokenNode and
     * setConsumerId, so they write the same keys.
     */
    fun saveUser(user: UserResponse?) = setUser(user)

    fun saveAuthToken(token: String?) = setAccessTokenNode(token)

    fun saveUserId(userId: String?) = setConsumerId(userId)

    fun getUserData(): UserResponse? = user

    /**
     * Goes through customer, so it is null for a guest even when a member object is still stored.
     */
    fun getLoggedInUser(): UserResponse? = customer

    /**
     * Read from the stored member's phoneNumber, null when no member is stored.
     */
    fun getUserPhoneNumber(): String? = user?.phoneNumber

    /**
     * Derived from the stored member on each read, so it changes as soon as the member entry
     * changes.
     */
    val referralCode: String?
        get() = user?.getReferralCode()

    val userHash: String?
        get() = hash

    /**
     * Prefers the country the member selected; countryCode is used only when no selection is
     * stored.
     */
    fun getUserCountry(): String? = selectedCountry ?: countryCode

    /**
     * The same value as countryCode, without the selectedCountry preference that getUserCountry
     * applies.
     */
    val currentCountry: String?
        get() = countryCode

    fun getAnalyticsVendorCode(): String = vendorCode


    fun getUserSource(): String? = getStringOrNull("userSource")

    fun getLoginSource(): String? = getStringOrNull("loginSource")

    fun getGuestToken(): String? = getStringOrNull("guestToken")

    fun setTemporaryToken(token: String?) = setString("temporaryToken", token)

    /**
     * Like the other string switches, this is true only when the stored text is "true" in any
     * letter case.
     */
    fun isSocialLoginEnabled(): Boolean = getString("isSocialLoginEnabled").toBoolean()

    var isComingFromReferEarn: Boolean
        @JvmName("isComingFromReferEarnValue") get() = getBoolean("isComingFromReferEarn")
        @JvmName("isComingFromReferEarnValue") set(value) = setBoolean("isComingFromReferEarn", value)

    fun shouldShowRegistrationThankYou(): Boolean = getString("showRegistrationThankYou").toBoolean()

    fun setRegistrationTracked(tracked: Boolean) = setBoolean("registrationTracked", tracked)

    fun setBranchIdentitySet(set: Boolean) = setBoolean("branchIdentitySet", set)

    fun setAuthScreenActive(active: Boolean) = setBoolean("authScreenActive", active)

    /**
     * Removes the utmParameters entry, so getUtmSource, getUtmMedium and getUtmCampaign return ""
     * afterwards.
     */
    fun clearUtmParams() = setUtmParameters(null)

    fun setContactsMessageSent(sent: Boolean) = setBoolean("contactsMessageSent", sent)

    fun setPendingReferAndEarn(pending: Boolean) = setBoolean("pendingReferAndEarn", pending)

    fun shouldShowContactsSent(): Boolean = getBoolean("showContactsSent")

    fun setShowContactsSent(show: Boolean) = setBoolean("showContactsSent", show)

    /** The language and country prices are formatted for, e.g. "EN" and "IN". */
    val currencyLanguageCode: String?
        get() = getStringOrNull("currencyLanguageCode")

    /**
     * Null when unset; currencyLanguageCode above works the same way.
     */
    val currencyCountryCode: String?
        get() = getStringOrNull("currencyCountryCode")

    // ---------------------------------------------------------------- cart and checkout

    val cartMasterResponse: CartMasterResponse?
        @JvmName("cartMasterResponseValue") get() = shoppingCartMaster

    /** Every product in the stored cart, free and pre-order ones included. */
    fun getTotalQuantity(): Int = shoppingCartMaster?.data?.cart?.countAllProducts() ?: 0

    /**
     * A count stored on its own, not derived from the cart. getTotalQuantity counts the stored
     * cart instead, so the two can differ.
     */
    fun getCartCount(): Int = prefs.getInt("cartCount", 0)

    fun setCartCount(count: Int) = prefs.edit().putInt("cartCount", count).apply()

    /**
     * The same key as cartId and AppLocalDataStore.saveCartId; null removes it.
     */
    fun setCartId(cartId: String?) = setString(AppLocalDataStore.KEY_CART_ID, cartId)

    /**
     * The cart token is the same "hash" value that userHash and getHash read.
     */
    val cartToken: String?
        get() = hash

    /**
     * Resets a guest cart by removing the cart master and cart id and setting the count to 0. The
     * hash and the "cart" entry are left as they are.
     */
    fun clearGuestCart() {
        saveShoppingCart(null)
        setCartCount(0)
        setCartId(null)
    }

    fun getMerchantId(): String? = getStringOrNull("merchantId")

    fun getFreeProduct(): Product? = freeGiftProduct

    fun getPreviousPromoCodes(): String = getString("previousPromoCodes")

    /**
     * Previous promo codes are one string, stored and read back as given, "" when unset.
     */
    fun setPreviousPromoCodes(codes: String) = setString("previousPromoCodes", codes)

    /**
     * Defaults to true, so the sheet counts as wanted until setShouldShowFreeGiftSheet(false) is
     * stored.
     */
    fun getShowFreeGiftBottomSheet(): Boolean = getBoolean("showFreeGiftBottomSheet", true)

    fun setShouldShowFreeGiftSheet(show: Boolean) = setBoolean("showFreeGiftBottomSheet", show)

    /**
     * The saved and partnership coupon codes each have their own key, and neither feeds
     * appliedCouponCode, which comes from the applied promo.
     */
    fun saveCouponCode(code: String?) = setString("savedCouponCode", code)

    fun setPartnershipCouponCode(code: String?) = setString("partnershipCouponCode", code)

    fun getSavedAddressCount(): Int = addresses?.getAddresses()?.size ?: 0

    /**
     * These checkout values are stored as Gson JSON of their runtime class, and a null argument
     * removes the key.
     */
    fun setCheckoutWrapperResponse(response: Any?) = setObject("checkoutWrapperResponse", response)

    fun setCartResponse(response: Any?) = setObject("cartResponse", response)

    fun setCheckoutData(data: Any?) = setObject("checkoutData", data)

    fun setAppliedCoupon(coupon: Any?) = setObject("appliedCoupon", coupon)

    fun setSelectedAddress(address: Any?) = setObject("selectedAddress", address)

    fun setPaymentMode(mode: String?) = setString("paymentMode", mode)

    fun setPromoCode(code: String?) = setString("promoCode", code)

    fun setOrderDetails(details: Any?) = setObject("orderDetails", details)

    fun setOrderStatus(status: Int) = prefs.edit().putInt("orderStatus", status).apply()

    /**
     * Stored as an Int but read back by getGlammPointsToBeEarned as its decimal text, so an unset
     * key gives "0".
     */
    fun setGlammPointsToBeEarned(points: Int) = prefs.edit().putInt("glammPointsToBeEarned", points).apply()

    fun getGlammPointsToBeEarned(): String = prefs.getInt("glammPointsToBeEarned", 0).toString()

    /**
     * Reads the balance through getGlammPointsBalance, 0 when unset.
     */
    val getGlammPoints: Int
        get() = getGlammPointsBalance()

    /**
     * Any Number is stored as its toString text, for example 3 gives "3" and 12.5 gives "12.5".
     */
    fun setCommission(commission: Number) = setString("commission", commission.toString())

    fun getPriceRedemption(): Int = prefs.getInt("priceRedemption", 0)

    fun getAppVersion(): String = getString(KEY_APP_VERSION)

    fun saveCopiedText(text: String?) = setString("copiedText", text)

    // ---------------------------------------------------------------- switches from the config

    fun isRewardInfoEnabled(): Boolean = getString("isRewardInfoEnabled").toBoolean()

    /**
     * isRewardInfoEnabled through shouldHideShippingInfo parse stored text, while
     * isLuxDomIntCustomer and most properties below read stored booleans. Each key's stored type
     * must match its reader.
     */
    fun isRewardSectionEnabled(): Boolean = getString("isRewardSectionEnabled").toBoolean()

    fun isForYouTabEnabled(): Boolean = getString("isForYouTabEnabled").toBoolean()

    fun isCommissionEnabled(): Boolean = getString("isCommissionEnabled").toBoolean()

    fun isGameOrderConfirmationEnabled(): Boolean = getString("isGameOrderConfirmationEnabled").toBoolean()

    fun shouldHideShippingInfo(): Boolean = getString("hideShippingInfo").toBoolean()

    fun isLuxDomIntCustomer(): Boolean = getBoolean("isLuxDomIntCustomer")

    val isOrderConfirmationBannerEnabled: Boolean
        get() = getBoolean("isOrderConfirmationBannerEnabled")

    val isNewOrderFlowEnabled: Boolean
        get() = getBoolean("isNewOrderFlowEnabled")

    val isShowFiltersOnCollectionEnabled: Boolean
        get() = getBoolean("isShowFiltersOnCollectionEnabled")

    /**
     * Unlike its neighbours, this switch is parsed from stored text.
     */
    val isShowVerloopOnMyOrdersEnabled: Boolean
        get() = getString("isShowVerloopOnMyOrdersEnabled").toBoolean()

    val isFilterOnSearchEnabled: Boolean
        get() = getBoolean("isFilterOnSearchEnabled")

    /**
     * Defaults to 10 when unset.
     */
    val searchSuggestionLimit: Int
        get() = prefs.getInt("searchSuggestionLimit", 10)

    /**
     * Defaults to 7 when unset.
     */
    val dynamicOffersExpiryDays: Int
        get() = prefs.getInt("dynamicOffersExpiryDays", 7)

    /** The Middle East markets: the United Arab Emirates and Saudi Arabia. */
    fun isMiddleEastCountry(): Boolean = countryCode?.uppercase() in MIDDLE_EAST_COUNTRIES

    /** A country other than the member's own market, where cross-border duty applies. */
    fun isCrossBorderCountry(countryId: String?): Boolean = countryId != null && countryId != this.countryId

    // ---------------------------------------------------------------- screens shown once or a few times

    var pdpSwipeTutorialCount: Int
        get() = prefs.getInt("pdpSwipeTutorialCount", 0)
        set(value) = prefs.edit().putInt("pdpSwipeTutorialCount", value).apply()

    /**
     * Defaults to true until false is stored.
     */
    fun shouldPerformPdpSwipeAnimation(): Boolean = getBoolean("performPdpSwipeAnimation", true)

    var communitySplashShown: Int
        get() = prefs.getInt("communitySplashShown", 0)
        set(value) = prefs.edit().putInt("communitySplashShown", value).apply()

    /**
     * Defaults to 1 when unset; communitySplashShown is a separate counter under its own key.
     */
    val communitySplashShowLimit: Int
        get() = prefs.getInt("communitySplashShowLimit", 1)

    /**
     * A map of string to boolean stored as JSON; missing or unparseable JSON reads as null.
     */
    var introAnimationDone: Map<String, Boolean>?
        get() = getStringOrNull("introAnimationDone")?.let { json ->
            runCatching { gson.fromJson<Map<String, Boolean>>(json, object : TypeToken<Map<String, Boolean>>() {}.type) }.getOrNull()
        }
        set(value) = setObject("introAnimationDone", value)

    /**
     * isPhotoslurpIntroShown and setPhotoslurpIntroShown share one boolean key, apart from the
     * photoSlurpLike_ keys.
     */
    fun isPhotoslurpIntroShown(): Boolean = getBoolean("photoslurpIntroShown")

    fun setPhotoslurpIntroShown(shown: Boolean) = setBoolean("photoslurpIntroShown", shown)

    /** The kinds of items the XO wall shows (such as "ALL" or "WIDGET"). */
    fun getXoWallItems(): Set<String> = prefs.getStringSet("xoWallItems", null) ?: setOf("ALL")

    // ---------------------------------------------------------------- requested by the bag, drawer and router

    fun getProfileId(): String? = user?.getId()

    /** The cart answer kept from the last cart call (with the offer the cart is eligible for). */
    fun getResponseCart(): ResponseCart2? = getObject(KEY_RESPONSE_CART, ResponseCart2::class.java)

    /**
     * The text of [key] with each `{name}` placeholder replaced by its value: a drawable when the
     * third flag is set (drawn in line with the text), else the value's text, bold when the second
     * flag is set.
     */
    fun getSpannableText(key: String, @StringRes defaultRes: Int, vararg placeholders: Pair<String, Triple<Any, Boolean, Boolean>>): SpannableStringBuilder {
        // The template is the remote text of key, or the resource defaultRes when none is stored.
        val builder = SpannableStringBuilder(getStringResolved(key, defaultRes))
        placeholders.forEach { (name, value) ->
            val start = builder.indexOf("{$name}")
            // Only the first occurrence of each placeholder is replaced, and missing names are
            // skipped.
            if (start < 0) return@forEach
            // A Drawable is drawn only when the third flag is also set; otherwise the value's
            // toString text is inserted, even for a Drawable.
            val drawable = value.first as? Drawable
            if (value.third && drawable != null) {
                // The placeholder shrinks to one space for the ImageSpan to draw over. Example:
                // "Earn {coin} 50" becomes "Earn   50" with the image on the sixth character.
                builder.replace(start, start + name.length + 2, " ")
                builder.setSpan(ImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val text = value.first.toString()
                builder.replace(start, start + name.length + 2, text)
                if (value.second) {
                    // Bold covers just the inserted text, from start to start plus its length.
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return builder
    }

    /** The stored string of [key], or [defaultValue] when none is stored. */
    fun getPreferenceString(key: String, defaultValue: String = ""): String = getString(key, defaultValue)

    /**
     * The same balance key again, so writing here changes what getGlammPointsBalance and
     * userGoodPoints return.
     */
    var glammPoints: Int
        get() = prefs.getInt(KEY_POINTS_BALANCE, 0)
        set(value) = prefs.edit().putInt(KEY_POINTS_BALANCE, value).apply()

    /**
     * An Int under its own key, 0 when unset.
     */
    var glammCircle: Int
        get() = prefs.getInt(KEY_GLAMM_CIRCLE, 0)
        set(value) = prefs.edit().putInt(KEY_GLAMM_CIRCLE, value).apply()

    /**
     * Non-null, so it reads "" when unset. getMembershipLevel returns that value under a nullable
     * type, yet it is never null.
     */
    var membershipLevel: String
        @JvmName("membershipLevelValue") get() = getString(KEY_MEMBERSHIP_LEVEL)
        @JvmName("membershipLevelValue") set(value) = setString(KEY_MEMBERSHIP_LEVEL, value)

    fun getMembershipLevel(): String? = membershipLevel

    /** True until the bounty "how to play" guide has been opened once. */
    var playBountyEvents: Boolean
        get() = getBoolean("playBountyEvents", true)
        set(value) = setBoolean("playBountyEvents", value)

    /** The contest thank-you footer button [key] as configured (JSON under its key); empty when not set. */
    fun getResourceByName(key: ContestantThankYouFooter): ContestantThankYouFooterItem =
        getObject(key.key, ContestantThankYouFooterItem::class.java) ?: ContestantThankYouFooterItem()

    fun getWebengageAnonUserId(): String = getString(KEY_WEBENGAGE_ANON_ID)

    /**
     * getWebengageAnonUserId reads this key back, "" when unset.
     */
    fun setWebengageAnonUserId(id: String) = setString(KEY_WEBENGAGE_ANON_ID, id)

    /** The link path segments the router skips (a stored JSON list); empty when none is stored. */
    fun getSkipPathSegmentKeys(): List<String> =
        getObject(KEY_SKIP_PATH_SEGMENTS, Array<String>::class.java)?.toList() ?: emptyList()

    /**
     * Key names and defaults; changing any key string leaves values stored under the old name
     * unread.
     */
    companion object {
        // Renaming this opens a different, empty file, so every stored value would then read as
        // unset.
        const val PREFS_NAME = "ixdaro_prefs"
        const val DEFAULT_VENDOR_CODE = "ixdaro"
        const val DEFAULT_COUNTRY_LANG = "en-in"
        // Used by recaptchaRetryCount when no count is stored.
        const val DEFAULT_RECAPTCHA_RETRY = 3L

        const val KEY_CONSUMER_ID = "consumerId"
        const val KEY_USER = "user"
        const val KEY_LOGGED_IN = "isLoggedIn"
        const val KEY_HASH = "hash"
        const val KEY_VENDOR_CODE = "vendorCode"
        const val KEY_SKIN_ANALYSER_RESULT = "skinAnalyserResultV2"
        const val KEY_COUNTRY_LANG = "countryLang"
        const val KEY_COUNTRY_ID = "countryId"
        const val KEY_COUNTRY_DETAILS = "countryDetails"
        const val KEY_GUEST_AFFINITY = "guestPersonalisationData"
        const val KEY_MCVID = "marketingCloudVisitorId"
        const val KEY_IN_APP_UPDATE_SHOWN_AT = "inAppUpdateShownAt"
        // Distinct from KEY_CART below; the two keys hold separate cart entries.
        const val KEY_CART_MASTER = "shoppingCartMaster"
        const val KEY_APPLIED_POINTS = "appliedGlammPoints"
        const val KEY_APPLIED_PROMO = "appliedPromoCode"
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
        // Every token getter in the class reads through this key.
        const val KEY_ACCESS_TOKEN = "accessTokenNode"
        const val KEY_COUNTRY_CODE = "countryCode"
        const val KEY_DEVICE_ID = "deviceId"
        // Shared by getGlammPointsBalance, userGoodPoints, glammPoints and getGlammPoints.
        const val KEY_POINTS_BALANCE = "glammPointsBalance"
        const val KEY_FREE_GIFT_PRODUCT = "freeGiftProduct"
        // Holds the raw config JSON written by both the config setter and saveConfig.
        const val KEY_CONFIG = "appConfig"
        const val IDENTITY = "identity"
        const val LANG_NAME = "langName"
        const val KEY_RESPONSE_CART = "responseCart"
        const val KEY_GLAMM_CIRCLE = "glammCircle"
        const val KEY_MEMBERSHIP_LEVEL = "membershipLevel"
        const val KEY_WEBENGAGE_ANON_ID = "webengageAnonUserId"
        const val KEY_SKIP_PATH_SEGMENTS = "skipPathSegmentKeys"
        // Upper-case codes. isMiddleEastCountry uppercases countryCode before testing, so "ae"
        // matches and a null code does not.
        val MIDDLE_EAST_COUNTRIES = setOf("AE", "SA")
        const val KEY_SUPPORTED_PATHS = "supportedPathSegments"
        const val KEY_APP_VERSION = "appVersion"
        const val KEY_ANALYTICS_PROFILE_UPDATED = "isAnalyticsProfileUpdated"
        const val KEY_FIREBASE_USER_ID_SET = "isFirebaseUserIdSet"
        const val KEY_REWARD_LEVEL = "rewardLevel"
        const val KEY_LAST_APP_UPDATE_PROMPT = "lastAppUpdatePromptTime"
        const val KEY_REMOTE_CONFIG_VALUE = "remoteConfigValue"
        const val KEY_REWARDS_ENABLED = "isRewardsEnabled"
        const val KEY_IS_REGISTERED = "isRegistered"
        const val KEY_IS_MEMBER = "isMember"
        const val KEY_SWATCH_SAMPLE_OPT_IN = "isSwatchSampleOptIn"
        const val KEY_LOCATION_PERMISSION = "locationPermissionGranted"
        const val KEY_ADVERTISING_ID = "advertisingId"
        const val KEY_COMMUNICATION_PREFERENCE = "communicationPreference"
        const val KEY_OTP_C_TYPE = "otpCType"
        const val KEY_REGISTRATION_TOKEN = "registrationToken"
        const val KEY_BYPASS_RECAPTCHA = "byPassRecaptcha"
        const val KEY_RECAPTCHA_BYPASS_ACTIONS = "recaptchaByPassActions"
        const val KEY_CHECK_LOGIN = "checkLogin"
        const val KEY_INVITE_CODE = "inviteCode"
        const val KEY_RELOAD_USER_VERSION = "reloadUserVersion"
        const val KEY_CART = "cart"
        const val KEY_SIMPL_FINGERPRINT = "simplFingerprint"
        // clearPhotoSlurpLikes removes every key starting with this text, so no unrelated key may
        // share the prefix.
        const val PREFIX_PHOTO_SLURP_LIKE = "photoSlurpLike_"
        // clearStrylyPreferences removes every key with this prefix in one edit.
        const val PREFIX_STORYLY = "storyly_"
        const val KEY_PHOTO_SLURP_MUTED = "isPhotoSlurpVideoMuted"
        const val KEY_SKIN_ANALYSER_TUTORIAL = "skinAnalyserTutorialSeen"
        const val KEY_SELECTED_COUNTRY = "selectedCountry"
        const val KEY_SELECTED_LANGUAGE = "selectedLanguage"
        const val KEY_USER_ONBOARDED = "isUserOnboarded"
        const val KEY_GAMIFICATION_ENABLED = "isGamificationEnabled"
        const val KEY_DEEP_LINK_URL = "deepLinkUrl"
        const val KEY_IS_DYNAMIC_LINK = "isDynamicLink"
    }
}
