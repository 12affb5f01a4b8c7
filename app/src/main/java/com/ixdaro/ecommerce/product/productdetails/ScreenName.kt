package com.ixdaro.ecommerce.product.productdetails

/** The screen a notify-me request comes from; value is the name sent with it. */
enum class ScreenName(val value: String) {
    PDP("Product Details"),
    PLP("Product Listing"),
    COLLECTION("Collection"),
    SKIN_ANALYSER("Skin Analyser")
}
