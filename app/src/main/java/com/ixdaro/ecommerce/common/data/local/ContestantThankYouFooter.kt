package com.ixdaro.ecommerce.common.data.local

import com.google.gson.annotations.SerializedName

/** The two buttons under the contest thank-you page; [key] names each in the stored config. */
enum class ContestantThankYouFooter(val key: String) {
    LEFT("contestThankYouFooterLeft"),
    RIGHT("contestThankYouFooterRight")
}

/** A configured footer button: its label and the deep link it opens; both null when not set. */
data class ContestantThankYouFooterItem(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("appUrl")
    val appUrl: String? = null
)
