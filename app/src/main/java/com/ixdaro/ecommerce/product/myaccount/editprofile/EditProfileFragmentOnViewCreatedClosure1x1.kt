/*
 * Debounced save-click handler for the edit-profile screen that passes the typed name to the
 * fragment's presenter once the field passes validation.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.validateNotEmpty
import com.ixdaro.ecommerce.databinding.FragmentEditProfileBinding

class EditProfileFragmentOnViewCreatedClosure1x1 internal constructor(
    private val binding: FragmentEditProfileBinding,
    private val fragment: EditProfileFragment
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        // Nothing is sent when validateNotEmpty fails, and the name is read from editTextPassword
        // as bound.
        if ((binding.editTextPassword.validateNotEmpty(R.string.please_enter_valid_name))) {
            fragment.presenter.updateUserName(binding.editTextPassword.text.toString())
        }
    }
}
