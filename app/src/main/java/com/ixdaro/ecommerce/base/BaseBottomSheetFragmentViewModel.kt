/*
 * Bottom-sheet base that, once its view exists, subscribes to the view model from getViewModel for
 * loading states and UI messages. It turns them into progress bar, progress dialog, snackbar,
 * custom toast or session-reset calls. Subscriptions are added in onViewCreated and released in
 * onDestroyView, so each view instance gets its own pair.
 */
package com.ixdaro.ecommerce.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetFragmentViewModel : BaseBottomSheetDialogFragment() {
    private val viewCache : MutableMap<Int, View> = mutableMapOf()
    abstract fun getViewModel(): BaseViewModel
    private val disposables = CompositeDisposable()

    @SuppressLint("RxSubscribeOnError")
    private fun subscribeToViewModel() {
        disposables.add(getViewModel().getLoadingState().subscribe { handleLoadingState(it) })
        disposables.add(getViewModel().getUiMessages().subscribe { handleUiMessage(it) })
    }

    /**
     * The two flags are handled independently, so a state with both isLoading and loadingBlocked
     * true shows the bar and the dialog together.
     */
    private fun handleLoadingState(state: BaseViewModel.LoadingViewState) {
        if (state.isLoading) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
        if (state.loadingBlocked) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun handleUiMessage(message: UiMessage) {
        when (message) {
            is Toast -> showDialogSnackbarRes(message.msg)
            is SnackId -> showDialogSnackbarRes(message.msg)
            is SnackString -> showDialogSnackbar(message.msg)
            is InvalidToken -> resetSession()
            is CustomToast -> showCustomToast(message.msg)
            is CustomSnackBar -> showFlashSnackbar(message.msg)
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().clearDisposables()
        // clear disposes the subscriptions but keeps the composite usable, so onViewCreated can
        // add new ones when the view is created again.
        disposables.clear()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel()
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
