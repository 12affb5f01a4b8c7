package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayable
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger

internal fun collectDistinctSkus(products: List<Product>): List<String> {
    val skus = ArrayList<String>()
    products.forEach {
        val sku: String = it.parentSku
        // Keeps first-seen order and skips blank parent SKUs; a duplicate is detected with a
        // linear search, so the cost grows quadratically with list size.
        if (skus.contains(sku).not() && sku.isNotBlank()) {
            skus.add(sku)
        }
    }
    return skus
}

private fun buildPwpProductMaps(
    products: List<Product>,
    mPrefs: SharedPreferencesManager
): ArrayList<HashMap<String, Any>> {
    val list = ArrayList<HashMap<String, Any>>()
    products.forEach { product ->
        val subPwpItems = product.pwpProducts ?: emptyList()
        subPwpItems.forEach { item ->
            list.add(
                buildProductMap(product = item, mPrefs = mPrefs)
            )
        }
    }
    Logger.c("qooq returning list for pwp products $list")
    return list
}

/**
 * Each product's ixdaRoX sub-products are added before the product itself; null entries are
 * skipped.
 */
fun List<Product>.buildCartProductMaps(mPrefs: SharedPreferencesManager): MutableList<HashMap<String, Any>> {
    val list = ArrayList<HashMap<String, Any>>()
    this.forEach { product ->
        val ixdaRoX = product.ixdaRoXProducts
        if (ixdaRoX.isNullOrEmpty().not()) {
            ixdaRoX?.forEach { item ->
                item?.let {
                    list.add(
                        buildProductMap(product = it, mPrefs = mPrefs)
                    )
                }
            }
        }
        list.add(
            buildProductMap(product = product, mPrefs = mPrefs)
        )
    }
    Logger.c("qooq returning list for cart products $list")
    return list
}

internal fun buildUpsellRequest(
    data: CartDataResponse,
    product: Product?,
    mPrefs: SharedPreferencesManager,
    buvte: BucketUpsellViewTypeEnum
): DSBucketUpsellRequest {
    val uid = data.cart?.uid
    // Source refs are sent only for logged-in users and only when non-empty; otherwise an empty
    // list goes out.
    val sourceRef: List<String> = if (mPrefs.isLoggedIn())
        App.getSourceRefs()?.takeIf { it.isEmpty().not() }
            ?.toMutableList()
            ?: emptyList()
    else emptyList()
    /**
     * get details of cart items
     */
    val cartProductMaps = data.cart?.products?.buildCartProductMaps(mPrefs)
    // The cart items list is the one extended with the extra product and the PWP items; when the
    // cart has no items it stays null and those additions are lost.
    val cartProducts = data.cart?.items?.buildCartProductMaps(mPrefs)
    if (product != null) {
        cartProducts?.add(buildProductMap(product, mPrefs))
    }
    data.cart?.products?.let {
        val listPwp = buildPwpProductMaps(it, mPrefs)
        cartProducts?.addAll(listPwp)
    }
    val cartGetXs = data.cart?.getxProducts?.buildCartProductMaps(mPrefs)
    // The net payable is computed in rupees and sent in paise.
    val orderSummary = IxdaRoUtility.rupeesToPaise(data.calculateNetPayable(mPrefs))
    val loyaltyPoints = mPrefs.getAppliedGlammPoints()
    /**
     * if bucket upsell, get applied coupons and promo points,
     * else no need, do not send these data
     */
    val cDiscount =
        if (buvte == BucketUpsellViewTypeEnum.UPSELL) mPrefs.getAppliedCouponCode() else null
    val promoPointsDiscount =
        if (buvte == BucketUpsellViewTypeEnum.UPSELL) mPrefs.getAppliedPromoCode()?.calculateDiscount(false)
            ?.toInt() else null
    val deliveryCharges = data.shippingCharges
    return DSBucketUpsellRequest(
        uid = uid,
        sourceRef = sourceRef,
        cartProducts = cartProductMaps,
        cartItems = cartProducts,
        cartGetxs = cartGetXs,
        orderSummary = orderSummary,
        loyaltyPoints = loyaltyPoints,
        couponCode = cDiscount,
        promoPoints = promoPointsDiscount,
        deliveryCharges = deliveryCharges
    )
}

private fun buildProductMap(
    product: Product,
    mPrefs: SharedPreferencesManager
): HashMap<String, Any> {
    return hashMapOf(
        "sku" to product.sku,
        "type" to (product.productType ?: 1),
        "vendorCode" to mPrefs.getVendorCode()
    )
}
