/*
 * Fragment base that wires a screen's optional view model to progress and message UI through two
 * channels: RxJava streams subscribed in onViewCreated, and shared flows collected in
 * lifecycleScope. Rx subscriptions go into the inherited disposables. On view destroy the view
 * model's own disposables are cleared before super runs. When getViewModel returns null, nothing
 * is subscribed and both collectors finish at once.
 */
package com.ixdaro.ecommerce.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragmentViewModel : BaseFragmentDisposable() {
    open fun getViewModel(): BaseViewModel? = null

    /** Hooks a screen overrides to show its own progress and content states; by default the progress bar. */
    open fun showLoading() = showProgress()

    open fun hideLoading() = hideProgress()

    open fun showContent() = hideProgress()
    private val viewCache : MutableMap<Int, View> = mutableMapOf()
    /**
     * On the Rx path isLoading drives the inline bar and loadingBlocked drives the dialog, each on
     * its own.
     */
    private fun handleLoadingState(state: BaseViewModel.LoadingViewState) {
        if (state.isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
        if (state.loadingBlocked) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Toast and SnackId both go to showToastWithId here, whereas the flow path below shows Toast
     * via showToastRes and SnackId as a snackbar.
     */
    private fun handleUiMessage(message: UiMessage) {
        when (message) {
            is Toast -> showToastWithId(message.msg)
            is SnackId -> showToastWithId(message.msg)
            is SnackString -> showSnackbarString(message.msg)
            is InvalidToken -> resetSession()
            is CustomToast -> showCustomToast(message.msg)
            is CustomSnackBar -> showFlashSnackbar(message.msg)
            else -> {}
        }
    }

    /**
     * Unlike the Rx path, only isLoading is read here, so loadingBlocked never reaches the
     * progress dialog through this flow.
     */
    private fun observeUiLoadingFlow() {
        lifecycleScope.launch {
            getViewModel()?.loadingSharedFlow?.collectLatest { state ->
                if (state.isLoading) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
    }

    private fun observeUiMessageFlow() {
        lifecycleScope.launch {
            getViewModel()?.uiMessageSharedFlow?.collectLatest {
                it ?: return@collectLatest
                // The anchor lookup is optional: a missing activity or a failed lookup yields
                // null, which is passed on to the snackbar calls, and the failure is only logged.
                val snackView = try {
                    activity?.findViewById<ConstraintLayout>(R.id.cvG3FloaterNew)
                } catch (e: Throwable) {
                    Logger.d("Snack String in BaseFragmentViewModel", e)
                    null
                }
                when (it) {
                    is Toast -> showToastRes(it.msg)
                    is ToastString -> showToast(it.msg)
                    is SnackId -> showSnackbarRes(it.msg, snackView)
                    is SnackString -> showSnackbarString(it.msg, snackView)
                    is InvalidToken -> resetSession()
                    is CustomToast -> showCustomToast(it.msg)
                    is CustomSnackBar -> showFlashSnackbar(it.msg)
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        getViewModel()?.clearDisposables()
        super.onDestroyView()
        clearViews()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel()?.apply {
            // The qualifier makes these adds go to the fragment's disposables rather than to any
            // same-named member of the view model receiver.
            this@BaseFragmentViewModel.disposables.add(getLoadingState().subscribe { handleLoadingState(it) })
            this@BaseFragmentViewModel.disposables.add(getUiMessages().subscribe { handleUiMessage(it) })
        }
        observeUiLoadingFlow()
        observeUiMessageFlow()
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
