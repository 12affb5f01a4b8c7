/*
 * Waits 200 ms, then shows or hides the thumbnail list's up and down arrows by whether fully
 * visible items reach either end.
 */
package com.ixdaro.ecommerce.product.productdetails

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.databinding.LayoutPdpSwipeImagesBinding
import kotlinx.coroutines.delay

internal suspend fun ProductDetailsFragment.updateSwipeArrows(binding: LayoutPdpSwipeImagesBinding) {
    delay(200)
    val layoutManager = binding.rvBannersThumbs.layoutManager as LinearLayoutManager?
    val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
    val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
    binding.ivUpArrow.setVisible(firstVisibleItem > 0)
    // With 4 categories, a last fully visible index of 2 shows the down arrow, and index 3 hides
    // it.
    binding.ivDownArrow.setVisible(lastVisibleItem < (product().productCategory?.size ?: 0) - 1)
}
