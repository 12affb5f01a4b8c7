package com.ixdaro.ecommerce.base

import android.view.View
import androidx.annotation.StringRes
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragment base holding the subscriptions of its view; they are cleared when the view is
 * destroyed. Also shows the messages the view model bases send.
 */
abstract class BaseFragmentDisposable : BaseFragmentCustomer() {

    val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    protected fun showToastWithId(@StringRes message: Int) {
        showToastRes(message)
    }

    protected fun showSnackbarString(message: String?, anchorView: View? = null) {
        showSnackbarMessage(message, anchorView)
    }

    protected fun resetSession() {
        performLogout()
    }

    open fun showFlashSnackbar(message: String) {
        showSnackbar(message)
    }

    open fun clearViews() {}

    open fun clearViewCache() {}
}
