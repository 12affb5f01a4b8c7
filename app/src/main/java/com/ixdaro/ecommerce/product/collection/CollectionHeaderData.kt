/*
 * Holds the title, description and banner image values for a collection header.
 */
package com.ixdaro.ecommerce.product.collection

data class CollectionHeaderData(
    var titleName: String,
    var titleDesc: String,
    var bannerImage: String,

)
