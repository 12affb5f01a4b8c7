/*
 * Holds display text and an icon for a payment layout, nested in Metadata under its layout key and
 * Serializable for Java serialization.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentLayoutData(
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("banner_text") var bannerText: String? = null,
    @SerializedName("sub_text") var subText: String? = null,
    @SerializedName("cta_text") var ctaText: String? = null,
    @SerializedName("title") var title: String? = null
) : Serializable {
    override fun toString(): String {
        return "PaymentLayoutData(icon=$icon, bannerText=$bannerText, subText=$subText, ctaText=$ctaText, title=$title)"
    }
}
