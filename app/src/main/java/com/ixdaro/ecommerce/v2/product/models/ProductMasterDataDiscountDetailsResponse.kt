/*
 * Holds a product's discount value and CMS entries. Getters follow the nullable chains to the
 * free-product ids and to the first CMS title.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductMasterDataDiscountDetailsResponse(
    @SerializedName("discountValue")
    val discountValue: DiscountValueResponse? = null,
    @SerializedName("cms")
    val cms: List<CmsDiscountDetailsResponse?>? = null
) : Parcelable {
    /**
     * Null when discountValue, its freeProducts or their ids are missing.
     */
    val freeProducts: List<String>?
        get() {
            return discountValue?.freeProducts?.ids
        }

    /**
     * Reads only the first CMS entry; an empty or null list gives null.
     */
    val firstCmsTitle: String?
        get() {
            return cms?.firstOrNull()?.content?.title
        }

    /** The offer line shown for the free product: the first CMS entry's title. */
    val offerText: String?
        get() = firstCmsTitle
}
