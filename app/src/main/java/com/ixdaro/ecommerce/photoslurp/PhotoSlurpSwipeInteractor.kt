package com.ixdaro.ecommerce.photoslurp

/** What a shoppable post asks of the photoslurp screen showing it. */
interface PhotoSlurpSwipeInteractor {
    /** A tagged product was tapped: open its page (slug is the product's url path). */
    fun openProductDetails(slug: String)

    /** The post's close button was tapped. */
    fun onRetry()
}
