package com.ixdaro.ecommerce.common.drawer

/**
 * Host activity that lets its fragments set the toolbar title.
 */
interface ToolbarProvider {
    fun setToolbarTitle(title: String)
}
