/*
 * Function object that creates a new GroupState from the stored listener and callback each time it
 * is invoked.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.ad.StorylyAdViewListener

internal class StoryDataLambda(
    private val listener: (StorylyAdViewListener?) -> Unit,
    private val callback: (StoryGroupItem, StoryGroupItem) -> Unit
) : () -> GroupState {
    override fun invoke(): GroupState = GroupState(
        listener, callback
    )
}
