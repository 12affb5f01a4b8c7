/*
 * Opens the options sheet. It pauses playback first, then shows the sheet, notifies the footer
 * state, and makes the footer view visible with a transparent background.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.view.View

internal class ShowOptionsSheetAction(private val presenter: StorylyPresenter) : (() -> Unit) {
    override fun invoke() {
        presenter.pause()
        presenter.footerState.optionsSheet.value.show()
        presenter.footerState.onOptionsSheetPresent()
        presenter.footerState.view.setBackgroundColor(Color.TRANSPARENT)
        presenter.footerState.view.visibility = View.VISIBLE
    }
}
