/*
 * Closed root type for cart interactions; BucketUpsellOperation is one subtype.
 */
package com.ixdaro.ecommerce.product.cart2

sealed class CartInteraction
