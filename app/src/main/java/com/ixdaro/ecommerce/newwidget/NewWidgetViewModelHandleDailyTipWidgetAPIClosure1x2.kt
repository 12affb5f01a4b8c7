/*
 * Error handler for the daily tip widget flow: it passes the throwable to the view model's
 * handleErrorWithFlow with false and emits nothing into the collector itself.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NewWidgetViewModelHandleDailyTipWidgetAPIClosure1x2(
    private val model: NewWidgetViewModel
) : suspend (FlowCollector<ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>>>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>>>>,
        throwable: Throwable
    ) {
        model.handleErrorWithFlow(throwable, false)
    }
}
