/*
 * Opens the footer bottom sheet for the presenter's current story. It stores an expiry timestamp
 * and marks the item as opened. It then dismisses the footer dialog and slides the sheet up from
 * below the root over 300 ms, calling onFooterShown once the animation has started.
 */
package com.fentavio.storyly.storylypresenter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import com.fentavio.storyly.storylypresenter.storylyfooter.StorylyFooterState

internal class ShowFooterSheetAction(
    private val presenter: StorylyPresenter,
    private val footer: StorylyFooterState
) : () -> Unit {

    override fun invoke() {
        // The key joins the group and item ids, and a null id prints as "null". The value is now
        // plus 25 × 3,600,000 = 90,000,000 ms, which is 25 hours.
        presenter.storeOf().putLong(
            "ttl_${presenter.storylyGroupItem?.id}_${presenter.currentItem?.id}",
            System.currentTimeMillis() + (25 * 3600000)
        )
        presenter.currentItem?.isFooterOpened = true

        footer.root.setBackgroundColor(Color.TRANSPARENT)

        footer.dialog.value.dismiss()

        // Show bottom sheet
        footer.overlay().visibility = View.VISIBLE
        footer.sheet().visibility = View.VISIBLE
        // Puts the sheet's top at the root's bottom edge. Animating y to rootHeight minus
        // sheetHeight then slides it fully into view.
        footer.sheet().y = footer.root.height.toFloat()

        val animation = ObjectAnimator.ofFloat(
            footer.sheet(),
            "y",
            footer.root.height.toFloat() - footer.sheet().height
        )
        animation.duration = 300
        animation.start()

        footer.onFooterShown()
    }
}
