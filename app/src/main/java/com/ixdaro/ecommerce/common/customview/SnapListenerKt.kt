package com.ixdaro.ecommerce.common.customview

import androidx.recyclerview.widget.RecyclerView

/** Snaps this list with [snapHelper] and tells [listener] each new snapped position, as [behavior] says when. */
fun RecyclerView.attachSnapListener(
    snapHelper: StartSnapHelper,
    behavior: SnapOnScrollListener.Behavior,
    listener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, listener))
}

fun RecyclerView.attachSnapHelper(
    snapHelper: StartSnapHelper,
    behavior: SnapOnScrollListener.Behavior,
    listener: SnapOnScrollListener.OnSnapPositionChangeListener
) = attachSnapListener(snapHelper, behavior, listener)
