package com.ixdaro.ecommerce.newwidget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isJsonString
import com.ixdaro.ecommerce.newwidget.customview.WidgetTitle2
import com.ixdaro.ecommerce.newwidget.utility.TitleDesign
import org.json.JSONObject

fun createTitleView(
    designJson: String?,
    context: Context,
    title: String,
    color: Int = ContextCompat.getColor(context, R.color.black),
    largeTopMargin: Boolean = false,
    @FontRes fontRes: Int = R.font.proxima_nova_semibold,
    textSize: Float? = null
): TextView {
    val font: Typeface? = ResourcesCompat.getFont(context, fontRes)
    val llp = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Left and right margins are equal and the bottom margin is always zero; only the top margin
    // depends on largeTopMargin.
    llp.setMargins(
        context.resources.getDimension(R.dimen._13sdp).toInt(),
        if (largeTopMargin)
            context.resources.getDimension(R.dimen._14sdp).toInt()
        else
            context.resources.getDimension(R.dimen._6sdp).toInt(),
        context.resources.getDimension(R.dimen._13sdp).toInt(),
        0
    )
    val tv = TextView(context)
    tv.compoundDrawablePadding = context.resources.getDimension(R.dimen._10sdp).toInt()
    tv.setTextColor(color)
    tv.typeface = font
    tv.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        textSize ?: context.resources.getDimension(R.dimen._19_g3_ssp)
    )
    tv.layoutParams = llp
    // Missing, null or non-JSON design input skips all design handling and gets the formatted
    // title.
    if (designJson != null && isJsonString(designJson)) {
        val jsonObject = JSONObject(designJson)
        val titleDesign = WidgetTitle2(context)
        if (jsonObject.has("titleDesignType")) {
            // Matched by comparing each TitleDesign value with the JSON "titleDesignType" as a
            // string, so a numeric or string type both match; an unrecognised value falls through
            // to the formatted title.
            when (TitleDesign.values().firstOrNull { it.value == jsonObject.get("titleDesignType").toString() } ) {
                null -> {
                    // Unknown design type: uses the formatted title below
                }
                TitleDesign.TITLE_DESIGN_1 -> {
                    // Uses the formatted title below
                }
                TitleDesign.TITLE_DESIGN_2 -> {
                    titleDesign.setText(title)
                    // Returns the WidgetTitle2 instead of the TextView, so none of the margins,
                    // color, font or size set on tv apply to this design.
                    return titleDesign
                }
                TitleDesign.TITLE_DESIGN_3 -> {
                    // Puts a space after every character
                    tv.text = title.replace(".".toRegex(), "$0 ")
                    return tv
                }
                TitleDesign.TITLE_DESIGN_4 -> {
                    // Overrides both the caller's textSize and the default, then continues to the
                    // formatted title.
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen._13_g3_ssp)
                    )
                }
                TitleDesign.TITLE_DESIGN_NONE -> {
                    tv.text = title
                    return tv
                }
            }
        }
    }

    tv.text = IxdaRoUtility.formatTitle(title)
    return tv
}
