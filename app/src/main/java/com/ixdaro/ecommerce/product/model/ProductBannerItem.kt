package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * No SerializedName annotations, so any JSON keys must match these property names exactly.
 */
@Parcelize
data class ProductBannerItem(
    val imageUrl : String,
    val videoUrl : String,
    val title : String
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize does not write it: isSelected resets to false
     * after parcelling.
     */
    var isSelected : Boolean = false
}
