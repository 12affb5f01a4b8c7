package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * The first descriptionData entry of a "text" widget: [keyType] names what [valueArray] holds
 * (products, looks, pages...), [asType] what the widget shows them as.
 */
data class PersonalizedWidgetData(
    @SerializedName("key")
    var keyType: WidgetDataType? = null,
    @SerializedName("as")
    var asType: WidgetDataType? = null,
    @SerializedName("value")
    val valueArray: JsonArray? = null
)
