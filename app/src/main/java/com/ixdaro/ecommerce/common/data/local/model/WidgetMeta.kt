/*
 * Holds a widget's display settings, read from JSON by Gson through the SerializedName keys. Every
 * property is nullable and defaults to null, so a key absent from the JSON stays null. Equality
 * compares all nine values.
 */
package com.ixdaro.ecommerce.common.data.local.model

import com.google.gson.annotations.SerializedName

data class WidgetMeta (
    @SerializedName("widgetMeta")
    var widgetMeta: String? = null,
    @SerializedName("widgetModelType")
    var widgetModelType: String? = null,
    @SerializedName("widgetPlatform")
    var widgetPlatform: String? = null,
    @SerializedName("cta")
    var cta: String? = null,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("manualWeightage")
    var manualWeightage: Int? = null,
    @SerializedName("maxBannerLimit")
    var maxBannerLimit: Int? = null
) {
    override fun toString(): String {
        // Replaces the generated string. Two labels differ from their properties:
        // dsManualWeightage for manualWeightage and maxBannersLimit for maxBannerLimit, so search
        // logs by these labels.
        return "WidgetMeta(widgetMeta=$widgetMeta, widgetModelType=$widgetModelType, widgetPlatform=$widgetPlatform, cta=$cta, position=$position, startDate=$startDate, endDate=$endDate, dsManualWeightage=$manualWeightage, maxBannersLimit=$maxBannerLimit)"
    }
}
