/*
 * Gson model of offer display flags: three flags arrive as strings and the display priority as a
 * nullable Int.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class UiConfigs(
    @SerializedName("auto_apply")
    val autoApply: String? = null,
    @SerializedName("is_hidden")
    val isHidden: String? = null,
    @SerializedName("offer_display_priority")
    val offerDisplayPriority: Int? = null,
    @SerializedName("should_validate")
    val shouldValidate: String? = null
) {
    /**
     * Labels values with their JSON keys, e.g. auto_apply=null when that key was missing.
     */
    override fun toString(): String {
        return "UiConfigs(" +
                "auto_apply=$autoApply, " +
                "is_hidden=$isHidden, " +
                "offer_display_priority=$offerDisplayPriority, " +
                "should_validate=$shouldValidate)"
    }
}
