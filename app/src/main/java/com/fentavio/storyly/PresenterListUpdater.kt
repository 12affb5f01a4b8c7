/*
 * Passes a new list of group items straight to the view's presenter for updating.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.StoryGroupItem

internal class PresenterListUpdater(
    private val view: StorylyView
) : Function1<List<StoryGroupItem>, Unit> {
    override fun invoke(list: List<StoryGroupItem>) {
        view.storylyPresenter.updateList(list)
    }
}
