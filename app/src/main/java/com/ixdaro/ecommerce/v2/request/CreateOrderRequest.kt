/*
 * Defines the JSON body for creating an order as Kotlin data classes that Gson turns into JSON
 * keys through @SerializedName. CreateOrderRequest is the root. Its nested classes hold
 * saved-address ids, the contact details and full addresses given in ConsumerDetails, tracking
 * metadata, and a list of payment entries. Each payment entry can carry a PaymentMeta that goes
 * down through MetaPaymentMethod and MetaPaymentDetails to the method-specific
 * MetaNetbankingValue. Nothing here runs logic; callers fill the mutable fields and hand the
 * object to a serializer.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardPaymentData
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * Every field is nullable and defaults to null, so a caller sets only the parts that apply to a
 * given order.
 */
data class CreateOrderRequest(

    @SerializedName("address")
    var address: Address? = null,

    @SerializedName("couponCode")
    var couponCode: String? = null,

    @SerializedName("identifier")
    var identifier: String? = null,

    @SerializedName("inviteCode")
    var inviteCode: String? = null,

    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("paymentData")
    var paymentData: List<PaymentData>? = null,

    @SerializedName("userDiscountFreeProductsIds")
    var userDiscountFreeProductsIds: List<String>? = null,

    @SerializedName("consumerDetails")
    var consumerDetails: ConsumerDetails? = null,

    @SerializedName("guestOrder")
    var guestOrder: Boolean? = null,

    @SerializedName("dsExpectedDeliveryDate")
    var dsExpectedDeliveryDate: String? = null

) {
    /** The same "guestOrder" flag under the name the checkout sets. */
    var isGuestOrder: Boolean?
        get() = guestOrder
        /**
         * A Kotlin property named isGuestOrder gets a setter called setGuestOrder on the JVM,
         * which would clash with the setter of guestOrder; renaming it keeps both callable.
         * Because the property has no backing field, Gson does not write it as a separate key.
         */
        @JvmName("setIsGuestOrder")
        set(value) {
            guestOrder = value
        }


    /**
     * Refers to addresses by id only, unlike GuestAddress, which embeds whole AddressResponse
     * objects.
     */
    data class Address(

        @SerializedName("billingAddressId")
        var billingAddressId: String? = null,

        @SerializedName("shippingAddressId")
        var shippingAddressId: String? = null
    )

    /**
     * The property names end in Id, but they hold full AddressResponse values under the keys
     * billingAddress and shippingAddress.
     */
    data class GuestAddress(
        @SerializedName("billingAddress")
        var billingAddressId: AddressResponse? = null,

        @SerializedName("shippingAddress")
        var shippingAddressId: AddressResponse? = null
    )

    /**
     * deviceType, appVersion and myOrderPagevariant start with fixed literals, so they are sent
     * even when the caller sets nothing; the other fields stay null unless assigned.
     */
    data class Meta(
        @SerializedName("deviceType")
        var deviceType: String = "android_ecom",

        @SerializedName("referralCode")
        val referralCode: String? = null,

        @SerializedName("branchTracking")
        var branchTracking: BranchTracking? = null,

        @SerializedName("appVersion")
        var appVersion: String? = "2.42.3",

        @SerializedName("affiliate")
        var affiliate: Boolean? = null,

        @SerializedName("utmCampaign")
        var utmCampaign: String? = null,

        @SerializedName("utmContent")
        var utmContent: String? = null,

        @SerializedName("utmMedium")
        var utmMedium: String? = null,

        @SerializedName("utmSource")
        var utmSource: String? = null,

        @SerializedName("utmTerm")
        var utmTerm: String? = null,

        @SerializedName("deliveryDateExperimentVariant")
        var deliveryDateExperimentVariant: String? = null,

        @SerializedName("paymentExperimentVariant")
        var paymentExperimentVariant: String? = null,

        @SerializedName("codExperimentVariant")
        var codExperimentVariant: String? = null,

        @SerializedName("bestCouponAutoApplied")
        var bestCouponAutoApplied: String? = null,

        @SerializedName("myOrderPagevariant")
        var  myOrderPagevariant: String? = "0"
    )

    /**
     * deviceType is a val defaulting to "Android" and is sent under the key "device", not
     * "deviceType".
     */
    data class BranchTracking(

        @SerializedName("device")
        val deviceType : String = "Android",
        @SerializedName("identity")
        var identity: String? = null ,

        @SerializedName("marketingCloudVisitorId")
        var marketingCloudVisitorId: String? = null,

        @SerializedName("trackingId")
        var trackingId: String? = null
    )

    /**
     * type and value have no defaults, so every construction must pass them, even if only as null.
     */
    data class PaymentData(

        @SerializedName("type")
        var type: String?,

        @SerializedName("value")
        var value: Int?,

        @SerializedName("giftCards")
        var giftCards: MutableList<GiftCardPaymentData>? = null,

        @SerializedName("successURL")
        var successURL: String? = null,

        @SerializedName("cancelURL")
        var cancelURL: String? = null,

        @SerializedName("meta")
        var meta: PaymentMeta? = null
    )

    /**
     * paymentChannel is a val fixed to "android" unless another value is passed to the
     * constructor, and it uses a snake_case key, unlike its siblings.
     */
    data class PaymentMeta(

        @SerializedName("paymentMethod")
        var paymentMethod: MetaPaymentMethod? = null,

        @SerializedName("simpl")
        var simpl: Simpl? = null,

        @SerializedName("payment_channel")
        val paymentChannel: String = "android"
    )

    /**
     * All three parameters lack defaults and must be given explicitly.
     */
    data class MetaPaymentMethod(

        @SerializedName("method")
        var method: String?,

        @SerializedName("details")
        var details: MetaPaymentDetails?,

        @SerializedName("consent")
        var consent: Boolean?
    )

    data class MetaPaymentDetails(

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("value")
        var value: MetaNetbankingValue? = null,

        @SerializedName("type")
        var type: String? = null
    )

    /**
     * Uses snake_case keys, apart from isCredAppPresent. Two keys differ from the property
     * meaning: appPackageName is sent as app_code and appSchema as app_name.
     */
    data class MetaNetbankingValue(

        @SerializedName("bank_code")
        var bankCode: String? = null,

        @SerializedName("card_token")
        var cardToken: String? = null,


        @SerializedName("card_security_code")
        var cardSecurityCode: String? = null,

        @SerializedName("offer_id")
        var offerId: ArrayList<String>? = null,

        @SerializedName("apply_payment_offers")
        var shouldApplyBankOffers: Boolean? = null,

        @SerializedName("upi_vpa")
        var upiVpa: String? = null,

        @SerializedName("wallet_code")
        var walletCode: String? = null,

        @SerializedName("app_code")
        var appPackageName: String? = null,

        @SerializedName("app_name")
        var appSchema: String? = null,

        @SerializedName("isCredAppPresent")
        var isCredAppPresent: Boolean? = null,

        @SerializedName("save_to_locker")
        var saveToLocker: Boolean? = null

    )

    /**
     * Wraps Simpl under the same "simpl" key that PaymentMeta uses directly.
     */
    data class SimplMeta(
        @SerializedName("simpl")
        var simpl: Simpl? = null
    )

    data class Simpl(
        @SerializedName("chargeToken")
        var chargeToken: String?
    )
    enum class PaymentType(value : String) {
        CASH("cash"),
        GLAMMPOINTS("glamm"),
        PAYTM("paytm"),
        RAZORPAY("razorpay"),
        PAYPAL("paypal")
    }

    /**
     * Sends contact fields together with full addresses through GuestAddress, rather than the
     * saved-address ids in Address.
     */
    data class ConsumerDetails(
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("phoneNumber")
        var phoneNumber: String? = null,
        @SerializedName("address")
        var address: GuestAddress? = null
    )
}
