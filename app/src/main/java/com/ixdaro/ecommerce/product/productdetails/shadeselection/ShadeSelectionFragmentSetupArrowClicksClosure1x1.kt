package com.ixdaro.ecommerce.product.productdetails.shadeselection

import com.ixdaro.ecommerce.databinding.LayoutShadeFamiliesBinding

internal class ShadeSelectionFragmentSetupArrowClicksClosure1x1(private val binding: LayoutShadeFamiliesBinding) : () -> Unit {

    /**
     * Used as a no-argument callback. It moves the shade-families pager one page back from its
     * current page.
     */
    override fun invoke() {
        binding.shadeFamiliesViewPager.currentItem = binding.shadeFamiliesViewPager.currentItem - 1
    }
}
