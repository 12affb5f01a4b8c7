/*
 * Passes a load error message on to the view's listener when one exists.
 */
package com.fentavio.storyly

internal class LoadErrorNotifier(
    private val view: StorylyView
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        view.storylyListener?.storylyLoadFailed(view, errorMessage)
    }
}
