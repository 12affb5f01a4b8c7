/*
 * Wraps the view as a callback that passes an ad listener to the view's ad provider, doing nothing
 * when no provider is set.
 */
package com.fentavio.storyly

import com.fentavio.storyly.ad.StorylyAdViewListener

internal class AdRequestHandler(
    private val view: StorylyView
) : Function1<StorylyAdViewListener, Unit> {
    override fun invoke(storylyAdListener: StorylyAdViewListener) {
        view.storylyAdViewProvider?.onRequest(storylyAdListener)
    }
}
