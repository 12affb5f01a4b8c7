/*
 * Forwards a load error message to the view's listener, if one is set.
 */
package com.fentavio.storyly

internal class LoadErrorCallback(
    private val view: StorylyView
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        view.storylyListener?.storylyLoadFailed(view, errorMessage)
    }
}
