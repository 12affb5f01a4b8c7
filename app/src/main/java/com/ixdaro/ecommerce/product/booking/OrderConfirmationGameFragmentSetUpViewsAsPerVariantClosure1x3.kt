/*
 * Lays out the slogan image for another game variant by anchoring its bottom above the invite
 * options, then loads the image from url.
 */
package com.ixdaro.ecommerce.product.booking

import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryGameBinding

class OrderConfirmationGameFragmentSetUpViewsAsPerVariantClosure1x3(
    private val binding: FragmentOrderSummaryGameBinding,
    private val fragment: OrderConfirmationGameFragment,
    private val url: String?
) : () -> Unit {

    override fun invoke() {
        val param = binding.sloganImage.layoutParams as ConstraintLayout.LayoutParams
        // Re-anchor the slogan image to the invite options content
        param.bottomToTop = binding.itemInviteOptions.rootLayout.id
        // Zero width and height mean match constraints in ConstraintLayout, so the size comes from
        // the image's anchors.
        param.width = 0
        param.height = 0


        param.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen._12sdp)
        fragment.imageLoader.loadImageWithOption(url, binding.sloganImage)
    }

}
