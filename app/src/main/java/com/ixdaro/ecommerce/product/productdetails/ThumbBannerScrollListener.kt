/*
 * Function object that smoothly scrolls the fragment's banner list to a position, doing nothing
 * without a binding.
 */
package com.ixdaro.ecommerce.product.productdetails

class ThumbBannerScrollListener(private val fragment: ProductDetailsFragment): (Int)->Unit {
    override fun invoke(position: Int){
        fragment.getSwipeImagesBinding()?.rvBanners?.smoothScrollToPosition(position)
    }
}
