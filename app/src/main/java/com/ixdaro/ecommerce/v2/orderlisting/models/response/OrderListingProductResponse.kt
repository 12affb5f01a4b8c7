/*
 * Holds one product line of an order, read from JSON through Gson names, and passes between
 * Android components as a Parcelable generated by @Parcelize. Prices and quantity are kept as
 * strings, and the Int accessors convert them on each call. The freeProducts list nests the same
 * type, so a product can carry its own free items. The Boolean accessors supply defaults when a
 * flag is null.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.ProductCategoryResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMetaResponse
import kotlinx.android.parcel.Parcelize

/**
 * The productMeta property accepts either the productMeta key or the meta key.
 */
@Parcelize
data class OrderListingProductResponse(
    @SerializedName("freeProducts")
    var freeProducts: List<OrderListingProductResponse>? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("offerPrice")
    var offerPriceServer: String? = null,
    @SerializedName("productCategory")
    var productCategory: ArrayList<ProductCategoryResponse>? = null,
    @SerializedName("quantity")
    var quantityServer: String? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("totalPrice")
    var totalPriceServer: String? = null,
    @SerializedName("isFreeProduct")
    var isFreeProduct: Boolean=false,
    @SerializedName("productId")
    var id: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("isPreOrder")
    var isPreOder: Boolean? = false,
    @SerializedName("price")
    var serverPrice: String? = null,
    @SerializedName("unitPrice")
    var unitPriceServer: String? = null,
    @SerializedName("productTag")
    var productTag: String? = null,
    @SerializedName("replaceProductType")
    var replaceProductType: Int? = null,
    @SerializedName("inStock")
    var inStock: Boolean? = null,
    @SerializedName("errorFlag")
    var errorFlag: Boolean? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName(value = "productMeta", alternate = ["meta"]) var productMeta: ProductMetaResponse? = null,
    @SerializedName("shadeLabel")
    var shadeLabel: String? = null,
    @SerializedName("hasShade")
    var hasShade: Boolean? = null,
    @SerializedName("brandName")
    var brandName: String? = null,
    var isMarkedForExchange: Boolean = false,
    var subType: Int = -1

) : Parcelable{
    // For example, "250" gives 250, while null, "", "249.99" or text beyond Int range gives 0, so
    // callers cannot tell a real zero from unreadable text.
    fun getUnitPriceInt() : Int{
        return unitPriceServer?.toIntOrNull() ?: 0
    }

    // Uses the same conversion as getUnitPriceInt, applied to offerPriceServer.
    fun getOfferPriceInt() : Int{
        return offerPriceServer?.toIntOrNull() ?: 0
    }

    fun getPriceInt() : Int{
        return serverPrice?.toIntOrNull() ?: 0
    }

    fun getQuantityInt() : Int{
        return quantityServer?.toIntOrNull() ?: 0
    }

    // Returns the server total as it is and does not compute it from unit price and quantity.
    fun getTotalPriceInt() : Int{
        return totalPriceServer?.toIntOrNull() ?: 0
    }

    // Returns the nullable field unchanged, and it does not read the pre-order flag inside
    // productMeta.
    fun isPreOrder() : Boolean? {
        return isPreOder
    }

    // Returns false when productMeta is null or when its isPreOrder value is null.
    fun isProductMetaEnabled() : Boolean{
        return productMeta?.isPreOrder ?:false
    }
    // Returns true when inStock is null, the opposite default to isProductMetaEnabled.
    fun isInStock() : Boolean{
        return inStock?: true
    }
}
