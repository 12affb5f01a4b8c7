/*
 * Holds daily-tip configuration read from JSON: two title image fields and one call-to-action text
 * with its deeplink, read from the key ctaFirstDeepLink.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class DailyTipMetaConfig(
    @SerializedName("alreadyParentTitleImage")
    var alreadyParentTitleImage: String? = null,
    @SerializedName("ctaFirstDeepLink")
    var ctaFirstDeepLink: String? = null,
    @SerializedName("ctaFirstText")
    var ctaFirstText: String? = null,
    @SerializedName("expectingBabyTitleImage")
    var expectingBabyTitleImage: String? = null
)
