package com.ixdaro.ecommerce.product.orders

/**
 * The orders screen behind the refer-and-earn banner: a tap opens the configured route.
 */
interface OrderBannerInteractor {
    fun openRouter()
}
