package com.ixdaro.ecommerce.product.cart2

/**
 * The bag's bucket row a product is shown in: the upsell buckets or the personalised picks.
 */
enum class BucketUpsellViewTypeEnum {
    UPSELL,
    PERSONALISED_PICKS
}
