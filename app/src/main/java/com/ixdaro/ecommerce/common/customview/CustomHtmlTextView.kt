/*
 * Sets a TextView's text, parsing it as HTML only when DetectHtml reports markup and otherwise
 * assigning the string unchanged.
 */
package com.ixdaro.ecommerce.common.customview

import android.os.Build
import android.text.Html
import android.widget.TextView
import com.ixdaro.ecommerce.common.utility.DetectHtml

object CustomHtmlTextView {
    /** Renders [html] into [textView] (see [setHtml]). */
    fun setHtmlText(html: String?, textView: TextView) = setHtml(html, textView)

    fun setHtml(s: String?, textView: TextView) {
        if (DetectHtml.isHtml(s)) {
            // Both branches first pass the string through MyTagHandler.convertLegacyTags. API 24
            // and up parse in compact mode, and only the older overload also takes MyTagHandler,
            // which Html calls for tags it does not recognise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text =
                    Html.fromHtml(
                        MyTagHandler.convertLegacyTags(s),
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                @Suppress("DEPRECATION")
                textView.text =
                    Html.fromHtml(MyTagHandler.convertLegacyTags(s), null, MyTagHandler())
            }
        } else {
            textView.text = s
        }
    }
}
