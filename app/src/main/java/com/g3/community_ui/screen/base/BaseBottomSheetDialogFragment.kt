/*
 * Base for bottom sheet dialogs that get their ViewModelFactory from the UI singleton's component
 * on attach, and that give subclasses the coroutine scope of the view lifecycle.
 */
package com.g3.community_ui.screen.base

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.di.ViewModelFactory
import com.g3.community_ui.G3CommunityUI
import com.g3.community_ui.di.G3CommunityUIComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val uiComponent: G3CommunityUIComponent
        get() = G3CommunityUI.getInstance().component

    /**
     * Usable only while the view exists, because reading viewLifecycleOwner outside that window
     * throws.
     */
    protected val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection follows super.onAttach, so viewModelFactory is set before onCreate.
        uiComponent.injectBottomSheet(this)
    }

}
