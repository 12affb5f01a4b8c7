/*
 * Adapts the group view's onClosed call into a storable no-argument function value.
 */
package com.fentavio.storyly.storylypresenter

internal class ClosedCallbackInvoker(private val view: StorylyGroupView) : () -> Unit {

    override fun invoke() = view.onClosed()
}
