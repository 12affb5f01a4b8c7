/*
 * Routes a gesture on a layer item to the presenter's gesture handling, taking the action URL from
 * the item's layer according to its concrete type.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.ButtonLayer
import com.fentavio.storyly.data.ImageLinkLayer
import com.fentavio.storyly.data.LayerItem
import com.fentavio.storyly.data.LinkTagLayer
import com.fentavio.storyly.data.StorylyAdLayer
import com.fentavio.storyly.data.StoryElementLink
import com.fentavio.storyly.data.SwipeActionLayer

internal class GestureLayerHandler(private val presenter: StorylyPresenter) :
    ((LayerItem, String) -> Unit) {
    override fun invoke(storylyLayerItem: LayerItem, gestureType: String) {
        // Ad layers pass a null URL, while the other listed layer types pass their own actionUrl.
        // A layer of any type not listed matches no branch, so no call is made and the gesture is
        // dropped.
        when (val layer = storylyLayerItem.layer) {
            is ButtonLayer -> presenter.handleGesture(layer.actionUrl, storylyLayerItem, gestureType)
            is ImageLinkLayer -> presenter.handleGesture(layer.actionUrl, storylyLayerItem, gestureType)
            is StorylyAdLayer -> presenter.handleGesture(null, storylyLayerItem, gestureType)
            is SwipeActionLayer -> presenter.handleGesture(layer.actionUrl, storylyLayerItem, gestureType)
            is StoryElementLink -> presenter.handleGesture(layer.actionUrl, storylyLayerItem, gestureType)
            is LinkTagLayer -> presenter.handleGesture(layer.actionUrl, storylyLayerItem, gestureType)
        }
    }
}
