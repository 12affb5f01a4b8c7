/*
 * Lists the screens as data classes. Each one holds a display name with a default, so
 * ScreenName.ProductDetail() carries "Product Details" unless the caller passes another name.
 */
package com.g3.community_core.analytics

sealed class ScreenName {
    data class ProductDetail(val webEngageName: String = "Product Details") : ScreenName()
    data class ShoppingBag(val webEngageName: String = "Shopping Bag") : ScreenName()
    data class OfferListing(val webEngageName: String = "Offers Listing Page") : ScreenName()
    data class WebView(val webEngageName: String = "Blog") : ScreenName()
    data class OrderConfirmation(val webEngageName: String = "Order Confirmation Page") : ScreenName()

}
