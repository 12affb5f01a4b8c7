/*
 * Hides the soft keyboard shown for a view's window through the system input method service.
 */
@file:JvmName("KeyboardUtil")

package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard that [view]'s window shows. */
fun hideKeyboard(context: Context, view: View) {
    // If the service is not an InputMethodManager, the nullable cast makes this call do nothing.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
