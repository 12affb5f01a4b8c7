/*
 * Maps one order payload from JSON through Gson's SerializedName keys onto a class that is
 * otherwise inert data. Most fields are private, so outside code reads them only through the few
 * public properties and the three getters, which turn missing values into an empty string or zero
 * and scale the shipping charge by the divisor from App. The hand-written equals, hashCode and
 * toString all cover every constructor property, private ones included, in the same order. Two
 * instances with the same payload therefore compare equal, hash alike and print alike.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. Any key absent from the JSON leaves its field null, and every reader below has to
 * allow for that.
 */
class V2OrderDataResponse(

    @SerializedName("address")
    val address: V2OrderDataAddressResponse? = null,

    @SerializedName("country")
    private val country: String? = null,

    @SerializedName("courier")
    private val courier: String? = null,

    @SerializedName("createdAt")
    private val createdAt: String? = null,

    @SerializedName("currency")
    private val currency: String? = null,

    @SerializedName("deliveryRequestId")
    private val deliveryRequestId: String? = null,

    @SerializedName("deliveryType")
    private val deliveryType: String? = null,

    @SerializedName("destinationCode")
    private val destinationCode: String? = null,

    @SerializedName("expectedDeliveryDate")
    private val expectedDeliveryDate: String? = null,

    @SerializedName("expirationTime")
    private val expirationTime: String? = null,

    @SerializedName("freeProducts")
    val freeProducts: List<Product>? = null,

    @SerializedName("hash")
    private val hash: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("identifierFromCart")
    private val identifierFromCart: String? = null,

    @SerializedName("inviteCode")
    private val inviteCode: String? = null,

    @SerializedName("invoiceNumber")
    private val invoiceNumber: String? = null,

    @SerializedName("isCouponGenerated")
    val isCouponGenerated: Boolean? = null,

    @SerializedName("isReturnAllowed")
    val isReturnAllowed: Boolean? = null,

    @SerializedName("isShipLocal")
    private val isShipLocal: Boolean? = null,

    @SerializedName("managerId")
    private val managerId: String? = null,

    @SerializedName("meta")
    private val meta: V2OrderDataMetaResponse? = null,

    @SerializedName("note")
    private val note: List<Any>? = null,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("orderPlaced")
    private val orderPlaced: String? = null,

    @SerializedName("orderType")
    private val orderType: Int? = null,

    @SerializedName("parentOrderId")
    private val parentOrderId: String? = null,

    @SerializedName("party")
    private val party: List<Any>? = null,

    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetailsResponse? = null,

    @SerializedName("preProduct")
    val preProduct: List<Product>? = null,

    @SerializedName("prefix")
    private val prefix: String? = null,

    @SerializedName("products")
    val products: List<Product>? = null,

    @SerializedName("shippingCharges")
    private val _shippingCharges: Int? = null,

    @SerializedName("statusId")
    private val statusId: Int? = null,

    @SerializedName("tag")
    private val tag: String? = null,

    @SerializedName("tokenNumber")
    private val tokenNumber: String? = null,

    @SerializedName("txInvoiceNumber")
    private val txInvoiceNumber: String? = null,

    @SerializedName("updatedAt")
    private val updatedAt: String? = null,

    @SerializedName("userInfo")
    val userInfo: UserResponse? = null,

    @SerializedName("userNote")
    private val userNote: String? = null,

    @SerializedName("vendorCode")
    private val vendorCode: String? = null,

    @SerializedName("waybillNumber")
    private val waybillNumber: String? = null
) {
    // Returns the discount code from paymentDetails. It falls back to an empty string when either
    // paymentDetails or its discountCode is null, so callers cannot tell a missing code from an
    // empty one.
    fun getPaymentDetailsCode(): String {
        return paymentDetails?.discountCode ?: ""
    }
    // Despite its name, this returns firstPaymentLink from paymentDetails. It yields an empty
    // string when that link or the whole paymentDetails object is absent.
    fun getPaymentDetailsLabel(): String {
        return paymentDetails?.firstPaymentLink ?: ""
    }

    // Gives the shipping charge in the units produced by App's divisor rather than the raw stored
    // value. A missing value counts as zero and is never divided.
    fun getShippingCharges(): Int = if (_shippingCharges == null) {
        0
    } else {
        // Integer division truncates toward zero, so any remainder is dropped: with a raw value of
        // 2599 and a divisor of 100 this returns 25.
        _shippingCharges / App.Companion.getAmountDivisor()
    }

    // Structural equality over every constructor property, each compared with ==, which is
    // null-safe and calls the nested types' own equals. It must stay in step with hashCode, so a
    // field added to one belongs in the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this is check admits only this exact type.
        if (other !is V2OrderDataResponse) return false
        if (address != other.address) return false
        if (country != other.country) return false
        if (courier != other.courier) return false
        if (createdAt != other.createdAt) return false
        if (currency != other.currency) return false
        if (deliveryRequestId != other.deliveryRequestId) return false
        if (deliveryType != other.deliveryType) return false
        if (destinationCode != other.destinationCode) return false
        if (expectedDeliveryDate != other.expectedDeliveryDate) return false
        if (expirationTime != other.expirationTime) return false
        // List equality is element by element and order-sensitive. A null list and an empty list
        // are not equal.
        if (freeProducts != other.freeProducts) return false
        if (hash != other.hash) return false
        if (id != other.id) return false
        if (identifierFromCart != other.identifierFromCart) return false
        if (inviteCode != other.inviteCode) return false
        if (invoiceNumber != other.invoiceNumber) return false
        if (isCouponGenerated != other.isCouponGenerated) return false
        if (isReturnAllowed != other.isReturnAllowed) return false
        if (isShipLocal != other.isShipLocal) return false
        if (managerId != other.managerId) return false
        if (meta != other.meta) return false
        if (note != other.note) return false
        if (orderNumber != other.orderNumber) return false
        if (orderPlaced != other.orderPlaced) return false
        if (orderType != other.orderType) return false
        if (parentOrderId != other.parentOrderId) return false
        if (party != other.party) return false
        if (paymentDetails != other.paymentDetails) return false
        if (preProduct != other.preProduct) return false
        if (prefix != other.prefix) return false
        if (products != other.products) return false
        // Compares the raw server value, not the divided one from getShippingCharges. Two orders
        // whose charges truncate to the same result can still be unequal.
        if (_shippingCharges != other._shippingCharges) return false
        if (statusId != other.statusId) return false
        if (tag != other.tag) return false
        if (tokenNumber != other.tokenNumber) return false
        if (txInvoiceNumber != other.txInvoiceNumber) return false
        if (updatedAt != other.updatedAt) return false
        if (userInfo != other.userInfo) return false
        if (userNote != other.userNote) return false
        if (vendorCode != other.vendorCode) return false
        if (waybillNumber != other.waybillNumber) return false
        // Reached only when all fields matched.
        return true
    }

    // Combines the same fields as equals, in the same order, so equal objects always give equal
    // hashes. Each null field adds 0, and Int overflow during the repeated multiply by 31 wraps
    // silently.
    override fun hashCode(): Int {
        // Seeds with address; if address and country are both null, result is still 0 after the
        // next step, because 31 * 0 + 0 = 0.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (courier?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (deliveryRequestId?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        result = 31 * result + (destinationCode?.hashCode() ?: 0)
        result = 31 * result + (expectedDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.hashCode() ?: 0)
        // List hashes depend on element order, matching the order-sensitive comparison in equals.
        result = 31 * result + (freeProducts?.hashCode() ?: 0)
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (identifierFromCart?.hashCode() ?: 0)
        result = 31 * result + (inviteCode?.hashCode() ?: 0)
        result = 31 * result + (invoiceNumber?.hashCode() ?: 0)
        result = 31 * result + (isCouponGenerated?.hashCode() ?: 0)
        result = 31 * result + (isReturnAllowed?.hashCode() ?: 0)
        result = 31 * result + (isShipLocal?.hashCode() ?: 0)
        result = 31 * result + (managerId?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (orderPlaced?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (parentOrderId?.hashCode() ?: 0)
        result = 31 * result + (party?.hashCode() ?: 0)
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        result = 31 * result + (preProduct?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        // Hashes the raw shipping value, consistent with the raw comparison in equals.
        result = 31 * result + (_shippingCharges?.hashCode() ?: 0)
        result = 31 * result + (statusId?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (tokenNumber?.hashCode() ?: 0)
        result = 31 * result + (txInvoiceNumber?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (userNote?.hashCode() ?: 0)
        result = 31 * result + (vendorCode?.hashCode() ?: 0)
        result = 31 * result + (waybillNumber?.hashCode() ?: 0)
        // Because the fields are vals, this value stays stable as long as nested objects are not
        // mutated, which keeps hash-based collections consistent.
        return result
    }


    // Prints every field, private ones included, with nested objects rendered by their own
    // toString. The preProduct field appears under the label preOrderProducts, so searching output
    // for preProduct will not find it.
    override fun toString(): String {
        return "V2OrderDataResponse(address=$address, country=$country, courier=$courier, createdAt=$createdAt, currency=$currency, deliveryRequestId=$deliveryRequestId, deliveryType=$deliveryType, destinationCode=$destinationCode, expectedDeliveryDate=$expectedDeliveryDate, expirationTime=$expirationTime, freeProducts=$freeProducts, hash=$hash, id=$id, identifierFromCart=$identifierFromCart, inviteCode=$inviteCode, invoiceNumber=$invoiceNumber, isCouponGenerated=$isCouponGenerated, isReturnAllowed=$isReturnAllowed, isShipLocal=$isShipLocal, managerId=$managerId, meta=$meta, note=$note, orderNumber=$orderNumber, orderPlaced=$orderPlaced, orderType=$orderType, parentOrderId=$parentOrderId, party=$party, paymentDetails=$paymentDetails, preOrderProducts=$preProduct, prefix=$prefix, products=$products, _shippingCharges=$_shippingCharges, statusId=$statusId, tag=$tag, tokenNumber=$tokenNumber, txInvoiceNumber=$txInvoiceNumber, updatedAt=$updatedAt, userInfo=$userInfo, userNote=$userNote, vendorCode=$vendorCode, waybillNumber=$waybillNumber)"
    }
}
