/*
 * Carries one upsell action as a cart interaction: the product, the chosen operation and the
 * upsell view type it came from.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class BucketUpsellOperation(val product: Product,
                                 val operation: BucketUpsellOperationEnum,
                                 val bucketUpsellViewType: BucketUpsellViewTypeEnum): CartInteraction()
