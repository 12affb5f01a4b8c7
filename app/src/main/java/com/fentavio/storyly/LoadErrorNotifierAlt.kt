/*
 * Forwards a load error message to the view's listener. MomentsLoadRequester uses it for failures.
 */
package com.fentavio.storyly

internal class LoadErrorNotifierAlt(
    private val view: StorylyView
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        view.storylyListener?.storylyLoadFailed(view, errorMessage)
    }
}
