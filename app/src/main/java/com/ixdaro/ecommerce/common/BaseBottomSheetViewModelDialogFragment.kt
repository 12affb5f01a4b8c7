/*
 * Connects a bottom sheet to an optional BaseViewModel. Once the view is created, it collects the
 * view model's loading and UI message flows and turns them into progress indicators, toasts,
 * snackbars or a session reset. Both collectors run in the fragment's lifecycleScope and proceed
 * only while the fragment is started. When the view is destroyed, the view model's disposables are
 * cleared and the sheet's view cache is emptied.
 */
package com.ixdaro.ecommerce.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.CustomSnackBar
import com.ixdaro.ecommerce.base.CustomToast
import com.ixdaro.ecommerce.base.InvalidToken
import com.ixdaro.ecommerce.base.SnackId
import com.ixdaro.ecommerce.base.SnackString
import com.ixdaro.ecommerce.base.Toast
import com.ixdaro.ecommerce.base.ToastString
import com.ixdaro.ecommerce.base.UiMessage
import com.orhanobut.logger.Logger

abstract class BaseBottomSheetViewModelDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Subclasses override this to supply their view model; if it stays null, neither flow is
     * collected and onDestroyView has nothing to clear.
     */
    open val viewModel: BaseViewModel? = null
    var sheetViewCache = mutableMapOf<Int, View>()


    private fun setUiLoadingFlow() {
        lifecycleScope.launchWhenStarted {
            // The open property is read once, so the whole collection works on a single value.
            val vm = viewModel
            vm?.loadingSharedFlow?.collect {
                // Each emission toggles the progress indicator: isLoading true shows it, false
                // hides it.
                if (it.isLoading)
                    showProgress()
                else
                    hideProgress()
            }
        }
    }

    private fun setUiMessageFlow() {
        lifecycleScope.launchWhenStarted {
            val vm = viewModel
            vm?.uiMessageSharedFlow?.collect {
                it?.run {
                    // The snackbar anchor is looked up in the host activity; it is null when there
                    // is no activity or the lookup throws, and only the two snackbar branches use
                    // it.
                    val rootLayout = try {
                        (activity)?.findViewById<ConstraintLayout>(R.id.cvG3FloaterNew)
                    } catch (e: Throwable) {
                        Logger.d("Snack String in BaseFragmentViewModel", e)
                        null
                    }
                    when (this) {
                        is Toast -> showToastResource(this.msg)
                        is ToastString -> showToastMessage(msg)
                        is SnackId -> showSnackbarResWithAnchor(redId = this.msg, anchorView = rootLayout)
                        is SnackString -> showSnackbarWithAnchor(msg, rootLayout)
                        is InvalidToken -> resetSession()
                        is CustomToast -> showCustomToast(msg)
                        is CustomSnackBar->{
                            showFlashSnackbar(msg)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposables are cleared before the superclass tears down the view, and the cache is
        // emptied afterwards.
        viewModel?.clearDisposables()
        super.onDestroyView()
        clearViews()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With launchWhenStarted, both collectors wait until the fragment reaches STARTED before
        // handling emissions.
        setUiLoadingFlow()
        setUiMessageFlow()
    }

    override fun clearViews() {
        sheetViewCache.clear()
    }
}
