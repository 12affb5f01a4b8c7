/*
 * Describes the JSON shape of one part of the config response as a read-only Gson bean: Gson fills
 * the private fields by reflection, and the class offers getters only, with no setters or
 * constructor logic. Each key here also exists in Config with the same Java type, so each getter's
 * result can be passed straight to the matching Config setter without conversion. Fields whose
 * keys are missing from the response stay null.
 */
package com.ixdaro.ecommerce.common.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The device-specific part of the config response: app version, rating and update prompts, the
 * titles and messages of each screen, payment modes and cart options.
 */
public class DeviceConfig {

    /**
     * As in Config, Boolean fields are tri-state. Null here means the response had no such key,
     * and passing that null to the matching Config setter clears that Config field, because its
     * setters store whatever they get.
     */
    @SerializedName("appRatingEnabled")
    private Boolean appRatingEnabled;

    /**
     * Null when absent. A fractional value such as 3.5 makes Gson reject the whole response
     * object.
     */
    @SerializedName("appRatingInterval")
    private Integer appRatingInterval;

    @SerializedName("appShareMessage")
    private String appShareMessage;

    @SerializedName("appUpdateMessage")
    private String appUpdateMessage;

    @SerializedName("appUpdateTitle")
    private String appUpdateTitle;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("cartEnabled")
    private Boolean cartEnabled;

    @SerializedName("cartMessage")
    private String cartMessage;

    @SerializedName("cartTitle")
    private String cartTitle;

    @SerializedName("checkoutMessage")
    private String checkoutMessage;

    @SerializedName("checkoutTitle")
    private String checkoutTitle;

    @SerializedName("codEnabled")
    private Boolean codEnabled;

    @SerializedName("codMessage")
    private String codMessage;

    @SerializedName("couponMessage")
    private String couponMessage;

    @SerializedName("couponTitle")
    private String couponTitle;

    @SerializedName("deliveryMessage")
    private String deliveryMessage;

    /**
     * Kept as an unparsed tree, with the same shape checks needed as in Config. The tree object
     * returned here is the one Config would keep if it were passed to setDeliveryOptions, since
     * neither class copies it.
     */
    @SerializedName("deliveryOptions")
    private JsonElement deliveryOptions;

    @SerializedName("deliveryTitle")
    private String deliveryTitle;

    @SerializedName("discountMessage")
    private String discountMessage;

    @SerializedName("discountTitle")
    private String discountTitle;

    @SerializedName("emptyCartSettings")
    private JsonElement emptyCartSettings;

    @SerializedName("featuredBrands")
    private JsonElement featuredBrands;

    @SerializedName("filters")
    private JsonElement filters;

    @SerializedName("giftCardMessage")
    private String giftCardMessage;

    @SerializedName("giftCardOptions")
    private JsonElement giftCardOptions;

    @SerializedName("giftCardTitle")
    private String giftCardTitle;

    @SerializedName("loginMessage")
    private String loginMessage;

    @SerializedName("loginTitle")
    private String loginTitle;

    @SerializedName("offerMessage")
    private String offerMessage;

    @SerializedName("offerTitle")
    private String offerTitle;

    @SerializedName("orderMessage")
    private String orderMessage;

    @SerializedName("orderTitle")
    private String orderTitle;

    @SerializedName("paymentMessage")
    private String paymentMessage;

    @SerializedName("paymentModes")
    private JsonElement paymentModes;

    @SerializedName("paymentTitle")
    private String paymentTitle;

    @SerializedName("productMessage")
    private String productMessage;

    @SerializedName("productTitle")
    private String productTitle;

    @SerializedName("referralMessage")
    private String referralMessage;

    @SerializedName("referralTitle")
    private String referralTitle;

    @SerializedName("returnPolicyMessage")
    private String returnPolicyMessage;

    @SerializedName("rewardPointsMessage")
    private String rewardPointsMessage;

    @SerializedName("rewardPointsTitle")
    private String rewardPointsTitle;

    @SerializedName("shippingCharges")
    private JsonElement shippingCharges;

    @SerializedName("signupMessage")
    private String signupMessage;

    @SerializedName("signupTitle")
    private String signupTitle;

    @SerializedName("subscriptionMessage")
    private String subscriptionMessage;

    /**
     * Only the plain update button text is here. Config's updateDialogButtonText key has no
     * counterpart in this class.
     */
    @SerializedName("updateButtonText")
    private String updateButtonText;

    @SerializedName("walletMessage")
    private String walletMessage;

    @SerializedName("walletTitle")
    private String walletTitle;

    @SerializedName("wishlistMessage")
    private String wishlistMessage;

    @SerializedName("wishlistTitle")
    private String wishlistTitle;

    /**
     * Only Gson reflection can fill these fields, because the class has no setters, so an instance
     * built with new keeps every field null.
     */
    public Boolean getAppRatingEnabled() {
        return appRatingEnabled;
    }

    public Integer getAppRatingInterval() {
        return appRatingInterval;
    }

    public String getAppShareMessage() {
        return appShareMessage;
    }

    public String getAppUpdateMessage() {
        return appUpdateMessage;
    }

    public String getAppUpdateTitle() {
        return appUpdateTitle;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getCartEnabled() {
        return cartEnabled;
    }

    public String getCartMessage() {
        return cartMessage;
    }

    public String getCartTitle() {
        return cartTitle;
    }

    public String getCheckoutMessage() {
        return checkoutMessage;
    }

    public String getCheckoutTitle() {
        return checkoutTitle;
    }

    public Boolean getCodEnabled() {
        return codEnabled;
    }

    public String getCodMessage() {
        return codMessage;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    /**
     * Returns the stored tree itself, so a caller that edits it also changes any Config given the
     * same object.
     */
    public JsonElement getDeliveryOptions() {
        return deliveryOptions;
    }

    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    public String getDiscountMessage() {
        return discountMessage;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public JsonElement getEmptyCartSettings() {
        return emptyCartSettings;
    }

    public JsonElement getFeaturedBrands() {
        return featuredBrands;
    }

    public JsonElement getFilters() {
        return filters;
    }

    public String getGiftCardMessage() {
        return giftCardMessage;
    }

    public JsonElement getGiftCardOptions() {
        return giftCardOptions;
    }

    public String getGiftCardTitle() {
        return giftCardTitle;
    }

    public String getLoginMessage() {
        return loginMessage;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    /**
     * May be null, or any JSON shape the response held, so check before calling getAsJsonArray.
     */
    public JsonElement getPaymentModes() {
        return paymentModes;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public String getProductMessage() {
        return productMessage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public String getReferralTitle() {
        return referralTitle;
    }

    public String getReturnPolicyMessage() {
        return returnPolicyMessage;
    }

    public String getRewardPointsMessage() {
        return rewardPointsMessage;
    }

    public String getRewardPointsTitle() {
        return rewardPointsTitle;
    }

    public JsonElement getShippingCharges() {
        return shippingCharges;
    }

    public String getSignupMessage() {
        return signupMessage;
    }

    public String getSignupTitle() {
        return signupTitle;
    }

    public String getSubscriptionMessage() {
        return subscriptionMessage;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public String getWalletMessage() {
        return walletMessage;
    }

    public String getWalletTitle() {
        return walletTitle;
    }

    public String getWishlistMessage() {
        return wishlistMessage;
    }

    /**
     * Returns the stored value, which may be null. Nothing here falls back to a default title.
     */
    public String getWishlistTitle() {
        return wishlistTitle;
    }

}
