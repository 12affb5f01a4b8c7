package com.ixdaro.ecommerce.common.drawer

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Host activity that lets its fragments set the toolbar title. The drawer shell also sets up its
 * toolbar for a fragment manager and shows app-bar titles and subtitles.
 */
interface ToolbarProvider {
    fun setToolbarTitle(title: String)

    fun setupToolbar(fragmentActivity: FragmentActivity, fragmentManager: FragmentManager) {}

    fun setAppBarTitle(title: String?, isPersonalized: Boolean) {}

    fun setToolbarSubtitle(subtitle: String?) {}

    fun isDrawerOpen(): Boolean = false
}
