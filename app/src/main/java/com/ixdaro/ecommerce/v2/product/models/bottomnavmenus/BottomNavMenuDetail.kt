package com.ixdaro.ecommerce.v2.product.models.bottomnavmenus

import com.google.gson.annotations.SerializedName

/**
 * One entry of a navigation menu (bottom bar, tabs, drawer): its label, images, route and nested
 * entries. isSelected and isExpanded are screen state, not sent by the service.
 */
data class BottomNavMenuDetail(
    @SerializedName("id") val id: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("selectedImage") val selectedImage: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("child") val child: List<BottomNavMenuDetail>? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("url") val url: String? = null,
    /** The entry's style as JSON, e.g. {"type":1,"animationUrl":"..."}. */
    @SerializedName("css") val css: String? = null
) {
    @Transient
    var isSelected: Boolean = false

    @Transient
    var isExpanded: Boolean = false

    /** The urls of every entry nested under this one, at any depth. */
    val flattedChildUrls: List<String>?
        get() = child?.flatMap { listOfNotNull(it.url) + it.flattedChildUrls.orEmpty() }
}

/** The menu entries, none when the menu has none. */
fun List<BottomNavMenuDetail>?.toBottomNavMenuDetails(): List<BottomNavMenuDetail> = this.orEmpty()

fun bottomNavMenuDetailsOf(details: List<BottomNavMenuDetail>?): List<BottomNavMenuDetail> = details.toBottomNavMenuDetails()
