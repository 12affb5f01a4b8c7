/*
 * Fills a personalized widget with products from an API response. The products array is read from
 * data[0].value.products and merged into the widget's first description entry. The rewritten
 * widget is converted with toPersonalizedWidget and passed to updateWidget along with the
 * original. Non-success responses, an empty products array and any exception thrown during parsing
 * all leave the widget untouched.
 */
package com.ixdaro.ecommerce.xowall

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetData
import com.ixdaro.ecommerce.newwidget.utility.toPersonalizedWidget
import com.orhanobut.logger.Logger

internal class IxdaRoXoWallViewModelHandleApiWidgetClosure(
    private val widget: WidgetV2,
    private val model: IxdaRoXoWallViewModel
) : (Result<out JsonElement>) -> Unit {
    override fun invoke(response: Result<out JsonElement>) {
        if (response.status == Result.Status.SUCCESS) {
            try {
                // A missing step in the path yields null. An element of the wrong JSON kind at a
                // step throws instead and is caught below.
                val array = response.data
                    ?.asJsonObject?.getAsJsonArray("data")?.firstOrNull()
                    ?.asJsonObject?.getAsJsonObject("value")
                    ?.getAsJsonArray("products")
                // The first description entry is parsed as PersonalizedWidgetData; if it is absent
                // or not an object, null is passed to fromJson.
                val personalizedWidgetData: PersonalizedWidgetData = model.gson.fromJson(
                    widget.commonDetails?.descriptionData?.firstOrNull() as? JsonObject,
                    PersonalizedWidgetData::class.java
                )
                // Only valueArray changes. The copy is serialised and parsed back into a
                // JsonObject so it can become the single element of the new descriptionData array.
                val newItem = personalizedWidgetData.copy(valueArray = array)
                val dataArray = JsonArray().apply {
                    add(
                        JsonParser().parse(model.gson.toJson(newItem)) as JsonObject
                    )
                }
                // Example: a products array of size 0, or none at all, gives 0, so updateWidget is
                // not called.
                if ((array?.size() ?: 0) > 0) {
                    val newProducts = widget.copy(
                        commonDetails = widget.commonDetails?.copy(
                            descriptionData = dataArray
                        )
                    )
                    val personalWidget = newProducts.toPersonalizedWidget(
                        model.gson,
                        true,
                        model.widgetSlug.value.orEmpty()
                    )
                    // updateWidget receives both the rebuilt widget and the original one.
                    model.updateWidget(
                        personalWidget,
                        widget
                    )
                }
            } catch (e: Exception) {
                // Failures are logged at debug level with a fixed message, and the exception
                // itself is not recorded.
                Logger.d("error")
            }
        }
    }
}
