/*
 * Handles a tap on the banner at a given position by opening the image carousel for it. It passes
 * the parent's shade subtitle, or an empty string when that is null. It also passes the tapped
 * banner's image and video URLs, a video flag, the whole banner list, a fixed "product-detail"
 * source and a "category - subCategory" label.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity
import com.ixdaro.ecommerce.databinding.ShadeSelectionParentFragment
import com.ixdaro.ecommerce.product.model.ProductBannerItem

internal class ShadeSelectionFragmentSetupBannersAdapterClosure1x1x1(private val bannerItems: ArrayList<ProductBannerItem>,
                        private val fragment: ShadeSelectionFragment,
                        private val parentFragment: ShadeSelectionParentFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The position must index into bannerItems, otherwise this throws. requireActivity() also
        // throws if the fragment is not attached.
        val productBannerItem = bannerItems[position]
        fragment.requireActivity()?.startActivity(
            ImageCarouselActivity.createIntent(
                fragment.requireActivity(),
                parentFragment.shadeSubtitle.orEmpty(),
                productBannerItem.imageUrl,
                productBannerItem.videoUrl,
                productBannerItem.videoUrl.isNotEmpty(),
                bannerItems,
                "product-detail",
                "${fragment.category} - ${fragment.subCategory}"
            )
        )
    }
}
