/*
 * Router case for a combo or normal product. Only isPreOrderProduct is required, and every other
 * field defaults to null.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.v2.product.models.Product

data class MiniPDPForBucketCombo(
    val comboProductId:String? = null,
    val childProductIds:List<String>? = null,
    val isPreOrderProduct:Boolean,
    val normalProductId:String? = null,
    val bucketComboProduct : Product? = null,
    val isNormalComboProduct : Boolean? = null
) : Router()
