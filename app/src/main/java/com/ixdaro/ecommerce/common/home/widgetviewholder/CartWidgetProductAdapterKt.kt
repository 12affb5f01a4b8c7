/*
 * Builds the cart widget's product list from the stored shopping cart plus any promo-code product,
 * marking extra items as in-cart as it goes.
 */
@file:JvmName("CartWidgetProductAdapterKt")

package com.ixdaro.ecommerce.common.home.widgetviewholder

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Gathers cart, sub, free, suggested and promo-code products into one list ordered by the offer flag.
 */
fun SharedPreferencesManager.collectCartProducts(): List<Product>{
    val response = shoppingCartMaster
    // A missing cart response or cart yields empty groups rather than failing.
    val cart = response?.data?.cart
    val promoCodeProducts = listOfNotNull(promoCodeProduct)
    // Groups are concatenated in this order and then sorted by hasOffer, false first; the sort is
    // stable, so products keep their group order within each half.
    return listOf(
            cart?.products ?: listOf<Product>(),
            cart?.products?.mapNotNull { it.subProducts }?.flatten()?.onEach { it.isInCart = true } ?: listOf(),
            cart?.freeProducts?.onEach { it.isInCart = true } ?: listOf(),
            cart?.suggestedProducts ?: listOf(),
            cart?.suggestedProducts?.mapNotNull { it.subProducts }?.flatten()?.onEach { it.isInCart = true }
                    ?: listOf(),
            promoCodeProducts.map { product ->
                product.isInCart = true
                product.priceValue = product.priceValue
                // The promo product's title comes from its first CMS item, or is blank if there is
                // none.
                product.title = product.cmsItems?.firstOrNull()?.content?.title ?: ""
                return@map product
            }
    ).flatten().sortedWith(compareBy<Product> { it.hasOffer })
}
