/*
 * Used as a String callback, it clears the error on inputLayout and ignores the text; inputLayout
 * must be assigned before invocation or the lateinit access throws.
 */
package com.ixdaro.ecommerce.common.utility

import com.google.android.material.textfield.TextInputLayout

private class EmptyOrValidEmailClearListener: Function1<String, Unit> {
    private lateinit var inputLayout: TextInputLayout

    private fun clearError(text: String) {
        this@EmptyOrValidEmailClearListener.inputLayout.error = null
    }

    override fun invoke(p1: String) {
        clearError(p1)
    }
}
