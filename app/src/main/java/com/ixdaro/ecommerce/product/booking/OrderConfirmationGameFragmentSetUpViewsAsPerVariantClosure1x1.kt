/*
 * Lays out the slogan image for one game variant by moving its top anchor below the cashback
 * message. It gives the image a fixed margin and size from dimension resources, then loads the
 * image from url into it.
 */
package com.ixdaro.ecommerce.product.booking

import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryGameBinding

class OrderConfirmationGameFragmentSetUpViewsAsPerVariantClosure1x1(
    private val binding: FragmentOrderSummaryGameBinding,
    private val fragment: OrderConfirmationGameFragment,
    private val url: String?
) : () -> Unit {

    override fun invoke() {
        val param = binding.sloganImage.layoutParams as ConstraintLayout.LayoutParams
        // Re-anchor the slogan image to the cashback message
        param.topToBottom = binding.shippingChargesCashbackMsg.id
        // A view's top can follow only one constraint, so the earlier top-to-top anchor is
        // cleared.
        param.topToTop = ConstraintLayout.LayoutParams.UNSET
        param.topMargin = fragment.resources.getDimensionPixelSize(R.dimen._25sdp)
        param.width = fragment.resources.getDimensionPixelSize(R.dimen._260sdp)
        param.height = fragment.resources.getDimensionPixelSize(R.dimen._75sdp)

        fragment.imageLoader.loadImageWithOption(url, binding.sloganImage)
    }

}
