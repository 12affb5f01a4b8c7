package com.ixdaro.ecommerce.common.address

/**
 * Where the saved-address list is shown, which picks its row layout: the profile or the bag.
 */
enum class AddressScreenType {
    FROM_PROFILE,
    FROM_CART
}
