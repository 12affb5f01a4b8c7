/*
 * Starts a moments load through the view's data manager. The two Alt notifiers report the result,
 * and the caller's callback is passed along unchanged.
 */
package com.fentavio.storyly

internal class MomentsLoadRequester(
    private val view: StorylyView
) : Function1<() -> Unit, Unit> {
    override fun invoke(onMomentsDataLoadFailed: () -> Unit) {
        view.dataManager.loadMoments(
            fetch = false,
            onSuccess = GroupsLoadedNotifierAlt(view),
            onFailure = LoadErrorNotifierAlt(view),
            onMomentsDataLoadFailed = onMomentsDataLoadFailed
        )
    }
}
