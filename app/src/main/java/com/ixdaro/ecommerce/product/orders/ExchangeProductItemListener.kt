package com.ixdaro.ecommerce.product.orders

/**
 * The exchange screen behind its product rows: a tap marks the row's product for exchange.
 */
interface ExchangeProductItemListener {
    fun selectExchangeProduct(position: Int)
}
