/*
 * After a five-second cancellable suspend, hides the tertiary group and re-applies the first
 * product's meta.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.view.View
import com.ixdaro.ecommerce.databinding.ContentProductDetailsBinding
import kotlinx.coroutines.delay

internal suspend fun ProductDetailsFragment.hidePartnershipCoupon(binding: ContentProductDetailsBinding) {
    delay(5000)
    binding.tertiaryGroup.visibility = View.GONE
    // Null is passed when no response or first product exists.
    handleMetaResponse(productResponse()?.firstProduct?.productMeta)
}
