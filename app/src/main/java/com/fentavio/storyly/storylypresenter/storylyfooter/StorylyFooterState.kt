package com.fentavio.storyly.storylypresenter.storylyfooter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The footer over a story page: a dimming overlay and a bottom sheet inside root, the dialog that
 * offers the sheet, and the options sheet. The presenter is told when either is shown.
 */
internal class StorylyFooterState(context: Context, private val onShown: () -> Unit) {
    val root = FrameLayout(context).apply { visibility = View.GONE }
    val view: View get() = root
    private val overlayView = View(context).apply { setBackgroundColor(Color.parseColor("#80000000")); visibility = View.GONE }
    private val sheetView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE); visibility = View.GONE }
    val dialog: Lazy<Dialog> = lazy { Dialog(context) }
    val optionsSheet: Lazy<Dialog> = lazy { Dialog(context) }

    init {
        root.addView(overlayView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(sheetView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun overlay(): View = overlayView

    fun sheet(): View = sheetView

    fun onFooterShown() {
        root.visibility = View.VISIBLE
        onShown()
    }

    fun onOptionsSheetPresent() = onShown()
}
