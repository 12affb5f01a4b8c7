/*
 * Holds one daily tip's display data as read from JSON: a metric title, description and two image
 * fields, plus a first and second call to action, each a text paired with a deeplink. Every field
 * may be null.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class DailyTipContentResponse(
    @SerializedName("metricDescription")
    var metricDescription: String? = null,
    @SerializedName("metricImage")
    var metricImage: String? = null,
    @SerializedName("metricTitle")
    var metricTitle: String? = null,
    @SerializedName("metricTitleImage")
    var metricTitleImage: String? = null,
    @SerializedName("ctaSecondDeeplink")
    var ctaSecondDeeplink: String? = null,
    @SerializedName("ctaSecondText")
    var ctaSecondText: String? = null,
    @SerializedName("ctaFirstDeeplink")
    var ctaFirstDeeplink: String? = null,
    @SerializedName("ctaFirstText")
    var ctaFirstText: String? = null
)
