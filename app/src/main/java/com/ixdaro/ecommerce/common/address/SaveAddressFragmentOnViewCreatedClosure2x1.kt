/*
 * Receives formatted text from BrazilTextUtils and writes it into the third input field of the
 * save-address form, replacing whatever the field held before.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.android.shared.utility.BrazilTextUtils
import com.ixdaro.ecommerce.databinding.FragmentSaveAddressBinding

class SaveAddressFragmentOnViewCreatedClosure2x1(private val binding: FragmentSaveAddressBinding) : BrazilTextUtils.TextUpdate {
    override fun onTextFormatted(text: String) {
        binding.thirdInputEditText.setText(text)
        // Keep the cursor at the end of the formatted text
        binding.thirdInputEditText.setSelection(binding.thirdInputEditText.text?.length ?: 0)
    }

}
