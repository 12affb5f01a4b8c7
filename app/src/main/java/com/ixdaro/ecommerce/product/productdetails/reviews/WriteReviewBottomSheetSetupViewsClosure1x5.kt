/*
 * Rating bar listener that enables the write-review submit button only when the rating is above
 * zero, giving it a black background then and a grey one otherwise. The sheet supplies the context
 * for loading drawables, so it must be attached whenever a rating changes.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.core.content.ContextCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView
import com.ixdaro.ecommerce.databinding.FragmentWriteReviewBinding

class WriteReviewBottomSheetSetupViewsClosure1x5(
  private val binding: FragmentWriteReviewBinding,
  private val sheet: WriteReviewBottomSheet
) : CustomRatingBarView.OnRatingBarChangeListener {

  override fun onRatingChanged(ratingBar: CustomRatingBarView, rating: Float, fromUser: Boolean) {
    binding.btnSubmit.apply {
      if (rating > 0f) {
        this.isEnabled = true
        this.background = ContextCompat.getDrawable(
          sheet.requireContext(),
          R.drawable.bg_black_background_2dp_radius
        )
      } else {
        this.isEnabled = false
        this.background = ContextCompat.getDrawable(
          sheet.requireContext(),
          R.drawable.bg_grey_background_2dp_radius
        )
      }
    }
  }
}
