package com.ixdaro.ecommerce.product.orders

/**
 * The section of the orders list an order is shown in: live (on its way) or completed.
 */
enum class OrderStatus {
    ORDER_LIVE,
    ORDER_COMPLETE
}
