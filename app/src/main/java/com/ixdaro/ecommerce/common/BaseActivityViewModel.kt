/*
 * Ties an activity to its view model. onCreate subscribes to the loading state, which toggles the
 * progress indicator, and to the UI message stream, which routes each message to a toast or a
 * snackbar. onDestroy clears both subscriptions.
 */
package com.ixdaro.ecommerce.common

import android.os.Bundle
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.InvalidToken
import com.ixdaro.ecommerce.base.SnackId
import com.ixdaro.ecommerce.base.SnackString
import com.ixdaro.ecommerce.base.Toast
import com.ixdaro.ecommerce.base.ToastString
import io.reactivex.disposables.CompositeDisposable

/**
 * Activity base that shows the loading state and messages of its BaseViewModel while it is
 * created.
 */
abstract class BaseActivityViewModel : BaseActivityCustomer() {

    /**
     * Both subscriptions are kept here so that one clear() call disposes them together.
     */
    private val disposables = CompositeDisposable()

    abstract fun getBaseViewModel(): BaseViewModel

    open fun showNotImplemented() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(getBaseViewModel().getLoadingState().subscribe {
            if (it.isLoading) showProgress() else hideProgress()
        })
        disposables.add(getBaseViewModel().getUiMessages().subscribe {
            // Message types not listed here are dropped. InvalidToken is shown the same way as
            // SnackString, as a plain snackbar.
            when (it) {
                is Toast -> showToastRes(it.msg)
                is ToastString -> showToast(it.msg)
                is SnackId -> showSnackbarRes(it.msg, null)
                is SnackString -> showSnackbarMessage(it.msg)
                is InvalidToken -> showSnackbarMessage(it.msg)
                else -> {}
            }
        })
    }

    override fun onDestroy() {
        // The subscriptions are cleared before super.onDestroy, so no emission reaches the views
        // after teardown starts.
        disposables.clear()
        super.onDestroy()
    }
}
