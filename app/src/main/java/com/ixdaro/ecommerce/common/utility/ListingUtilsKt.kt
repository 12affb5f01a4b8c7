package com.ixdaro.ecommerce.common.utility

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/** The text cut to [maxLength] characters with "…" appended when longer. */
fun String.ellipsizeText(maxLength: Int = 15): String =
    if (length > maxLength) take(maxLength) + "…" else this

/** Sets [textView]'s text colour from the resource [color] and a bold (or normal) typeface. */
fun applyTextColor(textView: TextView, @ColorRes color: Int, bold: Boolean) {
    textView.setTextColor(ContextCompat.getColor(textView.context, color))
    textView.setTypeface(textView.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/** Shows [imageView] with the image at [url] when it is not blank; hides it (GONE) otherwise. */
fun setTryOnImage(imageView: ImageView, url: String?) {
    if (url.isNullOrBlank()) {
        imageView.visibility = View.GONE
    } else {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView).load(url).into(imageView)
    }
}
