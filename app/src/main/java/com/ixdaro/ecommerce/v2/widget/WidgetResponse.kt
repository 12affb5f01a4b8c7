/*
 * Gson model for a widget response: every field is nullable and filled from the same-named JSON
 * key, with the widget payload held in data.
 */
package com.ixdaro.ecommerce.v2.widget

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.response.home.WidgetData

data class WidgetResponse(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("data")
        val data: WidgetData?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("status")
        val status: Boolean?
)
