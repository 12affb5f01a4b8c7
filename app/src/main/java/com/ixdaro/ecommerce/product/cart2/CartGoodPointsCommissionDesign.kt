package com.ixdaro.ecommerce.product.cart2

/**
 * Where the bag shows the good points commission, by the remote config value in type.
 */
enum class CartGoodPointsCommissionDesign(val type: String) {
    TOP("top"),
    HIDE("hide")
}
