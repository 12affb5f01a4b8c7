/*
 * Bundles a status flag and two strings in mutable, non-null fields.
 */
package com.ixdaro.ecommerce.common.response

data class ConstantsData(
    var status : Boolean,
    var socialGlammPoints : String,
    var firstOrderAmountGP : String
)
