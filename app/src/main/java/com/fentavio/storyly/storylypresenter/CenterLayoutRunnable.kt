/*
 * Resizes the presenter's layer view to the presenter's measured width and height and centers it
 * horizontally, as a Runnable that can be posted to run later.
 */
package com.fentavio.storyly.storylypresenter

import android.view.View
import android.widget.RelativeLayout

internal class CenterLayoutRunnable(view: View, private val presenter: StorylyPresenter) : Runnable {
    override fun run() = presenter.binding.stStorylyLayerView.run {
        layoutParams = RelativeLayout.LayoutParams(
            presenter.measuredWidth,
            presenter.measuredHeight
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
    }
}
