/*
 * A parcelable shade option of a product, read from JSON by field name. Its integer prices become
 * display values by dividing by the app-wide price divisor.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.app.App
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductShade(
    @SerializedName("shadeImage")
    val shadeImage: String,
    @SerializedName("shadeLabel")
    val shadeLabel: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("productImage")
    val productImage: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("inStock")
    val inStock: Boolean,
    @SerializedName("isPreOrder")
    val isPreOrder: Boolean,
    @SerializedName("priceOffer")
    val priceOffer: Int,
    @SerializedName("priceMRP")
    val priceMRP: Int,
    @SerializedName("vendorCode")
    val vendorCode: String?
) : Parcelable {
    /**
     * Converting to Double first avoids integer division: if the divisor were 100, a priceOffer of
     * 12999 would give 129.99.
     */
    fun getPriceOfferValue() = priceOffer.toDouble() / App.getPriceDivisor()
    fun getPriceMrpValue() = priceMRP.toDouble() / App.getPriceDivisor()
}
