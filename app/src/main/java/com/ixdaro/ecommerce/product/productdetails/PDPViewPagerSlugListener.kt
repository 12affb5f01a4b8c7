/*
 * Gathers the slugs from swipeable product models and passes them to
 * PDPViewPagerFragment.updateSlugsOf for the fragment given at construction.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel
import com.orhanobut.logger.Logger

internal class PDPViewPagerSlugListener(private val fragment: PDPViewPagerFragment) {

    fun onSlugsReceived(listOfSlugs: List<PDPSwipeProductModel>?) {
        Logger.d("listOfSlugs:ProductDetailsFragment:$listOfSlugs")
        // A null input ends here without an update; an empty list still triggers an update with no
        // slugs.
        listOfSlugs?.run {
            val slugs = mutableListOf<String>()
            // Products without a slug are skipped
            forEach {
                it.slug?.let { slug -> slugs.add(slug) }
            }
            Logger.d("listOfSlugs:ProductDetailsFragment:slugs:$slugs")
            // The slugs keep the order of the input models.
            PDPViewPagerFragment.updateSlugsOf(fragment, slugs)
        }
    }
}
