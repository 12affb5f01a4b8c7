/*
 * Carries one product record mapped from JSON keys through Gson's @SerializedName, with most
 * properties nullable so an absent key can stay null. A record may hold child records of its own
 * type in products, so equals, hashCode and toString recurse through that list. equals checks the
 * same 32 properties that hashCode folds in, in the same order. Every property except imageUrl is
 * a var, so changing a record after parsing also changes its hash.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets a record go through Java object serialization, which requires
 * each non-null property value to be serializable as well. The defaults for preOrdered, stock and
 * brandName apply when Kotlin code omits those arguments.
 */
class ProductsItem(

   @SerializedName("buyPrice")
   var buyPrice: Double?,

   @SerializedName("isBundled")
   var bundled: String?,

   @SerializedName("gtn")
   var gtn: String?,

   @SerializedName("quantity")
   var quantity: Int,

   @SerializedName(value = "offerPrice", alternate = ["offer_price"])
   var offerPrice: Double?,

   @SerializedName("productId")
   var productId: Long,

   @SerializedName("excludingTaxesAmount")
   var excludingTaxesAmount: Double?,

   @SerializedName("consumerId")
   var consumerId: String?,

   @SerializedName("attributeSetId")
   var attributeSetId: Long?,

   @SerializedName("type")
   var type: Int,

   @SerializedName("totalBuyPrice")
   var totalBuyPrice: Double?,

   @SerializedName("referrer")
   var referrer: String?,

   @SerializedName("price")
   var price: Double?,

   @SerializedName("taxGroupId")
   var taxGroupId: Int?,

   @SerializedName(value = "imageUrl", alternate = ["image_url"])
   val imageUrl: String?,

   @SerializedName("name")
   var productName: String?,

   @SerializedName("partyId")
   var partyId: Long?,

   @SerializedName("taxAmount")
   var taxAmount: Double?,

   @SerializedName("slug")
   var slug: String?,

   @SerializedName("sku")
   var sku: String?,

   @SerializedName("error")
   var cartError: ResponseCartError?,

    @SerializedName("products")
    var products: List<ProductsItem>?,

    @SerializedName("isPreOrdered")
    var preOrdered: Boolean = false,

    @SerializedName("id")
    var itemId: Long?,

    @SerializedName(value = "category_name", alternate = ["categoryName"])
    var categoryName: String?,

    @SerializedName("subCategoryName")
    var subCategoryName: String?,

    @SerializedName("shadeLabel")
    var shadeLabel: String?,

    @SerializedName("short_description")
    var shortDescription: String?,

    @SerializedName("label")
    var label: String?,

    @SerializedName("totalOriginalPrice")
    var totalOriginalPrice: Int?,

    @SerializedName("stock")
    var stock: Int = 0,

    @SerializedName("brandName")
    var brandName: String = ""
) : Serializable {
    // Compares every property and returns at the first mismatch. Nested products lists compare
    // element by element, in order, through each child's own equals, so the same children in a
    // different order make two records unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsItem) return false

        // For nullable Doubles two nulls match, but a null never matches a number: buyPrice null
        // against 0.0 is unequal.
        if (buyPrice != other.buyPrice) return false
        if (bundled != other.bundled) return false
        if (gtn != other.gtn) return false
        if (quantity != other.quantity) return false
        if (offerPrice != other.offerPrice) return false
        if (productId != other.productId) return false
        if (excludingTaxesAmount != other.excludingTaxesAmount) return false
        if (consumerId != other.consumerId) return false
        if (attributeSetId != other.attributeSetId) return false
        if (type != other.type) return false
        if (totalBuyPrice != other.totalBuyPrice) return false
        if (referrer != other.referrer) return false
        if (price != other.price) return false
        if (taxGroupId != other.taxGroupId) return false
        if (imageUrl != other.imageUrl) return false
        if (productName != other.productName) return false
        if (partyId != other.partyId) return false
        if (taxAmount != other.taxAmount) return false
        if (slug != other.slug) return false
        if (sku != other.sku) return false
        if (cartError != other.cartError) return false
        if (products != other.products) return false
        if (preOrdered != other.preOrdered) return false
        if (itemId != other.itemId) return false
        if (categoryName != other.categoryName) return false
        if (subCategoryName != other.subCategoryName) return false
        if (shadeLabel != other.shadeLabel) return false
        if (shortDescription != other.shortDescription) return false
        if (label != other.label) return false
        if (totalOriginalPrice != other.totalOriginalPrice) return false
        if (stock != other.stock) return false
        if (brandName != other.brandName) return false

        return true
    }

    // Folds each property in as result = 31 * result + h, starting from buyPrice, so the order of
    // terms matters, and a null property adds 0. For example, buyPrice null and bundled "1" give
    // 31 * 0 + "1".hashCode() = 49 after two steps.
    override fun hashCode(): Int {
        // hashCode on a nullable receiver returns 0 for null, which matches the ?: 0 used on the
        // lines below.
        var result = buyPrice.hashCode()
        result = 31 * result + (bundled?.hashCode() ?: 0)
        result = 31 * result + (gtn?.hashCode() ?: 0)
        // An Int's hash is its own value, so quantity enters the fold unchanged.
        result = 31 * result + quantity
        result = 31 * result + (offerPrice?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        result = 31 * result + (excludingTaxesAmount?.hashCode() ?: 0)
        result = 31 * result + (consumerId?.hashCode() ?: 0)
        result = 31 * result + (attributeSetId?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (totalBuyPrice?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (taxGroupId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (partyId?.hashCode() ?: 0)
        result = 31 * result + (taxAmount?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (cartError?.hashCode() ?: 0)
        // Recurses into each nested record's hashCode, and the list hash depends on element order.
        result = 31 * result + (products?.hashCode() ?: 0)
        // The Boolean folds in as 1 or 0.
        result = 31 * result + (if (preOrdered) 1 else 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (subCategoryName?.hashCode() ?: 0)
        result = 31 * result + (shadeLabel?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        // A null totalOriginalPrice and a value of 0 add the same term, so only equals tells them
        // apart.
        result = 31 * result + (totalOriginalPrice ?: 0)
        result = 31 * result + stock
        // brandName is non-null, so it is hashed without a null check.
        result = 31 * result + brandName.hashCode()
        return result
    }

    // Some properties are printed under labels such as isBundled, name, error and id rather than
    // their property names. Nested products print through each child's toString.
    override fun toString(): String {
        return "ProductsItem(buyPrice=$buyPrice, isBundled=$bundled, gtn=$gtn, quantity=$quantity, offerPrice=$offerPrice, productId=$productId, excludingTaxesAmount=$excludingTaxesAmount, consumerId=$consumerId, attributeSetId=$attributeSetId, type=$type, totalBuyPrice=$totalBuyPrice, referrer=$referrer, price=$price, taxGroupId=$taxGroupId, imageUrl=$imageUrl, name=$productName, partyId=$partyId, taxAmount=$taxAmount, slug=$slug, sku=$sku, error=$cartError, products=$products, isPreOrdered=$preOrdered, id=$itemId, categoryName=$categoryName, subCategory=$subCategoryName, shade=$shadeLabel, shortDescription=$shortDescription, label=$label, totalOriginalPrice=$totalOriginalPrice, stock=$stock, brandName=$brandName)"
    }


}
