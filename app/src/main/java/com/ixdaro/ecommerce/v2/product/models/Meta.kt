/*
 * Carries site-level branding values from JSON, such as colors, an app URL and a logo, all as
 * nullable strings left null when their key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("site") var site: String? = null,
    @SerializedName("primaryColor") var primaryColor: String? = null,
    @SerializedName("appURL") var appURL: String? = null,
    @SerializedName("brandLogo") var brandLogo: String? = null,
    @SerializedName("secondaryColor") var secondaryColor: String? = null
) {
    override fun toString(): String {
        return "Meta(site=$site, primaryColor=$primaryColor, appURL=$appURL, brandLogo=$brandLogo, secondaryColor=$secondaryColor)"
    }
}
