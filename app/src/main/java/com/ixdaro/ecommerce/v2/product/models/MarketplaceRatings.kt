/*
 * Holds one marketplace's rating summary, filled by Gson from the JSON keys named in each
 * SerializedName; @Parcelize lets it pass in Android bundles.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketplaceRatings(
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("totalRatings") var totalRatings: Float? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("avgRating") var avgRating: Float? = null,
    @SerializedName("showMarketplaceRating") var showMarketplaceRating: Boolean? = null
) : Parcelable {
    override fun toString(): String {
        return "MarketplaceRatings(imageUrl=$imageUrl, totalRatings=$totalRatings, name=$name, avgRating=$avgRating, showMarketplaceRating=$showMarketplaceRating)"
    }
}
