/*
 * Suspend block that asks the fragment to track the widgets that are currently visible.
 */
package com.ixdaro.ecommerce.newwidget

import kotlinx.coroutines.CoroutineScope

internal class NewWidgetFragmentSetupWidgetListObserverClosure1x1x1(
    private val fragment: NewWidgetFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.trackVisibleWidgets()
    }
}
