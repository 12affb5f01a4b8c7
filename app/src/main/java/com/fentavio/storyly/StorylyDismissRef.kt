/*
 * Wraps the view's dismissal handler as a no-argument callback.
 */
package com.fentavio.storyly

internal class StorylyDismissRef(
    private val view: StorylyView
) : Function0<Unit> {
    override fun invoke() {
        view.onStorylyDismissed()
    }
}
