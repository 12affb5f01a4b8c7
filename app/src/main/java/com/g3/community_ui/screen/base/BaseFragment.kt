/*
 * Base for fragments that get a ViewModelFactory and Gson injected on attach. It gives subclasses
 * helpers that show or hide a progress bar and a background view, plus a snackbar with a retry
 * action. The helpers find views by the ids g3_progress and progress_background in the fragment's
 * view, so each one does nothing when the view is gone or the layout lacks those ids.
 */
package com.g3.community_ui.screen.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.di.ViewModelFactory
import com.g3.community_ui.G3CommunityUI
import com.g3.community_ui.R
import com.g3.community_ui.di.G3CommunityUIComponent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gson: Gson

    private val uiComponent: G3CommunityUIComponent
        get() = G3CommunityUI.getInstance().component

    protected fun showProgress() {
        (view?.findViewById<ProgressBar>(R.id.g3_progress))?.visibility =
            View.VISIBLE
    }

    protected fun hideProgress() {
        (view?.findViewById<ProgressBar>(R.id.g3_progress))?.visibility =
            View.GONE
    }

    protected val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * Hides both the bar and the background, undoing showBlockingLoader, whereas hideProgress
     * hides only the bar and would leave the background showing.
     */
    fun hideLoader() {
        (view?.findViewById<ProgressBar>(R.id.g3_progress))?.visibility =
            View.GONE
        (view?.findViewById<View>(R.id.progress_background))?.visibility =
            View.GONE
    }

    /**
     * Show a non-cancelable loader which prevents click events on
     * any UI behind it.
     */
    fun showBlockingLoader(@ColorRes colorRes: Int = android.R.color.transparent) {
        val progressBackground = view?.findViewById<View>(R.id.progress_background)
        val progress = view?.findViewById<ProgressBar>(R.id.g3_progress)

        // The color is set before the background is shown; with the default transparent color the
        // background has no visible tint.
        progressBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        progress?.visibility = View.VISIBLE
        progressBackground?.visibility = View.VISIBLE
    }

    /**
     * A null errorMessage shows as empty text.
     */
    fun showErrorWithRetry(
        errorMessage: String?,
        retryText: String,
        block: () -> Unit
    ) {
        // The message shows in a snackbar whose retryText action runs block.
        view?.let { Snackbar.make(it, errorMessage.orEmpty(), Snackbar.LENGTH_LONG).setAction(retryText) { block() }.show() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs G3CommunityUI.initialize to have run first, since component is lateinit.
        uiComponent.injectFragment(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object

}
