/*
 * A parcelable order record that Gson fills from an order listing response by serialized names;
 * every field is nullable or has a default, so absent keys leave null, false or the declared
 * default. Several raw fields are private and reach callers only through derived members: the
 * status string parsed to an Int, the delivery-date experiment variant read from meta, and whether
 * that variant is a backend bucket name. hasExchange is the only mutable field and can be changed
 * after parsing.
 */
package com.ixdaro.ecommerce.v2.orderlisting.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.cart.models.getBackendBucketNames
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, the private ones included, so they
 * survive being passed between screens.
 */
@Parcelize
data class OrderListingDataResponse(
    @SerializedName("address")
    val address: OrderListingAddressResponse? = null,
    @SerializedName("country")
    private val country: String? = null,
    @SerializedName("courier")
    private val courier: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("currency")
    private val currency: String? = null,
    @SerializedName("expectedDeliveryDate")
    val expectedDeliveryDate: String? = null,
    @SerializedName("freeProducts")
    val freeProducts: List<OrderListingProductResponse>? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("invoiceNumber")
    val invoiceNumber: String? = null,
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("party")
    private val party: List<OrderListingProductResponse>? = null,
    @SerializedName("preProduct")
    val preProduct: List<OrderListingProductResponse>? = null,
    @SerializedName("paymentDetails")
    val paymentDetails: OrderListingPaymentDetailsResponse? = null,
    @SerializedName("products")
    val products: MutableList<OrderListingProductResponse>? = null,
    @SerializedName("statusId")
    private val statusIdServer: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("userInfo")
    private val userInfo: OrderListingUserInfoResponse? = null,
    @SerializedName("actualDeliveredDate")
    val actualDeliveredDate: String? = null,
    @SerializedName("dsMaxExpectedDeliveryDate")
    private val dsMaxExpectedDeliveryDate: String? = null,
    @SerializedName("dsMinExpectedDeliveryDate")
    private val dsMinExpectedDeliveryDate: String? = null,
    @SerializedName("meta")
    private val orderListingMetaResponse: OrderListingMetaResponse? = null,
    @SerializedName("dsExpectedDeliveryDate")
    val dsExpectedDeliveryDate: String? = null,
    @SerializedName("waybillNumber")
    val wayBillNumber: String? = null,
    @SerializedName("paymentLabel")
    val paymentLabel: String? = null,
    @SerializedName("paymentMessage")
    val paymentMessage: String? = null,
    var hasExchange: Boolean = false,
    val isFreeProductOrder: Boolean = false,
) : Parcelable {

    // Null when the response carried no meta object or the variant itself is missing.
    fun getMetaId(): String? {
        return orderListingMetaResponse?.deliveryDateExperimentVariant
    }

    // Parses the server's string status, so "3" gives 3, while null, "" or "abc" give null rather
    // than throwing.
    val statusIdInt: Int?
        get() = statusIdServer?.toIntOrNull()

    // A null list and an empty list both count as having no pre-products.
    val hasPreProducts: Boolean get() = !(preProduct == null || preProduct.isEmpty())

    /** The order's other lines (free and party products) the exchange tracking starts from; null when it has none. */
    val productList: List<OrderListingProductResponse?>?
        get() = listOfNotNull(freeProducts, party).flatten().takeIf { it.isNotEmpty() }

    // True when the meta id is set and is one of the backend bucket names
    fun isMetaIdInBackendBuckets(): Boolean
    {
        // A blank variant such as " " returns false without consulting the bucket names.
        val metaId = getMetaId()
        return !metaId.isNullOrBlank() && metaId in getBackendBucketNames()
    }

}
