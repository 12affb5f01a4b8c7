package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

/**
 * One text poll entry, holding its text, which is empty by default, and a read-only deleteVisible
 * flag that is false unless set.
 */
data class TextPollItem (
        @SerializedName("defaultText")
        var defaultText: String = "" ,
        @SerializedName("deleteVisible")
        val deleteVisible: Boolean = false
)
