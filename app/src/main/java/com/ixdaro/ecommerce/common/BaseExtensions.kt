package com.ixdaro.ecommerce.common

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Message and back helpers of the customer screens; a screen that declares a member of the same
 * name uses its own.
 */
fun Fragment.navigateBack() {
    if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
        parentFragmentManager.popBackStack()
    } else {
        activity?.finish()
    }
}

fun FragmentActivity.navigateBack() {
    if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
    } else {
        finish()
    }
}

fun Fragment.refreshData() {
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

fun Activity.showMessage(message: String?) {
    showSnackbarOn(this, message, Snackbar.LENGTH_SHORT)
}

fun Activity.showErrorMessage(message: String?) {
    showSnackbarOn(this, message, Snackbar.LENGTH_LONG)
}

private fun showSnackbarOn(activity: Activity, message: String?, length: Int) {
    val root = activity.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(root, message.orEmpty(), length).show()
}
