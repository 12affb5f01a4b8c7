/*
 * Pairs an offer image URL with its description text; both fields are mutable.
 */
package com.ixdaro.ecommerce.product.model

data class PartyOffer(
    var imageUrl: String,
    var description: String
)
