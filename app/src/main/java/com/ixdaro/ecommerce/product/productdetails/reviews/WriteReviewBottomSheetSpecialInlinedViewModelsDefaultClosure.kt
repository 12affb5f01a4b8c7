/*
 * Producer function that always returns the fragment passed to its constructor.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.fragment.app.Fragment

class WriteReviewBottomSheetSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): () -> Fragment {

  override fun invoke(): Fragment {
    return fragment
  }

}
