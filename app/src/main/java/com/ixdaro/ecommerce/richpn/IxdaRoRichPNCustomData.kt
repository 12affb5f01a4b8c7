/*
 * Holds optional styling and sound fields for a rich push notification, which Gson fills from the
 * snake_case keys named in the SerializedName annotations; a key that is absent leaves its field
 * null.
 */
package com.ixdaro.ecommerce.richpn

import com.google.gson.annotations.SerializedName

data class IxdaRoRichPNCustomData(
    @SerializedName("font_color_title")
    val fontColorTitle: String? = null,

    @SerializedName("font_color_body")
    val fontColorBody: String? = null,

    @SerializedName("font_size_title")
    val fontSizeTitle: Float? = null,

    @SerializedName("font_size_body")
    val fontSizeBody: Float? = null,

    @SerializedName("sound")
    val sound: String? = null,

    @SerializedName("sub_title")
    val subTitle: String? = null,

)
