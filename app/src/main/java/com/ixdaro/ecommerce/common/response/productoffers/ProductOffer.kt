/*
 * Holds one offer's display text and image URL, both defaulting to null.
 */
package com.ixdaro.ecommerce.common.response.productoffers

data class ProductOffer(
    var pdpOfferText: String? = null,
    var imageUrl: String? = null
)
