/*
 * Router case for an upsell offer, with product slugs, offer ID, price, variant and an optional
 * key.
 */
package com.ixdaro.ecommerce.product.cart2

data class MiniPDPForDsUpsellProduct(val productSlug:List<String>,val  offerId:String,val  offerPrice :Double,
                                     val dsUpsellVariant: String,val dsUpsellKey :String?) : Router()
