package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.Result

/** A post of the photoslurp list was tapped. */
interface ListInteractor {
    fun openDetail(item: Result, position: Int)
}
