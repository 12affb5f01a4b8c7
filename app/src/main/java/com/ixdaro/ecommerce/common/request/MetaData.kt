package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/**
 * How a skin-preference question is drawn: its label, a help link, and for a range question the
 * colours of the bar (comma separated) and of its knob.
 */
data class MetaData(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("colors")
    val colors: String? = null,
    @SerializedName("knobColor")
    val knobColor: String? = null
) {
    /** The bar colours, e.g. "#FFE0BD, #8D5524" gives ["#FFE0BD", "#8D5524"]; null when none are set. */
    fun splitColors(): ArrayList<String>? =
        colors?.takeIf { it.isNotBlank() }?.split(",")?.map { it.trim() }?.let { ArrayList(it) }
}
