/*
 * Creates a new TextView on each call that shows one line and cuts overflow with an ellipsis at
 * the end.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

internal class EllipsizedTextViewFactory(private val context: Context) : () -> TextView {
    override fun invoke(): TextView {
        return TextView(context).apply {
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
