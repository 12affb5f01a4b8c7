/*
 * Holds the store-wide config as Gson fills it by reflection, each field from the key in its
 * @SerializedName. There are no setters, so values change only by deserialising again. Plain
 * settings are typed fields, while every "...Settings" group and the other nested parts stay as
 * raw JsonElement for their consumers to parse. Each getter returns its field exactly as stored,
 * with no defaulting.
 */
package com.ixdaro.ecommerce.common.response.home;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The store-wide settings of the config response: links, limits, feature switches and the settings
 * groups, read as their JSON.
 */
public class GlobalConfig {

    /**
     * String fields such as this one hold whatever text the server sends. A missing key leaves
     * null, never an empty string.
     */
    @SerializedName("aboutUsUrl")
    private String aboutUsUrl;

    @SerializedName("addressFormat")
    private String addressFormat;

    /**
     * Boxed Boolean, so a missing key stays null instead of false. Callers must treat null as its
     * own case before unboxing it.
     */
    @SerializedName("analyticsEnabled")
    private Boolean analyticsEnabled;

    @SerializedName("appTheme")
    private String appTheme;

    /**
     * Boxed Integer, null when the key is absent. No range is enforced while reading.
     */
    @SerializedName("bannerInterval")
    private Integer bannerInterval;

    /**
     * Kept as raw JSON. It may be an object, an array or a primitive, so callers must check the
     * shape before reading it.
     */
    @SerializedName("categories")
    private JsonElement categories;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("faqUrl")
    private String faqUrl;

    /**
     * A Double, so an absent threshold (null) stays distinct from a threshold of 0.0.
     */
    @SerializedName("freeShippingThreshold")
    private Double freeShippingThreshold;

    @SerializedName("helpUrl")
    private String helpUrl;

    /**
     * Like every "...Settings" group it is left unparsed, and each consumer decodes only the parts
     * it needs.
     */
    @SerializedName("homeSettings")
    private JsonElement homeSettings;

    @SerializedName("imageSettings")
    private JsonElement imageSettings;

    @SerializedName("inviteSettings")
    private JsonElement inviteSettings;

    @SerializedName("languageSettings")
    private JsonElement languageSettings;

    /**
     * Null when absent, so only an explicit true or false from the server is known.
     */
    @SerializedName("maintenanceMode")
    private Boolean maintenanceMode;

    /**
     * Null when absent. No upper or lower bound is applied while reading.
     */
    @SerializedName("maxCartQuantity")
    private Integer maxCartQuantity;

    @SerializedName("membershipSettings")
    private JsonElement membershipSettings;

    @SerializedName("notificationSettings")
    private JsonElement notificationSettings;

    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl;

    @SerializedName("productTags")
    private JsonElement productTags;

    @SerializedName("promotions")
    private JsonElement promotions;

    /**
     * The only primitive field. A missing key leaves Java's default 0, so absent and zero look the
     * same.
     */
    @SerializedName("recentlyViewedLimit")
    private int recentlyViewedLimit;

    @SerializedName("recommendations")
    private JsonElement recommendations;

    @SerializedName("searchSettings")
    private JsonElement searchSettings;

    @SerializedName("seoSettings")
    private JsonElement seoSettings;

    @SerializedName("shareSettings")
    private JsonElement shareSettings;

    @SerializedName("socialLinks")
    private JsonElement socialLinks;

    @SerializedName("storeSettings")
    private JsonElement storeSettings;

    @SerializedName("supportChatUrl")
    private String supportChatUrl;

    @SerializedName("supportEmail")
    private String supportEmail;

    @SerializedName("surveySettings")
    private JsonElement surveySettings;

    @SerializedName("termsUrl")
    private String termsUrl;

    @SerializedName("trackingEnabled")
    private Boolean trackingEnabled;

    @SerializedName("trendingEnabled")
    private Boolean trendingEnabled;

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

    @SerializedName("whatsappNumber")
    private String whatsappNumber;

    @SerializedName("whatsappShareText")
    private String whatsappShareText;

    @SerializedName("widgetSettings")
    private JsonElement widgetSettings;

    /**
     * Getters return their fields exactly as Gson set them, with no defaults or trimming.
     */
    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    public Boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public String getAppTheme() {
        return appTheme;
    }

    public Integer getBannerInterval() {
        return bannerInterval;
    }

    /**
     * Returns the stored JsonElement itself, so a change a caller makes to it is seen by every
     * later reader of this config.
     */
    public JsonElement getCategories() {
        return categories;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    /**
     * May return null when the server sent no threshold.
     */
    public Double getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public JsonElement getHomeSettings() {
        return homeSettings;
    }

    public JsonElement getImageSettings() {
        return imageSettings;
    }

    public JsonElement getInviteSettings() {
        return inviteSettings;
    }

    public JsonElement getLanguageSettings() {
        return languageSettings;
    }

    /**
     * Null means the server sent no maintenanceMode value at all.
     */
    public Boolean getMaintenanceMode() {
        return maintenanceMode;
    }

    public Integer getMaxCartQuantity() {
        return maxCartQuantity;
    }

    public JsonElement getMembershipSettings() {
        return membershipSettings;
    }

    public JsonElement getNotificationSettings() {
        return notificationSettings;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public JsonElement getProductTags() {
        return productTags;
    }

    public JsonElement getPromotions() {
        return promotions;
    }

    /**
     * Never null: 0 covers both a missing key and an explicit zero.
     */
    public int getRecentlyViewedLimit() {
        return recentlyViewedLimit;
    }

    public JsonElement getRecommendations() {
        return recommendations;
    }

    public JsonElement getSearchSettings() {
        return searchSettings;
    }

    public JsonElement getSeoSettings() {
        return seoSettings;
    }

    public JsonElement getShareSettings() {
        return shareSettings;
    }

    public JsonElement getSocialLinks() {
        return socialLinks;
    }

    public JsonElement getStoreSettings() {
        return storeSettings;
    }

    public String getSupportChatUrl() {
        return supportChatUrl;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public JsonElement getSurveySettings() {
        return surveySettings;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public Boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public Boolean getTrendingEnabled() {
        return trendingEnabled;
    }

    /**
     * Like the other switches, null when the key is missing.
     */
    public Boolean getUpiEnabled() {
        return upiEnabled;
    }

    public JsonElement getUserRoles() {
        return userRoles;
    }

    public Boolean getVideoAutoplay() {
        return videoAutoplay;
    }

    public Boolean getVoucherEnabled() {
        return voucherEnabled;
    }

    public Boolean getWalletEnabled() {
        return walletEnabled;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getWhatsappShareText() {
        return whatsappShareText;
    }

    /**
     * Same live JsonElement as the field, so parse it rather than change it.
     */
    public JsonElement getWidgetSettings() {
        return widgetSettings;
    }

}
