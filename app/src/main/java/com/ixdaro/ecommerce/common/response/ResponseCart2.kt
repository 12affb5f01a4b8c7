/*
 * Holds totals, offers, discounts, parties and product records read from JSON keys through Gson's
 * @SerializedName, with most properties nullable. Products nest as ProductsItem values, so
 * equality and hashing recurse into each of them. equals and hashCode cover the same 22 properties
 * in the same order. Unlike ProductsItem, this class does not implement Serializable.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName

/**
 * The defaults on totalBaseValue and maxGlammPointsApplicable apply when Kotlin code omits those
 * arguments. Because other parameters have no default, the JVM class gets no parameterless
 * constructor.
 */
class ResponseCart2(

    @SerializedName("totalValue")
    var totalValue: Double? ,

    @SerializedName("eligibleOffer")
    var eligibleOffer: EligibleOffer?,

    @SerializedName("hash")
    var hash: String?,

    @SerializedName("totalItems")
    var totalItems: Int,

    @SerializedName("displayOffer")
    var displayOffer: DisplayOffer?,

    @SerializedName("consumerId")
    var consumerId: Long?,

    @SerializedName("totalBaseValue")
    var totalBaseValue: Double = 0.0,

    @SerializedName("maxGlammPointsApplicable")
    var maxGlammPointsApplicable: Double? = null,

    @SerializedName("products")
    var products: List<ProductsItem>?,

    @SerializedName("originalAmount")
    var originalAmount: Double?,

    @SerializedName("customPartyOffers")
    var customPartyOffers: String?,

    @SerializedName("parties")
    var parties: List<PartiesItem>?,

    @SerializedName("discountValue")
    var discountValue: Double?,

    @SerializedName("commission")
    var commission: Double?,

    @SerializedName("shippingCharges")
    var shippingCharges: Double?,

    @SerializedName("promoDiscount")
    var promoDiscount: Double?,

    @SerializedName("appliedGlammPoints")
    var appliedGlammPoints: Double?,

    @SerializedName("addFreeProduct")
    var addFreeProduct: Int?,

    @SerializedName("productOrCategoryList")
    var productOrCategoryList: LongArray?,

    @SerializedName("appliedDiscountCode")
    var appliedDiscountCode: String?,

    @SerializedName("isCashback")
    var cashback: Boolean?,

    @SerializedName("removeFreeProduct")
    var removeFreeProduct: Boolean?

) {
    // Returns at the first differing property, and the products and parties lists compare element
    // by element in order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseCart2) return false

        if (totalValue != other.totalValue) return false
        if (eligibleOffer != other.eligibleOffer) return false
        if (hash != other.hash) return false
        if (totalItems != other.totalItems) return false
        if (displayOffer != other.displayOffer) return false
        if (consumerId != other.consumerId) return false
        if (totalBaseValue != other.totalBaseValue) return false
        if (maxGlammPointsApplicable != other.maxGlammPointsApplicable) return false
        if (products != other.products) return false
        if (originalAmount != other.originalAmount) return false
        if (customPartyOffers != other.customPartyOffers) return false
        if (parties != other.parties) return false
        if (discountValue != other.discountValue) return false
        if (commission != other.commission) return false
        if (shippingCharges != other.shippingCharges) return false
        if (promoDiscount != other.promoDiscount) return false
        if (appliedGlammPoints != other.appliedGlammPoints) return false
        if (addFreeProduct != other.addFreeProduct) return false
        // Arrays compare by reference under !=, so this matches only when both objects hold the
        // same LongArray instance or both hold null.
        if (productOrCategoryList != other.productOrCategoryList) return false
        if (appliedDiscountCode != other.appliedDiscountCode) return false
        if (cashback != other.cashback) return false
        if (removeFreeProduct != other.removeFreeProduct) return false

        return true
    }

    // Folds each property in as result = 31 * result + h, starting from totalValue. A null
    // property adds 0, and totalValue.hashCode() on null also yields 0.
    override fun hashCode(): Int {
        var result = totalValue.hashCode()
        result = 31 * result + (eligibleOffer?.hashCode() ?: 0)
        result = 31 * result + (hash?.hashCode() ?: 0)
        // totalItems enters the fold as its raw Int value.
        result = 31 * result + totalItems
        result = 31 * result + (displayOffer?.hashCode() ?: 0)
        result = 31 * result + (consumerId?.hashCode() ?: 0)
        // totalBaseValue is a non-null Double, so its hash is taken directly.
        result = 31 * result + totalBaseValue.hashCode()
        result = 31 * result + (maxGlammPointsApplicable?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (originalAmount?.hashCode() ?: 0)
        result = 31 * result + (customPartyOffers?.hashCode() ?: 0)
        result = 31 * result + (parties?.hashCode() ?: 0)
        result = 31 * result + (discountValue?.hashCode() ?: 0)
        result = 31 * result + (commission?.hashCode() ?: 0)
        result = 31 * result + (shippingCharges?.hashCode() ?: 0)
        result = 31 * result + (promoDiscount?.hashCode() ?: 0)
        result = 31 * result + (appliedGlammPoints?.hashCode() ?: 0)
        // A null addFreeProduct and a value of 0 give the same term.
        result = 31 * result + (addFreeProduct ?: 0)
        // contentHashCode hashes the elements, so two separate arrays each made by longArrayOf(5)
        // add equal terms here even though equals compares them by reference.
        result = 31 * result + (productOrCategoryList?.contentHashCode() ?: 0)
        result = 31 * result + (appliedDiscountCode?.hashCode() ?: 0)
        result = 31 * result + (cashback?.hashCode() ?: 0)
        result = 31 * result + (removeFreeProduct?.hashCode() ?: 0)
        return result
    }

    // contentToString prints the elements, for example [5, 7], rather than the array's identity; a
    // null array prints as null.
    override fun toString(): String {
        return "ResponseCart2(totalValue=$totalValue, eligibleOffer=$eligibleOffer, hash=$hash, totalItems=$totalItems, displayOffer=$displayOffer, consumerId=$consumerId, totalBaseValue=$totalBaseValue, maxGlammPointsApplicable=$maxGlammPointsApplicable, products=$products, originalAmount=$originalAmount, customPartyOffers=$customPartyOffers, parties=$parties, discountValue=$discountValue, commission=$commission, shippingCharges=$shippingCharges, promoDiscount=$promoDiscount, appliedGlammPoints=$appliedGlammPoints, addFreeProduct=$addFreeProduct, productOrCategoryList=${productOrCategoryList?.contentToString()}, appliedDiscountCode=$appliedDiscountCode, isCashback=$cashback, removeFreeProduct=$removeFreeProduct)"
    }


}
