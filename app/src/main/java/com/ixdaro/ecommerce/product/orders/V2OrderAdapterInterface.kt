package com.ixdaro.ecommerce.product.orders

import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse

/**
 * The orders screen behind an order row's buttons: re-order, retry payment, help, track, exchange
 * and details.
 */
interface V2OrderAdapterInterface {
    fun addProductsToCart(productList: List<HashMap<String, Any?>>, position: Int)

    /** Retry payment for the order: its id is kept for the retry. */
    fun searchOrders(orderNumber: String?)

    fun openOrderRoute(orderNumber: String?)

    fun showTrackingStatus(order: OrderListingDataResponse, orderPosition: Int)

    /** Opens the exchange choice for the order. */
    fun openOrderDetail(order: OrderListingDataResponse)

    fun openOrderScreen(orderData: OrderListingDataResponse)
}
