package com.ixdaro.ecommerce.newwidget.utility

/** Where a tap on a widget child leads; [destinationName] is the name kept in ClickListenerData. */
enum class ClickListenerDestination(val destinationName: String) {
    PRODUCT_DETAILS("productDetails"),
    BLOG_DETAILS("blogDetails"),
    LOOK_DETAILS("lookDetails"),
    COLLECTION_DETAILS("collectionDetails"),
    INFLUENCER_LISTING("influencerListing"),
    CONTESTANT_PROFILE("contestantProfile")
}
