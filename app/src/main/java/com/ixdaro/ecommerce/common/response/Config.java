/*
 * Holds the merged app settings as a Gson-bound bean: each private field is tied to one JSON key
 * by its @SerializedName, and each getter or setter reads or writes that field directly, with no
 * checks, defaults or copying. Scalars are boxed (Boolean, Integer, Double, String), so a key that
 * is absent from the JSON stays null rather than false or 0; recentlyViewedLimit is the one
 * primitive. Nested sections are kept as raw JsonElement trees and are left for callers to
 * interpret. The fields are the only state, and the getters and setters can be called in any
 * order.
 */
package com.ixdaro.ecommerce.common.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The app config kept on the device: what copyConfig takes from the global, device and version
 * configs, saved as one JSON object.
 */
public class Config {

    /**
     * Gson's String adapter also accepts a bare JSON number or boolean and keeps its literal text,
     * so a value of 12345 arrives as "12345". A missing key leaves null, and no format check is
     * made on what is stored here.
     */
    @SerializedName("aboutUsUrl")
    private String aboutUsUrl;

    @SerializedName("addressFormat")
    private String addressFormat;

    /**
     * A boxed Boolean has three states: null when the key is absent, true and false. Gson also
     * reads a JSON string through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives
     * false.
     */
    @SerializedName("analyticsEnabled")
    private Boolean analyticsEnabled;

    @SerializedName("appRatingEnabled")
    private Boolean appRatingEnabled;

    /**
     * Null when absent. A fractional JSON number such as 3.5 is not rounded: Gson throws a
     * JsonSyntaxException and the whole object fails to parse, not just this field.
     */
    @SerializedName("appRatingInterval")
    private Integer appRatingInterval;

    @SerializedName("appShareMessage")
    private String appShareMessage;

    @SerializedName("appTheme")
    private String appTheme;

    @SerializedName("appUpdateMessage")
    private String appUpdateMessage;

    @SerializedName("appUpdateTitle")
    private String appUpdateTitle;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("bannerInterval")
    private Integer bannerInterval;

    @SerializedName("cartEnabled")
    private Boolean cartEnabled;

    @SerializedName("cartMessage")
    private String cartMessage;

    @SerializedName("cartTitle")
    private String cartTitle;

    /**
     * Kept as an unparsed Gson tree, so any JSON shape (object, array or primitive) is accepted
     * without error. Callers must test the shape with isJsonArray or isJsonObject before they use
     * it. The same applies to every JsonElement field below.
     */
    @SerializedName("categories")
    private JsonElement categories;

    @SerializedName("checkoutMessage")
    private String checkoutMessage;

    @SerializedName("checkoutTitle")
    private String checkoutTitle;

    @SerializedName("codEnabled")
    private Boolean codEnabled;

    @SerializedName("codMessage")
    private String codMessage;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("couponMessage")
    private String couponMessage;

    @SerializedName("couponTitle")
    private String couponTitle;

    @SerializedName("deliveryMessage")
    private String deliveryMessage;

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

    @SerializedName("faqUrl")
    private String faqUrl;

    @SerializedName("featuredBrands")
    private JsonElement featuredBrands;

    @SerializedName("filters")
    private JsonElement filters;

    /**
     * An integral JSON value is widened, so 500 reads back as 500.0. Null means the key was
     * absent, which is not the same as a threshold of 0.0.
     */
    @SerializedName("freeShippingThreshold")
    private Double freeShippingThreshold;

    @SerializedName("giftCardMessage")
    private String giftCardMessage;

    @SerializedName("giftCardOptions")
    private JsonElement giftCardOptions;

    @SerializedName("giftCardTitle")
    private String giftCardTitle;

    @SerializedName("helpUrl")
    private String helpUrl;

    @SerializedName("homeSettings")
    private JsonElement homeSettings;

    @SerializedName("imageSettings")
    private JsonElement imageSettings;

    @SerializedName("inviteSettings")
    private JsonElement inviteSettings;

    @SerializedName("languageSettings")
    private JsonElement languageSettings;

    @SerializedName("loginMessage")
    private String loginMessage;

    @SerializedName("loginTitle")
    private String loginTitle;

    /**
     * Because null is distinct from false here, a test such as
     * Boolean.TRUE.equals(getMaintenanceMode()) treats a missing key as false. Unboxing it in an
     * if statement would throw a NullPointerException instead.
     */
    @SerializedName("maintenanceMode")
    private Boolean maintenanceMode;

    /**
     * No range is enforced, so 0 or a negative number from the JSON is stored exactly as sent.
     */
    @SerializedName("maxCartQuantity")
    private Integer maxCartQuantity;

    @SerializedName("membershipSettings")
    private JsonElement membershipSettings;

    @SerializedName("notificationSettings")
    private JsonElement notificationSettings;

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

    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl;

    @SerializedName("productMessage")
    private String productMessage;

    @SerializedName("productTags")
    private JsonElement productTags;

    @SerializedName("productTitle")
    private String productTitle;

    @SerializedName("promotions")
    private JsonElement promotions;

    /**
     * This is the only primitive field, so it can never be null. A missing key, or a JSON null,
     * leaves the default 0, and a caller cannot tell either case apart from an explicit 0.
     */
    @SerializedName("recentlyViewedLimit")
    private int recentlyViewedLimit;

    @SerializedName("recommendations")
    private JsonElement recommendations;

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

    @SerializedName("searchSettings")
    private JsonElement searchSettings;

    @SerializedName("seoSettings")
    private JsonElement seoSettings;

    @SerializedName("shareSettings")
    private JsonElement shareSettings;

    @SerializedName("shippingCharges")
    private JsonElement shippingCharges;

    @SerializedName("signupMessage")
    private String signupMessage;

    @SerializedName("signupTitle")
    private String signupTitle;

    @SerializedName("socialLinks")
    private JsonElement socialLinks;

    @SerializedName("storeSettings")
    private JsonElement storeSettings;

    @SerializedName("subscriptionMessage")
    private String subscriptionMessage;

    @SerializedName("supportChatUrl")
    private String supportChatUrl;

    @SerializedName("supportEmail")
    private String supportEmail;

    /**
     * Gson fills this interface-typed field with its own list built from a JSON array, turning
     * number elements into their text. A missing key gives null rather than an empty list.
     */
    @SerializedName("supportedVersions")
    private java.util.List<String> supportedVersions;

    @SerializedName("surveySettings")
    private JsonElement surveySettings;

    @SerializedName("termsUrl")
    private String termsUrl;

    @SerializedName("trackingEnabled")
    private Boolean trackingEnabled;

    @SerializedName("trendingEnabled")
    private Boolean trendingEnabled;

    @SerializedName("updateButtonText")
    private String updateButtonText;

    @SerializedName("updateDialogButtonText")
    private String updateDialogButtonText;

    @SerializedName("upiEnabled")
    private Boolean upiEnabled;

    @SerializedName("userRoles")
    private JsonElement userRoles;

    @SerializedName("videoAutoplay")
    private Boolean videoAutoplay;

    @SerializedName("voucherEnabled")
    private Boolean voucherEnabled;

    @SerializedName("walletEnabled")
    private Boolean walletEnabled;

    @SerializedName("walletMessage")
    private String walletMessage;

    @SerializedName("walletTitle")
    private String walletTitle;

    @SerializedName("whatsappNumber")
    private String whatsappNumber;

    @SerializedName("whatsappShareText")
    private String whatsappShareText;

    @SerializedName("widgetSettings")
    private JsonElement widgetSettings;

    @SerializedName("wishlistMessage")
    private String wishlistMessage;

    @SerializedName("wishlistTitle")
    private String wishlistTitle;

    /**
     * Each accessor pair just returns or assigns its field. Nothing is validated, defaulted or
     * derived, so a value read back is exactly what Gson or the last setter stored.
     */
    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    /**
     * Null is accepted and clears the field. With Gson's default settings a null field is left out
     * when the object is written, so reading that JSON back gives null again.
     */
    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    public void setAddressFormat(String addressFormat) {
        this.addressFormat = addressFormat;
    }

    public Boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(Boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public Boolean getAppRatingEnabled() {
        return appRatingEnabled;
    }

    public void setAppRatingEnabled(Boolean appRatingEnabled) {
        this.appRatingEnabled = appRatingEnabled;
    }

    /**
     * Returns the boxed value as stored. Assigning it to an int when the key was absent throws a
     * NullPointerException.
     */
    public Integer getAppRatingInterval() {
        return appRatingInterval;
    }

    public void setAppRatingInterval(Integer appRatingInterval) {
        this.appRatingInterval = appRatingInterval;
    }

    public String getAppShareMessage() {
        return appShareMessage;
    }

    public void setAppShareMessage(String appShareMessage) {
        this.appShareMessage = appShareMessage;
    }

    public String getAppTheme() {
        return appTheme;
    }

    public void setAppTheme(String appTheme) {
        this.appTheme = appTheme;
    }

    public String getAppUpdateMessage() {
        return appUpdateMessage;
    }

    public void setAppUpdateMessage(String appUpdateMessage) {
        this.appUpdateMessage = appUpdateMessage;
    }

    public String getAppUpdateTitle() {
        return appUpdateTitle;
    }

    public void setAppUpdateTitle(String appUpdateTitle) {
        this.appUpdateTitle = appUpdateTitle;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Integer getBannerInterval() {
        return bannerInterval;
    }

    public void setBannerInterval(Integer bannerInterval) {
        this.bannerInterval = bannerInterval;
    }

    public Boolean getCartEnabled() {
        return cartEnabled;
    }

    public void setCartEnabled(Boolean cartEnabled) {
        this.cartEnabled = cartEnabled;
    }

    public String getCartMessage() {
        return cartMessage;
    }

    public void setCartMessage(String cartMessage) {
        this.cartMessage = cartMessage;
    }

    public String getCartTitle() {
        return cartTitle;
    }

    public void setCartTitle(String cartTitle) {
        this.cartTitle = cartTitle;
    }

    /**
     * Returns the stored tree object itself, not a copy. Adding to
     * getCategories().getAsJsonArray(), for example, changes this Config and anything later
     * written from it.
     */
    public JsonElement getCategories() {
        return categories;
    }

    /**
     * The caller's tree is kept by reference, so later edits the caller makes to that same
     * JsonElement show up in this Config.
     */
    public void setCategories(JsonElement categories) {
        this.categories = categories;
    }

    public String getCheckoutMessage() {
        return checkoutMessage;
    }

    public void setCheckoutMessage(String checkoutMessage) {
        this.checkoutMessage = checkoutMessage;
    }

    public String getCheckoutTitle() {
        return checkoutTitle;
    }

    public void setCheckoutTitle(String checkoutTitle) {
        this.checkoutTitle = checkoutTitle;
    }

    public Boolean getCodEnabled() {
        return codEnabled;
    }

    public void setCodEnabled(Boolean codEnabled) {
        this.codEnabled = codEnabled;
    }

    public String getCodMessage() {
        return codMessage;
    }

    public void setCodMessage(String codMessage) {
        this.codMessage = codMessage;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        this.deliveryMessage = deliveryMessage;
    }

    public JsonElement getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(JsonElement deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    public void setDeliveryTitle(String deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
    }

    public String getDiscountMessage() {
        return discountMessage;
    }

    public void setDiscountMessage(String discountMessage) {
        this.discountMessage = discountMessage;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public JsonElement getEmptyCartSettings() {
        return emptyCartSettings;
    }

    public void setEmptyCartSettings(JsonElement emptyCartSettings) {
        this.emptyCartSettings = emptyCartSettings;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public JsonElement getFeaturedBrands() {
        return featuredBrands;
    }

    public void setFeaturedBrands(JsonElement featuredBrands) {
        this.featuredBrands = featuredBrands;
    }

    public JsonElement getFilters() {
        return filters;
    }

    public void setFilters(JsonElement filters) {
        this.filters = filters;
    }

    /**
     * May be null. Comparing a cart total against it with a primitive double unboxes it, and that
     * throws when the key was absent.
     */
    public Double getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    public void setFreeShippingThreshold(Double freeShippingThreshold) {
        this.freeShippingThreshold = freeShippingThreshold;
    }

    public String getGiftCardMessage() {
        return giftCardMessage;
    }

    public void setGiftCardMessage(String giftCardMessage) {
        this.giftCardMessage = giftCardMessage;
    }

    public JsonElement getGiftCardOptions() {
        return giftCardOptions;
    }

    public void setGiftCardOptions(JsonElement giftCardOptions) {
        this.giftCardOptions = giftCardOptions;
    }

    public String getGiftCardTitle() {
        return giftCardTitle;
    }

    public void setGiftCardTitle(String giftCardTitle) {
        this.giftCardTitle = giftCardTitle;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public JsonElement getHomeSettings() {
        return homeSettings;
    }

    public void setHomeSettings(JsonElement homeSettings) {
        this.homeSettings = homeSettings;
    }

    public JsonElement getImageSettings() {
        return imageSettings;
    }

    public void setImageSettings(JsonElement imageSettings) {
        this.imageSettings = imageSettings;
    }

    public JsonElement getInviteSettings() {
        return inviteSettings;
    }

    public void setInviteSettings(JsonElement inviteSettings) {
        this.inviteSettings = inviteSettings;
    }

    public JsonElement getLanguageSettings() {
        return languageSettings;
    }

    public void setLanguageSettings(JsonElement languageSettings) {
        this.languageSettings = languageSettings;
    }

    public String getLoginMessage() {
        return loginMessage;
    }

    public void setLoginMessage(String loginMessage) {
        this.loginMessage = loginMessage;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    /**
     * Returns null, not false, when the key was missing (see the field comment above).
     */
    public Boolean getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(Boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public Integer getMaxCartQuantity() {
        return maxCartQuantity;
    }

    /**
     * Any value is stored as given, including 0 or negative numbers, and null clears the limit.
     */
    public void setMaxCartQuantity(Integer maxCartQuantity) {
        this.maxCartQuantity = maxCartQuantity;
    }

    public JsonElement getMembershipSettings() {
        return membershipSettings;
    }

    public void setMembershipSettings(JsonElement membershipSettings) {
        this.membershipSettings = membershipSettings;
    }

    public JsonElement getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(JsonElement notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public void setOfferMessage(String offerMessage) {
        this.offerMessage = offerMessage;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public void setPaymentMessage(String paymentMessage) {
        this.paymentMessage = paymentMessage;
    }

    public JsonElement getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(JsonElement paymentModes) {
        this.paymentModes = paymentModes;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getProductMessage() {
        return productMessage;
    }

    public void setProductMessage(String productMessage) {
        this.productMessage = productMessage;
    }

    public JsonElement getProductTags() {
        return productTags;
    }

    public void setProductTags(JsonElement productTags) {
        this.productTags = productTags;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public JsonElement getPromotions() {
        return promotions;
    }

    public void setPromotions(JsonElement promotions) {
        this.promotions = promotions;
    }

    /**
     * Never null, unlike the boxed getters, but 0 can mean either "not set" or "zero".
     */
    public int getRecentlyViewedLimit() {
        return recentlyViewedLimit;
    }

    /**
     * Takes a primitive, so this field cannot be cleared back to null. When the object is written,
     * the key is always present, even when its value is 0.
     */
    public void setRecentlyViewedLimit(int recentlyViewedLimit) {
        this.recentlyViewedLimit = recentlyViewedLimit;
    }

    public JsonElement getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(JsonElement recommendations) {
        this.recommendations = recommendations;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public void setReferralMessage(String referralMessage) {
        this.referralMessage = referralMessage;
    }

    public String getReferralTitle() {
        return referralTitle;
    }

    public void setReferralTitle(String referralTitle) {
        this.referralTitle = referralTitle;
    }

    public String getReturnPolicyMessage() {
        return returnPolicyMessage;
    }

    public void setReturnPolicyMessage(String returnPolicyMessage) {
        this.returnPolicyMessage = returnPolicyMessage;
    }

    public String getRewardPointsMessage() {
        return rewardPointsMessage;
    }

    public void setRewardPointsMessage(String rewardPointsMessage) {
        this.rewardPointsMessage = rewardPointsMessage;
    }

    public String getRewardPointsTitle() {
        return rewardPointsTitle;
    }

    public void setRewardPointsTitle(String rewardPointsTitle) {
        this.rewardPointsTitle = rewardPointsTitle;
    }

    public JsonElement getSearchSettings() {
        return searchSettings;
    }

    public void setSearchSettings(JsonElement searchSettings) {
        this.searchSettings = searchSettings;
    }

    public JsonElement getSeoSettings() {
        return seoSettings;
    }

    public void setSeoSettings(JsonElement seoSettings) {
        this.seoSettings = seoSettings;
    }

    public JsonElement getShareSettings() {
        return shareSettings;
    }

    public void setShareSettings(JsonElement shareSettings) {
        this.shareSettings = shareSettings;
    }

    public JsonElement getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(JsonElement shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getSignupMessage() {
        return signupMessage;
    }

    public void setSignupMessage(String signupMessage) {
        this.signupMessage = signupMessage;
    }

    public String getSignupTitle() {
        return signupTitle;
    }

    public void setSignupTitle(String signupTitle) {
        this.signupTitle = signupTitle;
    }

    public JsonElement getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(JsonElement socialLinks) {
        this.socialLinks = socialLinks;
    }

    public JsonElement getStoreSettings() {
        return storeSettings;
    }

    public void setStoreSettings(JsonElement storeSettings) {
        this.storeSettings = storeSettings;
    }

    public String getSubscriptionMessage() {
        return subscriptionMessage;
    }

    public void setSubscriptionMessage(String subscriptionMessage) {
        this.subscriptionMessage = subscriptionMessage;
    }

    public String getSupportChatUrl() {
        return supportChatUrl;
    }

    public void setSupportChatUrl(String supportChatUrl) {
        this.supportChatUrl = supportChatUrl;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    /**
     * Returns the stored list itself. Adding or removing entries changes this Config, and the
     * result is null when the key was absent.
     */
    public java.util.List<String> getSupportedVersions() {
        return supportedVersions;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later changes to that list are
     * reflected here.
     */
    public void setSupportedVersions(java.util.List<String> supportedVersions) {
        this.supportedVersions = supportedVersions;
    }

    public JsonElement getSurveySettings() {
        return surveySettings;
    }

    public void setSurveySettings(JsonElement surveySettings) {
        this.surveySettings = surveySettings;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public Boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(Boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public Boolean getTrendingEnabled() {
        return trendingEnabled;
    }

    public void setTrendingEnabled(Boolean trendingEnabled) {
        this.trendingEnabled = trendingEnabled;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public void setUpdateButtonText(String updateButtonText) {
        this.updateButtonText = updateButtonText;
    }

    public String getUpdateDialogButtonText() {
        return updateDialogButtonText;
    }

    /**
     * DeviceConfig has no field for this key, so this value cannot be set from a DeviceConfig
     * getter.
     */
    public void setUpdateDialogButtonText(String updateDialogButtonText) {
        this.updateDialogButtonText = updateDialogButtonText;
    }

    public Boolean getUpiEnabled() {
        return upiEnabled;
    }

    public void setUpiEnabled(Boolean upiEnabled) {
        this.upiEnabled = upiEnabled;
    }

    public JsonElement getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(JsonElement userRoles) {
        this.userRoles = userRoles;
    }

    public Boolean getVideoAutoplay() {
        return videoAutoplay;
    }

    public void setVideoAutoplay(Boolean videoAutoplay) {
        this.videoAutoplay = videoAutoplay;
    }

    public Boolean getVoucherEnabled() {
        return voucherEnabled;
    }

    public void setVoucherEnabled(Boolean voucherEnabled) {
        this.voucherEnabled = voucherEnabled;
    }

    public Boolean getWalletEnabled() {
        return walletEnabled;
    }

    public void setWalletEnabled(Boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    public String getWalletMessage() {
        return walletMessage;
    }

    public void setWalletMessage(String walletMessage) {
        this.walletMessage = walletMessage;
    }

    public String getWalletTitle() {
        return walletTitle;
    }

    public void setWalletTitle(String walletTitle) {
        this.walletTitle = walletTitle;
    }

    /**
     * Kept as a String, so a leading plus sign or spaces survive. A numeric type would drop them.
     */
    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public String getWhatsappShareText() {
        return whatsappShareText;
    }

    public void setWhatsappShareText(String whatsappShareText) {
        this.whatsappShareText = whatsappShareText;
    }

    /**
     * The returned tree is the live stored object, so changes made through it are not isolated
     * from this Config.
     */
    public JsonElement getWidgetSettings() {
        return widgetSettings;
    }

    public void setWidgetSettings(JsonElement widgetSettings) {
        this.widgetSettings = widgetSettings;
    }

    public String getWishlistMessage() {
        return wishlistMessage;
    }

    public void setWishlistMessage(String wishlistMessage) {
        this.wishlistMessage = wishlistMessage;
    }

    public String getWishlistTitle() {
        return wishlistTitle;
    }

    /**
     * Stores whatever it is given, including null or an empty string. There is no check and no
     * fallback title.
     */
    public void setWishlistTitle(String wishlistTitle) {
        this.wishlistTitle = wishlistTitle;
    }

}
