package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/** The images of the purchase-with-purchase (free gift) sheet, from the stored PDP override config. */
data class PwpOverrideOffer(
    @SerializedName("bannerImage")
    val bannerImage: String? = null,
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("smallIconUrl")
    val smallIconUrl: String? = null
)
