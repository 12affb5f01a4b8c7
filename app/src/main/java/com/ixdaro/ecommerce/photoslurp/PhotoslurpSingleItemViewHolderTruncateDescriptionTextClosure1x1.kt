/*
 * Run as a no-argument function, it collapses the description scroll area to a fixed height taken
 * from a dimension resource and shows the text overlay.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.LayoutSinglePhotoslurpPostBinding

internal class PhotoslurpSingleItemViewHolderTruncateDescriptionTextClosure1x1(
    private val binding:LayoutSinglePhotoslurpPostBinding
) : Function0<Unit> {
    override fun invoke() {
        val params:ViewGroup.LayoutParams = binding.postDescriptionScroll.layoutParams
        params.height = binding.root.resources.getDimension(R.dimen._100sdp).toInt()
        binding.postDescriptionScroll.layoutParams = params
        binding.textOverlay.visibility = View.VISIBLE
    }
}
