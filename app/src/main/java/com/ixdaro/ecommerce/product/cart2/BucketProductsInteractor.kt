package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * Hears the taps on a bucket upsell product card: the card itself or its add-to-bag button.
 */
interface BucketProductsInteractor {
    fun onProductClicked(product: Product, bucketUpsellViewType: BucketUpsellViewTypeEnum)

    fun onAddToBagClicked(product: Product, bucketUpsellViewType: BucketUpsellViewTypeEnum)
}
