/*
 * Holds one product as parsed from JSON by Gson field names, and can be passed between Android
 * components as a Parcelable. Every field is nullable, so the helper methods turn missing values
 * into display-ready defaults: prices, rating text, first CMS title and description, pre-order
 * flag and stock state.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class RelationalDataObjectResponse (
        @SerializedName("cms")
        var cms: List<RelationalDataCmsResponse>? = null,

        @SerializedName("id")
        var id: String? = null,

        @SerializedName("assets")
        var assets: List<GenericAssetResponse>? = null,

        @SerializedName("offerPrice")
        var offerPrice: Int? = null,

        @SerializedName("price")
        var price: Int? = null,

        @SerializedName("inStock")
        var inStock: Boolean? = null,

        @SerializedName("sku")
        var sku: String? = null,

        @SerializedName("productMeta")
        var productMeta: ProductMetaResponse? = null,

        @SerializedName("urlManager")
        var urlManager: GenericUrlManagerResponse? = null,

        @SerializedName("urlShortner")
        var urlShortnerResponse: GenericUrlShortnerResponse? = null,

        @SerializedName("type")
        var type: Int? = null,

        @SerializedName("productTag")
        var productTag: String? = null,

        @SerializedName("vendorCode")
        var vendorCode: String? = null,

        @SerializedName("rating")
        var rating: Rating? = null
                               ) : Parcelable{
    /**
     * Declared outside the constructor, so it is not written to the Parcel and is left out of
     * equals, hashCode and copy.
     */
    var isSelected = false

    fun getFirstCmsTitle() = cms?.firstOrNull()?.content?.title

    /**
     * A missing offerPrice is passed on as 0 rather than null.
     */
    fun getOfferPriceValue() = IxdaRoUtility.paiseToRupees(offerPrice ?: 0)

    fun getPriceValue() = IxdaRoUtility.paiseToRupees(price ?: 0)

    fun getFormattedRating(): String {
        // Example: a null rating object or an average of 0.0 both return "", so no rating text is
        // shown.
        val rating: Double = this.rating?.avgRating ?: 0.0
        return if (rating == 0.0) "" else IxdaRoUtility.formatOneDecimal(rating)
    }

    fun getFirstCmsDescription() = cms?.firstOrNull()?.content?.description

    /**
     * A null productMeta or a null isPreOrder both count as false.
     */
    fun isProductMetaFlag(): Boolean = productMeta?.isPreOrder == true

    /**
     * When the JSON omits inStock, the product counts as available.
     */
    fun isInStock() = inStock ?: true
}
