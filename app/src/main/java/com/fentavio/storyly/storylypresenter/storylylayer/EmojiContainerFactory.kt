/*
 * Creates the clickable horizontal LinearLayout that EmojiReactionView lazily uses as the row
 * holding its emoji choices.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.LinearLayout

internal class EmojiContainerFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            isClickable = true
        }
    }
}
