package com.ixdaro.ecommerce.photoslurp

import com.ixdaro.ecommerce.v2.product.models.Product

/** A product tagged in a post was picked: the post shows its details. */
interface SelectedProductInteractor {
    fun onProductSelected(product: Product)
}
