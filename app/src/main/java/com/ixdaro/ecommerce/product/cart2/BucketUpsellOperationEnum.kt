package com.ixdaro.ecommerce.product.cart2

/**
 * What a tap on a bucket upsell product asks for: to view it or to add it to the bag.
 */
enum class BucketUpsellOperationEnum {
    VIEW,
    ADD_TO_BAG
}
