/*
 * Builds the key-value property maps that analytics calls carry, with one builder per kind of
 * data: screen, product, cart, coupon, order, referral, user profile and a few small ones. Each
 * builder fills a new map from product, cart, order or user models. Every builder except
 * prepareUserProfile uses a LinkedHashMap, so keys keep the order they are put in. Amounts are
 * converted either through IxdaRoUtility.paiseToRupees or by integer division by
 * App.getAmountDivisor(). The cart helpers buildItemMaps, buildCartItemsMap and getProductNames
 * walk a cart in one fixed order: regular products with their free items, pre-order products with
 * theirs, GWP items, then an extra free product. After building a map, callers can reshape it:
 * replaceCartItems or replaceProductItems swap the nested "Items" list for flat numbered keys, and
 * removeKeys drops entries.
 */
package com.ixdaro.ecommerce.common.analytics.clevertap

import android.text.TextUtils
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.joinCardNumbers
import com.ixdaro.ecommerce.common.utility.totalGiftCardAmount
import com.ixdaro.ecommerce.v2.cart.models.Cart
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds no fields of its own, so each call returns a fresh map that the caller owns and may
 * change; the only shared state read here is GiftCardViewModel in prepareOrderProperties.
 */
object PrepareAnalyticsMap {

    /**
     * Both keys are always present, and a null screenName is stored as null rather than left out.
     */
    fun prepareScreenProperties(screenName : String?) : MutableMap<String, Any?>{
        return LinkedHashMap<String, Any?>().apply {
            put("Screen Name", screenName)
            put("Platform", "Android")
        }
    }

    /**
     * All four keys are put even when their values are null, so consumers always see the same key
     * set.
     */
    fun prepareNotifyMeProperties(emailId:String?, isPreOrder:Boolean, productId:String?, screenName : String?) : MutableMap<String, Any?>{
        return LinkedHashMap<String, Any?>().apply {
            put("Email Id", emailId)
            put("Pre Order", isPreOrder)
            put("Product Id", productId)
            put("Screen Name", screenName)
        }
    }

    fun prepareCouponProperties(
        couponType: String?,
        couponCode: String?,
        discountAmount: Int,
        isValid: Boolean,
        isApplied: Boolean
    ) : MutableMap<String, Any?>{
        // The currency code is read once, before the map is filled, and stored beside the
        // converted "Offer Amount" from IxdaRoUtility.paiseToRupees(discountAmount).
        val currencyCode = IxdaRoUtility.getCurrencyCode()
        return LinkedHashMap<String, Any?>().apply {
            put("Code Type", couponType)
            put("Code", couponCode)
            put("Offer Amount", IxdaRoUtility.paiseToRupees(discountAmount))
            put("Currency", currencyCode)
            put("Valid", isValid)
            put("Applied", isApplied)
        }
    }

    /**
     * Builds the property map for one Product. Of the optional arguments, appHomeSubSection
     * decides whether "Bundle Name" is added, appHomeSection drives "Type", and addedFromTitle
     * drives "Added From Title". isTrendingBrand is stored under "Is Free Product" exactly as
     * passed, including null.
     */
    fun prepareProductProperties(
        product: Product,
        inviteCode: String?,
        source: String?,
        appHomeSection: String? = "",
        appHomeSubSection: Int? = null,
        isTrendingBrand: Boolean? = false,
        addedFromTitle: String? = ""
    ): MutableMap<String, Any?> {

        return LinkedHashMap<String, Any?>().apply {

            val name = product.productName
            val price = product.price
            val offerPrice = product.offerPrice
            val sku = product.sku ?: ""
            val shadeName = product.shadeLabel ?: ""
            // subChildCategoryName is used only when subCategory is null; an empty subCategory
            // string is kept and sent as it is.
            val subCategory = product.subCategory ?: product.subChildCategoryName

            val currencyCode = IxdaRoUtility.getCurrencyCode()
            // product type 2 is a bundle, 1 a single product
            val productType =
                appHomeSubSection ?: if (product.type == 2) 2 else 1
            // A non-null appHomeSubSection wins over product.type. Passing 2 adds "Bundle Name"
            // even for a type 1 product, and passing any other number leaves it out for a type 2
            // product. With appHomeSubSection null and product.type 2, productType is 2.
            if (productType == 2) {
                put("Bundle Name", name)
            }
            put("Product Name", name)
            // A null SKU was turned into "" above, so both null and empty SKUs leave the key out
            // rather than sending an empty value.
            if (sku.isNotEmpty()) {
                put("Product SKU", sku)
            }
            put("Pre Order", product.isPreOrder)

            // A null or empty invite code leaves the key out entirely.
            if (inviteCode != null && inviteCode.isNotEmpty()) {
                put("Invite Code", inviteCode)
            }

            if (shadeName.isNotEmpty()) {
                put("Shade", shadeName)
            }

            // Unlike SKU and shade, the sub-category is put even when it is null.
            put("Product Sub-Category Name", subCategory)
            put("Price",price)

            // A 0 offer price is treated as no offer, and the key is left out.
            if (offerPrice != 0) {

                put("Offer Price", offerPrice)
            }

            put("Currency", currencyCode)

            // A null section sends null; an empty section is derived from the pre-order flag;
            // anything else is sent as it stands.
            put("Type", when {
                appHomeSection == null -> null
                // For example, appHomeSection "" with isPreOrder true gives "Pre Order". With
                // isPreOrder false or null it gives "Normal".
                appHomeSection.isEmpty() -> if (product.isPreOrder == true) {
                    "Pre Order"
                } else {
                    "Normal"
                }
                else -> appHomeSection
            })
            // A null freeProducts list reports false, not null, so this key is always a Boolean.
            put("Free Gift With Product", product.freeProducts?.isNotEmpty() ?: false)
            // A null title stays null; an empty title falls back to the product name.
            put("Added From Title", if (addedFromTitle == null) null else if (addedFromTitle.isNotEmpty()) addedFromTitle else name)
            put("Source", source)
            put("Is Free Product", isTrendingBrand)

            // The image is looked up at ImageSize.Img1200x1200 through findImageUrl on the
            // product's assets; what is stored when no such asset exists depends on that helper.
            put("Product Image URL", product.assets.findImageUrl(ImageSize.Img1200x1200))
            put("Product URL", product.managerUrl)
            put("Primary Category", product.parentCategoryName)
        }
    }

    /**
     * Builds product properties from a RelationalDataObjectResponse. It sends a single "Price"
     * that already reflects any offer price. Unlike prepareProductProperties, it sends no "Offer
     * Price", "Type", "Bundle Name" or "Free Gift With Product" keys.
     */
    fun prepareRelationalProductProperties(product: RelationalDataObjectResponse,
                                           inviteCode: String?,
                                           source: String?
    ): MutableMap<String, Any?> {

        return LinkedHashMap<String, Any?>().apply {

            val currencyCode = IxdaRoUtility.getCurrencyCode()
            // Declared var because the offer price may replace it below. For example, price 500.0
            // with offer 399.0 reports 399.0, while price 500.0 with offer 0.0 reports 500.0.
            var price = product.getPriceValue()
            // The offer price replaces the price unless it is exactly 0.0.
            if(product.getOfferPriceValue()!=0.0){
                price = product.getOfferPriceValue()
            }
            val sku  = product.sku
            // The name comes only from the first cms entry; a missing list, entry, content or name
            // gives "".
            val name = product.cms?.firstOrNull()?.content?.name ?: ""
            put("Product Name", name)
            // TextUtils.isEmpty treats null and "" alike, so either one leaves "Product SKU" out.
            if (!TextUtils.isEmpty(sku))
                put("Product SKU", sku)
            // A missing productMeta, or a null flag inside it, reports false.
            put("Pre Order", product.productMeta?.isPreOrder ?: false)

            if (inviteCode != null && inviteCode.isNotEmpty()) {
                put("Invite Code", inviteCode)
            }

            val subCategory = ""
            val shadeName = ""
            if (subCategory.isNotEmpty()) {
                put("Product Sub-Category Name", subCategory)
            }
            if (shadeName.isNotEmpty()) {
                put("Shade", shadeName)
            }

            put("Price",price)
            put("Currency", currencyCode)
            put("Source", source)

            val productImage = product.assets.findImageUrl(ImageSize.Img1200x1200)
            val primaryCategory = ""
            put("Product Image URL", productImage)
            // A null urlManager stores null under "Product URL" rather than leaving the key out.
            put("Product URL", product.urlManager?.url)
            put("Primary Category", primaryCategory)
        }
    }

    /**
     * Amount keys are added only when both cartData and its cart are non-null. Without them the
     * map holds just the value, eligibility, count, "Items", and "Product Names" when any names
     * exist.
     */
    fun prepareCartProperties(
        cartValue: Double?,
        eligibleForCartOffer: Boolean,
        numberOfItems: Int?,
        cartData: CartDataResponse?,
        userSpecificDiscountResponse: UserSpecificDiscountResponse?,
        freeProduct: Product?,
        glammPointsApplied: Int?
    ) : MutableMap<String, Any?>{
        return LinkedHashMap<String, Any?>().apply {
            // Null cartValue and numberOfItems default to 0.0 and 0, so these two keys never hold
            // null.
            put("Cart Value",cartValue ?: 0.0)
            put("Eligible For Cart Offer",eligibleForCartOffer)
            put("Number Of Items",numberOfItems ?: 0)
            // "Items" is always a list, empty when there is no cart, because buildItemMaps never
            // returns null.
            put("Items", buildItemMaps(cartData?.cart, freeProduct))
            getProductNames(cartData?.cart, freeProduct)?.let {
                put("Product Names", it)
            }
            cartData?.let { cart ->
                cart.cart?.let { cartItem ->
                    put("Pre Order", !cartItem.preOrderProducts.isNullOrEmpty())
                    // "Pre Order" uses isNullOrEmpty and so reports false for a null list, while
                    // "GWP" stores null when gwpProducts is null.
                    put("GWP", (cartItem.gwpProducts?.isNotEmpty()))
                    put("PWP", hasBundleProducts(cartItem))
                    put("Coupon Code", userSpecificDiscountResponse?.couponCode ?: "")
                    // "Gross Order Amount" and "MRP Regular Products" are both computed from
                    // cartItem.grossAmount, so they always carry the same value.
                    put("Gross Order Amount", IxdaRoUtility.paiseToRupees(cartItem.grossAmount ?: 0))
                    put("MRP Regular Products", IxdaRoUtility.paiseToRupees(cartItem.grossAmount ?: 0))
                    // This and the amount keys below come from helpers that divide an integer
                    // total by App.getAmountDivisor(), so any remainder is dropped.
                    put("Offer Price Discount", getOfferPriceDiscount(cartItem))
                    // These helpers take the whole response rather than cartItem because
                    // getDiscountAmount and getNetOrderAmount read the response-level
                    // userSpecificDiscount, while getOrderAmount reads the cart-level one.
                    put("Order Amount", getOrderAmount(cartData))
                    // "Additional Discount" is the result of getTotalQuantity, which sums
                    // free-item gift quantities plus freeProduct's mrp before dividing.
                    put("Additional Discount", getTotalQuantity(cartItem,freeProduct))
                    put("Discount", getDiscountAmount(cartData))
                    // With no points, "" is stored rather than 0, so this key can hold an Int or a
                    // String.
                    put("Glamm Points Applied", glammPointsApplied ?: "")
                    put("Net Order Amount", getNetOrderAmount(cartData))
                }
            }
        }
    }

    /**
     * Null products or prices contribute nothing; a null cart gives 0.
     */
    fun getOfferPriceDiscount(cart : Cart?):Int? {
        var offerPriceDiscountAmount = 0
        cart?.products?.forEach { product ->
            val mrp = product.mrp
            val data = product.offerPrice
            if (mrp != null && data != null) {
                // Multiplication binds first, so this is mrp - (sellingPrice * quantity). With mrp
                // 500, sellingPrice 400 and quantity 2, it adds -300.
                offerPriceDiscountAmount += (mrp - data * (product.quantity.toInt()))
            }
        }

        // Pre-order products add to the same running total with the same expression, so both
        // groups land in one figure.
        cart?.preOrderProducts?.forEach { preProduct ->
            val mrp = preProduct.mrp
            val data = preProduct.offerPrice
            if (mrp != null && data != null) {
                offerPriceDiscountAmount += (mrp - data * (preProduct.quantity.toInt()))
            }
        }
        // Integer division by App.getAmountDivisor() truncates toward zero. A total of 0 skips the division
        // and returns 0.
        return if (offerPriceDiscountAmount != 0) offerPriceDiscountAmount / App.getAmountDivisor() else 0
    }

    /**
     * True as soon as any regular or pre-order product carries a non-empty freeProducts list; GWP
     * items are not checked. A null cart gives false.
     */
    fun hasBundleProducts(cart:Cart?): Boolean{
        cart?.products?.let {
            it.forEach { product->
                if(!product.freeProducts.isNullOrEmpty()){
                    // The labelled return exits the whole function from inside the forEach lambda.
                    return@hasBundleProducts true
                }
            }
        }
        // Pre-order products are checked only when no regular product matched; their free lists
        // are tested the same way.
        cart?.preOrderProducts?.let {
            it.forEach { product->
                if(!product.freeProducts.isNullOrEmpty()){
                    return@hasBundleProducts true
                }
            }
        }
        return false
    }

    /**
     * Flattens the cart into "ProductN ..." keys numbered from 1. The order is regular products,
     * each followed by its unpaid free items, then pre-order products with theirs, then unpaid GWP
     * items, then freeProduct. Free items take the next index, so numbering is continuous across
     * the groups.
     */
    private fun buildCartItemsMap(cart: Cart?, freeProduct: Product?, offerPrice: Boolean ): Map<String, Any?>{
        // mutableMapOf keeps insertion order, so each item's keys stay grouped together in index
        // order.
        val productsMap = mutableMapOf<String, Any?>()
        // One counter is shared by all groups and is incremented before each write, so the first
        // item written is Product1.
        var index = 0
        val products = cart?.products
        val giftProducts = cart?.gwpProducts
        val preOrderProducts = cart?.preOrderProducts
        if (!products.isNullOrEmpty()) {
            // For example, two regular products where the first has one free item, followed by one
            // free GWP item, give Product1 (first product), Product2 (its free item), Product3
            // (second product) and Product4 (the GWP item).
            products.forEach { product ->
                index++
                productsMap["Product$index Name"] = product.prodName
                productsMap["Product$index SKU"] = product.sku
                productsMap["Product$index Quantity"] = product.quantity
                productsMap["Product$index ID"] = product.id
                productsMap["Product$index Price"] = product.price
                productsMap["Product$index Is Free"] = false
                // Each entry gets either "Offer Price" or "Is Pre Order", never both, depending on
                // the flag.
                if (offerPrice) {
                    productsMap["Product$index Offer Price"] = product.offerPrice
                } else {
                    productsMap["Product$index Is Pre Order"] = product.isPreOrder
                }
                if (!product.freeProducts.isNullOrEmpty()) {
                    // The !! is backed by the isNullOrEmpty check just above. Free items with
                    // isFreeProduct false are skipped and take no index.
                    product.freeProducts!!.forEach { freeProduct ->
                        if (freeProduct.isFreeProduct) {
                            index++
                            productsMap["Product$index Name"] = freeProduct.prodName
                            productsMap["Product$index SKU"] = freeProduct.sku
                            productsMap["Product$index Quantity"] = freeProduct.quantity
                            productsMap["Product$index ID"] = freeProduct.id
                            // Free items of regular products report price, while every other
                            // branch reports rawPrice.
                            productsMap["Product$index Price"] = freeProduct.price
                            productsMap["Product$index Is Free"] = true
                            if (offerPrice) {
                                // Offer price and pre-order flag come from the parent product, not
                                // the free item.
                                productsMap["Product$index Offer Price"] = product.offerPrice
                            } else {
                                productsMap["Product$index Is Pre Order"] = product.isPreOrder
                            }
                        }
                    }
                }

            }
        }
        // Pre-order numbering continues from the last index used by the regular products and their
        // free items.
        if (!preOrderProducts.isNullOrEmpty()) {
            preOrderProducts.forEach { product ->
                index++
                productsMap["Product$index Name"] = product.prodName
                productsMap["Product$index SKU"] = product.sku
                productsMap["Product$index Quantity"] = product.quantity
                productsMap["Product$index ID"] = product.id
                productsMap["Product$index Price"] = product.price
                productsMap["Product$index Is Free"] = false
                if (offerPrice) {
                    productsMap["Product$index Offer Price"] = product.offerPrice
                } else {
                    // Everything in the pre-order group is marked pre-order regardless of its own
                    // field.
                    productsMap["Product$index Is Pre Order"] = true
                }
                if (!product.freeProducts.isNullOrEmpty()) {
                    product.freeProducts!!.forEach { freeProduct ->
                        if (freeProduct.isFreeProduct) {
                            index++
                            productsMap["Product$index Name"] = freeProduct.prodName
                            productsMap["Product$index SKU"] = freeProduct.sku
                            productsMap["Product$index Quantity"] = freeProduct.quantity
                            productsMap["Product$index ID"] = freeProduct.id
                            productsMap["Product$index Price"] = freeProduct.price
                            productsMap["Product$index Is Free"] = true
                            if (offerPrice) {
                                productsMap["Product$index Offer Price"] = product.offerPrice
                            } else {
                                // Free items under a pre-order product are also marked as
                                // pre-order, taking the group's value rather than their own.
                                productsMap["Product$index Is Pre Order"] = true
                            }
                        }
                    }
                }
            }
        }
        // GWP items with isFreeProduct false are skipped entirely and use up no index.
        if (!giftProducts.isNullOrEmpty()) {
            giftProducts.forEach { product ->
                if (product.isFreeProduct) {
                    index++
                    productsMap["Product$index Name"] = product.prodName
                    productsMap["Product$index SKU"] = product.sku
                    productsMap["Product$index Quantity"] = product.quantity
                    productsMap["Product$index ID"] = product.id
                    productsMap["Product$index Price"] = product.price
                    productsMap["Product$index Is Free"] = true
                    if (offerPrice) {
                        productsMap["Product$index Offer Price"] = product.offerPrice
                    } else {
                        // GWP items report their own offerPrice and isPreOrder, because they have
                        // no parent product.
                        productsMap["Product$index Is Pre Order"] = product.isPreOrder
                    }
                }
            }
        }
        // freeProduct is added only when a cart exists, with a fixed quantity of 1.
        if (cart != null && freeProduct != null) {
            index++
            productsMap["Product$index Name"] = freeProduct.prodName
            productsMap["Product$index SKU"] = freeProduct.sku
            productsMap["Product$index Quantity"] = 1
            productsMap["Product$index ID"] = freeProduct.id
            productsMap["Product$index Price"] = freeProduct.price
            productsMap["Product$index Is Free"] = true
            if (offerPrice) {
                productsMap["Product$index Offer Price"] = freeProduct.offerPrice
            } else {
                productsMap["Product$index Is Pre Order"] = freeProduct.isPreOrder
            }
        }
        return productsMap
    }

    /**
     * Product price is converted from paise to rupees. A null pricePaise leaves the value null.
     */
    private fun buildProductItemsMap(
        products: List<Product>?
    ): Map<String, Any?> {
        val productsMap = mutableMapOf<String, Any?>()
        var index = 0
        if (products != null && products.isNotEmpty()) {
            // Every product gets an index in list order, whether it is free or not, because
            // nothing is filtered here.
            products.forEach { product ->
                index++
                productsMap["Product$index Name"] = product.prodName
                productsMap["Product$index SKU"] = product.sku
                productsMap["Product$index Quantity"] = product.quantity
                productsMap["Product$index ID"] = product.id
                productsMap["Product$index Price"] =
                    product.price?.toInt()?.let { IxdaRoUtility.paiseToRupees(it) }
                productsMap["Product$index Is Free"] = product.isFreeProduct
                // Unlike buildCartItemsMap, "Is Free" and "Is Pre Order" both come from each
                // product's own fields, and there is no "Offer Price" key.
                productsMap["Product$index Is Pre Order"] = product.isPreOrder
            }
        }
        return productsMap
    }

    /**
     * Builds the same item order as buildCartItemsMap, but as a list of maps. It never returns
     * null: a null cart gives an empty list.
     */
    fun buildItemMaps(cart : Cart?, freeProduct: Product?): List<Map<String, Any?>>? {
        val products = cart?.products
        // Each entry is a new HashMap, so key order inside one item is not kept, while the list
        // itself follows cart order.
        val listProducts = arrayListOf<Map<String, Any?>>()
        val giftProducts = cart?.gwpProducts
        val preOrderProducts = cart?.preOrderProducts
        if(!products.isNullOrEmpty()){
            // Unlike buildCartItemsMap, every entry carries "Offer Price" and none carries a
            // pre-order flag.
            products.forEach { product ->
                listProducts.add(hashMapOf<String, Any?>("Product Name" to product.prodName,
                    "Product SKU" to product.sku,
                    "Product Quantity" to product.quantity,
                    "Product ID" to product.id,
                    "Product Price" to product.price,
                    "Offer Price" to product.offerPrice,
                    "Product Is Free" to false))

                // Only items marked isFreeProduct are listed.
                if(!product.freeProducts.isNullOrEmpty()){
                    product.freeProducts!!.forEach { freeProductFromList ->
                        if (freeProductFromList.isFreeProduct){
                            // Free items report their own offerPrice here, whereas
                            // buildCartItemsMap gives them the parent product's.
                            listProducts.add(hashMapOf<String, Any?>("Product Name" to freeProductFromList.prodName,
                                "Product SKU" to freeProductFromList.sku,
                                "Product Quantity" to freeProductFromList.quantity,
                                "Product ID" to freeProductFromList.id,
                                "Product Price" to freeProductFromList.price,
                                "Offer Price" to freeProductFromList.offerPrice,
                                "Product Is Free" to true))
                        }
                    }
                }
            }
        }

        if(!preOrderProducts.isNullOrEmpty()){
            preOrderProducts.forEach { preProduct ->
                listProducts.add(hashMapOf<String, Any?>("Product Name" to preProduct.prodName,
                    "Product SKU" to preProduct.sku,
                    "Product Quantity" to preProduct.quantity,
                    "Product ID" to preProduct.id,
                    "Product Price" to preProduct.price,
                    "Offer Price" to preProduct.offerPrice,
                    "Product Is Free" to false))

                if(!preProduct.freeProducts.isNullOrEmpty()){
                    preProduct.freeProducts!!.forEach { freeProductFromList ->
                        if (freeProductFromList.isFreeProduct){
                            listProducts.add(hashMapOf<String, Any?>("Product Name" to freeProductFromList.prodName,
                                "Product SKU" to freeProductFromList.sku,
                                "Product Quantity" to freeProductFromList.quantity,
                                "Product ID" to freeProductFromList.id,
                                "Product Price" to freeProductFromList.price,
                                "Offer Price" to freeProductFromList.offerPrice,
                                "Product Is Free" to true))
                        }
                    }
                }
            }
        }
        if(!giftProducts.isNullOrEmpty()){
            giftProducts.forEach { gwpProduct ->
                if (gwpProduct.isFreeProduct){
                    listProducts.add(hashMapOf<String, Any?>("Product Name" to gwpProduct.prodName,
                        "Product SKU" to gwpProduct.sku,
                        "Product Quantity" to gwpProduct.quantity,
                        "Product ID" to gwpProduct.id,
                        "Product Price" to gwpProduct.price,
                        "Offer Price" to gwpProduct.offerPrice,
                        "Product Is Free" to true))
                }
            }
        }
        // As in buildCartItemsMap, freeProduct is added only when a cart exists, and its quantity
        // is reported as 1.
        if(cart != null && freeProduct!=null){
            listProducts.add(hashMapOf<String, Any?>("Product Name" to freeProduct.prodName,
                "Product SKU" to freeProduct.sku,
                "Product Quantity" to 1,
                "Product ID" to freeProduct.id,
                "Product Price" to freeProduct.price,
                "Offer Price" to freeProduct.offerPrice,
                "Product Is Free" to true))
        }

        return listProducts
    }

    /**
     * Names follow the same order as the item list, and a missing name becomes "". Pre-order free
     * items are added without the isFreeProduct filter. Returns null when nothing was collected, so
     * callers can omit the key.
     */
    fun getProductNames(cart : Cart?, freeProduct: Product?): String? {
        val products = cart?.products
        val productNames = arrayListOf<String>()
        val giftProducts = cart?.gwpProducts
        val preOrderProducts = cart?.preOrderProducts
        if(!products.isNullOrEmpty()){
            // A null element or a null name still adds "", so each item keeps its position in the
            // joined string.
            products.forEach { product ->
                product?.prodName?.let { productNames.add(it) } ?: productNames.add("")
                if(!product.freeProducts.isNullOrEmpty()){
                    product.freeProducts!!.forEach { freeProductFromList ->
                        if (freeProductFromList.isFreeProduct)
                            // Regular free items are filtered on isFreeProduct, matching
                            // buildItemMaps for this group.
                            freeProductFromList?.prodName?.let { productNames.add(it) } ?: productNames.add("")
                    }
                }
            }
        }

        if(!preOrderProducts.isNullOrEmpty()){
            preOrderProducts.forEach { preProduct ->
                preProduct?.prodName?.let { productNames.add(it) } ?: productNames.add("")
                if(!preProduct.freeProducts.isNullOrEmpty()){
                    preProduct.freeProducts!!.forEach { freeProductFromList ->
                        freeProductFromList?.prodName?.let { productNames.add(it) } ?: productNames.add("")
                    }
                }
            }
        }
        if(!giftProducts.isNullOrEmpty()){
            // GWP names are added for every item with no isFreeProduct check, so this list can
            // hold more names than buildItemMaps has entries.
            giftProducts.forEach { gwpProduct ->
                gwpProduct?.prodName?.let { productNames.add(it) } ?: productNames.add("")
            }
        }
        if(cart != null && freeProduct!=null){
            // As in the item builders, freeProduct is named only when a cart exists.
            freeProduct.prodName?.let { productNames.add(it) } ?: productNames.add("")
        }
        return if(productNames.isNotEmpty()){
            // Joined with "," and no space, so a name that contains a comma cannot be told apart
            // from two names.
            TextUtils.join(",", productNames)
        } else {
            null
        }
    }

    /**
     * Reads userDiscount from the top-level userSpecificDiscount of the response, not from the
     * cart.
     */
    fun getDiscountAmount(data: CartDataResponse?): Int? {
        val discountAfterTax: Int = data?.userSpecificDiscount?.userDiscount?.toInt()?: 0
        // Integer division by App.getAmountDivisor() truncates; a missing discount gives 0.
        return discountAfterTax/App.getAmountDivisor()
    }

    /**
     * Subtracts the cart-level userSpecificDiscount, unlike getNetOrderAmount, which uses the
     * response-level one. A null mrpAmount gives 0.
     */
    fun getOrderAmount(data: CartDataResponse?): Int? {
        var orderAmount = 0
        val mrpAmount: Int? = data?.cart?.grossAmount
        if (mrpAmount != null) {
            // For example, grossAmount 1000 with a cart-level userDiscount of 150 gives 850 before
            // the division; a missing discount subtracts 0.
            val discountAfterTax: Int = data?.cart?.userSpecificDiscount?.userDiscount?.toInt()?: 0
            orderAmount = mrpAmount - discountAfterTax
        }
        // When grossAmount is null the total stays 0, and 0 divided by the divisor returns 0.
        return orderAmount/App.getAmountDivisor()
    }

    /**
     * Returns 0 when cart.orderAmount is null, whatever the discount is.
     */
    fun getNetOrderAmount(data: CartDataResponse?): Int? {
        var orderAmount = 0
        val cartOrderAmount: Int? = data?.cart?.orderAmount
        if (cartOrderAmount != null) {
            val netAmount = data?.userSpecificDiscount?.userDiscount?.toInt()?: 0
            // For example, orderAmount 900 with a response-level userDiscount of 100 gives 800
            // before the division.
            orderAmount = cartOrderAmount - netAmount
        }
        return orderAmount / App.getAmountDivisor()
    }

    /**
     * Sums giftQuantity (null counts as 0) over the free items (isFreeProduct) of regular and
     * pre-order products and the free GWP items; other items are skipped. The
     * integer result is reported as "Additional Discount".
     */
    fun getTotalQuantity(cart: Cart?, freeProduct: Product?): Int? {
        val products = cart?.products
        val giftProducts = cart?.gwpProducts
        val preOrderProducts = cart?.preOrderProducts
        var quantity = 0
        if(!products.isNullOrEmpty()){
            products.forEach { product ->
                if(!product.freeProducts.isNullOrEmpty()){
                    product.freeProducts!!.forEach { freeProductFromList ->
                        if (freeProductFromList.isFreeProduct)
                            quantity+= (freeProductFromList.giftQuantity ?: 0)
                    }
                }
            }
        }

        if(!preOrderProducts.isNullOrEmpty()){
            preOrderProducts.forEach { preProduct ->
                if(!preProduct.freeProducts.isNullOrEmpty()){
                    preProduct.freeProducts!!.forEach { freeProductFromList ->
                        if (freeProductFromList.isFreeProduct)
                            quantity+= freeProductFromList.giftQuantity ?: 0
                    }
                }
            }
        }
        if(!giftProducts.isNullOrEmpty()){
            giftProducts.forEach { gwpProduct ->
                if (gwpProduct.isFreeProduct)
                    quantity+= gwpProduct.giftQuantity ?: 0
            }
        }
        // The standalone freeProduct adds its mrp here, not a gift quantity. The sum is then
        // divided by App.getAmountDivisor() like the other amounts.
        if(freeProduct!=null){
            // Unlike the item and name builders, this runs even when cart is null. For example,
            // free items with gift quantities 1 and 2 plus an mrp of 300 sum to 303 before the
            // division.
            quantity+= (freeProduct.mrp ?: 0)
        }
        return quantity/App.getAmountDivisor()
    }

    /**
     * Builds the order property map. Amounts passed in as Double are stored unchanged, while item
     * prices go through paiseToRupees. The keys from "City" to "Status" are added only when
     * order.data is non-null, and "Status" is then always "Confirmed".
     */
    fun prepareOrderProperties(
        paymentMethod: String?,
        discount: Double,
        orderAmount: Double,
        glammPointsApplied: Double,
        productNames: List<String>?,
        orderId: String?,
        productsList: List<Product>,
        isReferral: Boolean,
        additionalDiscount: Double,
        grossAmount: Double,
        netAmount: Double,
        cleverTapIdentity: String?,
        userTotalDiscount: Double,
        order: V2OrderResponse,
        userDetails: UserResponse?,
        cartData: Cart?,
        userSpecificDiscountResponse: UserSpecificDiscountResponse?
    ): MutableMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            // This flag becomes the "Pre Order" value. It stays false when productsList is empty
            // or no product has isPreOrder == true.
            var isFreeProduct = false
            // The "Items" entries collect here; each one is a HashMap, so key order inside an item
            // is not kept.
            var list = arrayListOf<Map<String, Any?>>()
            put("Additional Discount", additionalDiscount)
            put("Gross Order Amount", grossAmount)
            put("Net Order Amount", netAmount)
            // Reads the shared GiftCardViewModel state, so it reflects whatever gift cards are
            // current when this runs.
            put("Gift Card Applied", IxdaRoUtility.paiseToRupees(GiftCardViewModel.allGiftCards().totalGiftCardAmount()))
            // Each gift card key calls allGiftCards() on its own, and both reflect the gift cards
            // held at the moment this runs.
            put("Gift Card Code", GiftCardViewModel.allGiftCards().joinCardNumbers())
            put("Payment Method", paymentMethod)
            put("Discount", discount)
            put("Order Amount", orderAmount)
            put("Glamm Points Applied", glammPointsApplied)
            put("Referral", isReferral)
            // Falls back to 0 when order.data is null or its shipping charges are null.
            put("Shipping Charges", order.data?.getShippingCharges() ?: 0 )
            // "Identity" holds the user id and is null when userDetails is null.
            put("Identity", userDetails?.getUserId() )
            if (!productNames.isNullOrEmpty()) {
                // Names are joined with "," and no space, as in getProductNames; a null or empty
                // list leaves the key out.
                put("Product Names", TextUtils.join(",", productNames))
            }

            // Walks productsList in order; an empty list leaves "Items" as an empty list. The flag
            // set here, despite its name, is true when any product is a pre-order, and it feeds
            // "Pre Order".
            for (i in 1..productsList.size) {
                // i runs from 1 to size, so i-1 visits every index exactly once; an empty list
                // gives the range 1..0, which has no iterations.
                list.add(productsList[i-1].run {
                    hashMapOf<String, Any?>("Product Name" to prodName,
                        "Product SKU" to sku,
                        "Product Quantity" to quantity,
                        "Product ID" to id,
                        "Product Price" to price?.toInt()?.let { IxdaRoUtility.paiseToRupees(it) },
                        "Product Is Free" to this.isFreeProduct,
                        "Product Is Pre Order" to isPreOrder
                    ).also {
                        // A pre-order product sets the local isFreeProduct. That flag is what "Pre
                        // Order" reports, not whether any item is free.
                        if (isPreOrder == true) {
                            isFreeProduct = true
                        }
                    }
                })
            }

            put("Pre Order", isFreeProduct)
            put("Order ID", orderId )
            put("Items", list)

            order.data?.let {
                put("City", it.address?.shippingAddress?.cityName ?: "")
                // City comes from order.data, while pincode and state come from the order's
                // top-level shipping address.
                put("Pincode", order.shippingAddress?.zipcodeText ?: "")
                put("State", order.shippingAddress?.stateName ?: "")
                // "Number of items" counts list entries, not quantities: two products with
                // quantity 3 each give 2.
                put("Number of items", productsList.size)
                // A null freeProducts list stores null here, not false.
                put("GWP", (it.freeProducts?.isNotEmpty()))
                // "PWP" and "Offer Price Discount" are computed from the cartData argument, not
                // from the order; a null cart gives false and 0.
                put("PWP", hasBundleProducts(cartData))
                put("Coupon Code", userSpecificDiscountResponse?.couponCode ?: "")
                // The paymentDetails netAmount is stored as it is, with no conversion, and is null
                // when paymentDetails is null.
                put("MRP Regular Products", it.paymentDetails?.netAmount)
                put("Offer Price Discount", getOfferPriceDiscount(cartData))
                put("Status", "Confirmed")
            }
        }
    }

    /**
     * Builds the property map for a product removed from the cart. The source argument is only
     * compared with 2, freeAddedFrom is stored as given, and every other value comes from the
     * product.
     */
    fun getRemoveFromCartMap(
        product: Product,
        freeAddedFrom: Boolean,
        source: Int
    ) :MutableMap<String, Any?>{
        val price = product.price
        val offerPrice = product.offerPrice
        // Only a source value of 2 marks the product as free.
        val freeProduct = source == 2
        val productType: Int? =
            product.type
        val productName = product.prodName
        val sku = product.sku

        return LinkedHashMap<String, Any?>().apply {
            put("Product Name", productName)
            put("Product SKU", sku)
            // "Out Of Stock" takes the freeAddedFrom argument as it is.
            put("Out Of Stock", freeAddedFrom)
            put("Pre Order", product.isPreOrder)
            put("Price", price)
            // As in prepareProductProperties, an offerPrice of 0 leaves the key out.
            if (offerPrice != 0) put("Offer Price", offerPrice)
            put("Is Free Product", freeProduct)
            put("Currency", IxdaRoUtility.getCurrencyCode())
            // "Bundle Name" is added only for product.type 2; a null type counts as not a bundle.
            if (productType != null && productType == 2) {
                put("Bundle Name", productName)
            }

            // The image and page URLs come straight from product.imageUrl and product.url, not
            // from the asset lookup that prepareProductProperties uses.
            put("Product Image URL", product.imageUrl)
            put("Product URL", product.url)
            put("Primary Category", product.parentCategoryName)
            // The sub-category is subChildCategoryName only; there is no subCategory fallback
            // here.
            put("Product Sub-Category Name", product.subChildCategoryName)
        }
    }

    /**
     * Builds product-view properties. The caller supplies the name, SKU, flags, rating, image and
     * inventory, while price, offer price, pre-order state and bundle name come from
     * product.firstProduct.
     */
    fun prepareProductViewProperties(
        productName: String?,
        sku: String?,
        isDiscounted: Boolean,
        isInStock: Boolean,
        isTryOnAdded: Boolean,
        inviteCode: String?,
        product: ProductResponse,
        starRatings: Double,
        imageUrl: String,
        inventory: Int?,
        primaryCategory: String? = null,
        subCategory: String? = null
    ): MutableMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put("Product Name", productName)
            put("Product SKU", sku)
            put("Currency", IxdaRoUtility.getCurrencyCode())
            put("Discounted", isDiscounted)
            put("In Stock", isInStock)
            // Every key after "In Stock" depends on firstProduct; when it is null, only the first
            // five keys are sent.
            product.firstProduct?.let { firstProduct ->
                if (firstProduct.type == 2) {
                    put("Bundle Name", firstProduct.productName)
                }
                // "Out Of Stock" is the inverse of isInStock, so the map carries the same fact
                // under two keys.
                put("Out Of Stock", !isInStock)
                put("Pre Order", firstProduct.isPreOrder)
                put("Price", firstProduct.price)
                // Here the offer price is sent even when it is 0, unlike in the other product
                // builders.
                put("Offer Price", firstProduct.offerPrice)
                // Explicit subCategory and primaryCategory arguments win; when they are null, the
                // product's CHILD and PARENT relational values are used.
                put("Product Sub-Category Name", subCategory ?: product.getRelationalValue(CategoryType.CHILD))
                // A rating of exactly 0.0 counts as no rating and is left out.
                if (starRatings != 0.0) put("Star Rating", starRatings)
                put("Virtual Try On", isTryOnAdded)
                put("Product Image URL", imageUrl)
                // Inventory is added only when non-null, so a count of 0 is still sent.
                inventory?.let { put("Inventory", inventory) }

                // A missing URL becomes "" rather than null.
                put("Product URL", firstProduct.urlManager?.url ?: "")
                put("Primary Category", primaryCategory ?: product.getRelationalValue(CategoryType.PARENT))
            }
        }
    }

    /**
     * mrpAmount and shippingCharges are paise and get converted to rupees. appliedGlammPoints is
     * subtracted as it stands. The total is truncated by toInt(): 100.0 - 20.0 + 4.99 gives 84.
     */
    private fun calculateCartAmount(
        cartData: CartDataResponse?
    ): Int {
        val orderAmount = cartData?.cart?.grossAmount ?: 0
        val orderTotal = IxdaRoUtility.paiseToRupees(orderAmount)
        // A null response makes every term 0, so the result is 0.
        val glammPointsApplied = cartData?.appliedGlammPoints ?: 0.0
        val shippingCharges = cartData?.shippingCharges ?: 0
        return (orderTotal - glammPointsApplied + IxdaRoUtility.paiseToRupees(shippingCharges)).toInt()
    }

    /**
     * Gender defaults to "F" and becomes "M" only for a trimmed, case-insensitive "male". A null
     * user gives an empty map.
     */
    fun prepareUserProfile(
        user: UserResponse?,
        cleverTapIdentity: String?,
        campaign: UTMParameters?
    ): HashMap<String, Any?> {
        // "F" is also the value when user is null, but the map stays empty in that case, so it is
        // never sent.
        var gender = "F"
        var registrationDateClever: Date? = null
        if (user != null) {
            // The pattern quotes T and Z as literal characters, so createdAt must match that exact
            // layout, including milliseconds.
            registrationDateClever = DateUtil.parseDate(
                user.getCreatedAt(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            gender = if (user.getGender() != null) {
                val genderAvailable = user.getGender()?.trim()
                // For example, " Male " trims to "Male" and gives "M", while "female", "other" or
                // "" give "F".
                if (genderAvailable.equals("male", ignoreCase = true)) {
                    "M"
                } else {
                    "F"
                }
            } else {
                "F"
            }
        }

        // A plain HashMap, so unlike the other builders this map does not keep key order.
        return HashMap<String, Any?>().apply {
            if (user != null) {
                // Null name parts are rendered as the text "null" by string interpolation.
                put("Name","${user.firstName} ${user.lastName}")
                put("Email", user.getUserEmail())
                put("Phone", user.phoneNumber )
                // The same cleverTapIdentity is stored under both "Identity" and "Customer ID".
                put("Identity", cleverTapIdentity )
                put("Gender", gender )
                put("Customer ID", cleverTapIdentity )
                put("Parent Referral Code", user.parentReferenceCode )
                put("Platform", "Android" )
                put("Referral Code", user.referenceCode )
                // "Registration Date" holds a Date object, not a formatted string, and may be
                // null.
                put("Registration Date", registrationDateClever )

                // The campaign keys are added only when campaign is non-null; a missing part
                // becomes "".
                campaign?.let{
                    put("CAMPAIGN NAME", campaign.getCampaign() ?: "")
                    put("CAMPAIGN MEDIUM", campaign.getMedium() ?: "")
                    put("CAMPAIGN SOURCE", campaign.getSource() ?: "")
                }
            }
        }
    }

    /**
     * source is stored as "Screen Name" and transaction_type as "Medium"; all three keys are put
     * even when null.
     */
    fun prepareReferralProperties(
        referral: Boolean?, source: String?, transaction_type: String?
    ): MutableMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
        put("Referral", referral)
        put("Screen Name", source)
        put("Medium",transaction_type)
    }

    /**
     * Merges another builder's map into the receiver; when both have the same key, the value from
     * map wins.
     */
    fun MutableMap<String, Any?>.addAllProperties(
        map: Map<String, Any?>
    ) {
        putAll(map)
    }

    /**
     * Keys that are not present are ignored.
     */
    fun removeKeys(map: MutableMap<String, Any?>, keys: List<String>) {
        keys.forEach { key ->
            if (map.containsKey(key)) {
                map.remove(key)
            }
        }
    }

    // Replaces the "Items" list with flat "ProductN ..." entries
    fun replaceCartItems(map: MutableMap<String, Any?>, cart: Cart?, freeProduct: Product?,
                                                  offerPrice: Boolean){
        // When "Items" is absent nothing is added, so the flat keys appear only in maps that were
        // built with an item list.
        if (map.containsKey("Items")) {
            map.remove("Items")
            // Any existing key with the same ProductN name would be overwritten by the flat
            // entries.
            map.putAll(buildCartItemsMap(cart, freeProduct, offerPrice))
        }
    }

    /**
     * Does nothing when the map has no "Items" key. Otherwise the list is replaced by the flat
     * "ProductN ..." keys.
     */
    fun MutableMap<String, Any?>.replaceProductItems(products: List<Product>){
        if (containsKey("Items")) {
            remove("Items")
            // Uses buildProductItemsMap, which numbers every product and converts prices, unlike
            // the cart version.
            putAll(buildProductItemsMap(products))
        }
    }

    /**
     * "Name" is always put, even when null; "Email" is put only when non-null, so an empty email
     * is still sent.
     */
    fun prepareNameEmailProperties(name: String?, email: String? = null): MutableMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put("Name",name)
            email?.let{
                put("Email",email)
            }
        }
    }

    /**
     * "Collection Name" is always put, while "Entry Location" needs a non-null, non-empty value.
     */
    fun prepareCollectionProperties(name:String?, entryLocation:String?): MutableMap<String, Any?>{
        return LinkedHashMap<String, Any?>().apply {
            put("Collection Name",name)
            entryLocation?.let{
                if(entryLocation.isNotEmpty()){
                    put("Entry Location",entryLocation)
                }
            }
        }
    }


    /**
     * Builds coupon error properties from a CartMasterResponse by reading its cartData. A null
     * response still gives the currency, code, message, a "Cart Amount" of 0, an empty "Items"
     * list and the applied-by label.
     */
    fun prepareCouponErrorProperties(
        cartData: CartMasterResponse?,
        couponCode : String,
        errorMessage : String,
        isAppliedByUser : Boolean,
        freeProduct: Product?
    ) : MutableMap<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put("Currency", IxdaRoUtility.getCurrencyCode())
            put("Coupon Code", couponCode)
            put("Error Message", errorMessage)
            // "Cart Amount" comes from calculateCartAmount, which subtracts applied points and
            // adds shipping; the cart amount keys in prepareCartProperties do neither.
            put("Cart Amount", calculateCartAmount(cartData?.cartData))
            buildItemMaps(cartData?.cartData?.cart, freeProduct)?.let{
                put("Items", it)
            }
            getProductNames(cartData?.cartData?.cart, freeProduct)?.let {
                put("Product Names", it)
            }
            // isAppliedByUser picks one of two fixed labels, so this key is never null.
            put("Coupon Applied from",
                if (isAppliedByUser) "Applied by user" else "Auto Applied")
        }
    }


}
