/*
 * Describes one party within a shopping-cart response, grouping its identity, its commission, the
 * products ordered under it and any offer or free products attached.
 */
package com.ixdaro.ecommerce.product.response.shoppingcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only commission and partyId are non-nullable; every other field may be null and needs checking
 * before use.
 */
@Parcelize

data class PartyItem(
    @SerializedName("partyHost")
    val partyHost: String?,
    @SerializedName("partyName")
    val partyName: String?,
    @SerializedName("commission")
    val commission: Double,
    @SerializedName("partyId")
    val partyId: Long,
    @SerializedName("products")
    val products: List<ProductsItem>?,
    @SerializedName("availableOfferText")
    val availableOfferText: String?,
    @SerializedName("availableOffer")
    val availableOffer: AvailableOffer?,
    @SerializedName("freeProducts")
    val freeProducts: ProductsItem?
):Parcelable
