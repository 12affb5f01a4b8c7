/*
 * Fragment helpers: refreshData rebuilds the fragment's view by detaching and reattaching it, and
 * the display functions show a snackbar on the fragment's view, doing nothing when that view is
 * null.
 */
package com.ixdaro.ecommerce.common

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Message helpers of the customer fragments.
 */
fun Fragment.refreshData() {
    // Without this check, parentFragmentManager would throw for a fragment that is not attached to
    // a manager.
    if (isAdded) {
        parentFragmentManager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss()
    }
}

fun Fragment.displayMessage(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
}

fun Fragment.displayInfoMessage(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}

fun Fragment.displayErrorMessage(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}

fun Fragment.displayErrorSnackbar(error: String) {
    view?.let { Snackbar.make(it, error, Snackbar.LENGTH_LONG).show() }
}
