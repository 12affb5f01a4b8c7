/*
 * Appends each newly received page of results after the photo carousel adapter's existing items,
 * acting as a list callback.
 */
package com.ixdaro.ecommerce.xowall

import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.v2.product.models.Result

class IxdaRoXoWallFragmentPhotoSlurChildItem(val adapter: PhotoslurpCarouselAdapter) : (List<Result>) -> Unit {
    override fun invoke(result: List<Result>) {
        // Duplicates are kept, and an empty page resubmits the same items.
        val mutablePage = adapter.currentList.toMutableList()
        mutablePage.addAll(result)
        this.adapter.submitList(mutablePage.toList())
    }
}
