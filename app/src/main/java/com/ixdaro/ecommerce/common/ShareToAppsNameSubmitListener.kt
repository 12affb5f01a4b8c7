/*
 * Debounced submit handler for the name and email form in a ShareToAppsBottomSheet. It checks the
 * name, then the email, and shows the sheet's form error for the first failure before stopping. If
 * both pass, it hides the keyboard and passes the trimmed values to the sheet's view model.
 */
package com.ixdaro.ecommerce.common

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.LayoutFetchNameBinding

class ShareToAppsNameSubmitListener(private val binding: LayoutFetchNameBinding,private val sheet: ShareToAppsBottomSheet) : Debounce() {
    override fun onDebouncedClick(v: View) {
        val name = binding.etxtName.text.toString()
        // The check runs on the untrimmed text, so input of only spaces counts as blank.
        if (name.isBlank()) {
            sheet.showFormError(sheet.getLocalizedString("validationEnterName", R.string.please_enter_your_name))
            return
        }
        val email = binding.etxtEmail.text.toString()
        if (email.isBlank() || !Validator.isValidEmail(email)) {
            sheet.showFormError(sheet.getLocalizedString("validationValidEmailId", R.string.please_enter_valid_email_id))
            return
        }
        // The keyboard step is skipped when the sheet has no view or context, but the submit still
        // happens.
        sheet.view?.let {
            sheet.context?.let {ctx ->
                hideKeyboard(ctx, it)
            }
        }
        sheet.vm.editNameAndEmail(name.trim(), email.trim())
    }
}
