/*
 * Handles a daily tip response by unwrapping the doubly nested ApiResponseProduct payload and
 * keeping tips whose getEnglishContent() is non-null. It then emits a daily tips widget, built
 * with the view model's gson, alongside the source widget.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.newwidget.utility.dailyTipsWidget
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse

internal class NewWidgetViewModelHandleDailyTipWidgetAPIClosure1x1(
    private val model: NewWidgetViewModel,
    private val widget: WidgetV2
) : suspend (ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>?>>) -> Unit {

    /**
     * A null inner list is treated as empty by orEmpty, so it emits nothing.
     */
    override suspend fun invoke(response: ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>?>>) {
        // Tips without content are dropped; if none remain, no widget is emitted at all.
        val data = response.data.data.orEmpty().filter { it.getEnglishContent() != null }
        if (data.isNotEmpty()) {
            model.emitWidget(
                widget.dailyTipsWidget(model.gson, data),
                widget
            )
        }
    }
}
