/*
 * Handles the widget-list response for the view model. Widgets go to handleWidgetResponse, while
 * an empty success or an error falls back to displayRemainingSocialList in viewModelScope.
 * widgetUpdates reports loading and then success.
 */
package com.ixdaro.ecommerce.xowall

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.response.home.WidgetData
import kotlinx.coroutines.launch

internal class IxdaRoXoWallViewModelFetchWidgetListClosure1x1(
    private val model: IxdaRoXoWallViewModel
) : (Result<WidgetData?>) -> Unit {
    override fun invoke(response: Result<WidgetData?>) {
        when (response.status) {
            Result.Status.SUCCESS -> {
                val list = response.data?.widgets
                // Null and empty lists take the same fallback path.
                if (list.isNullOrEmpty()) {
                    model.viewModelScope.launch {
                        model.displayRemainingSocialList()
                    }
                } else {
                    model.handleWidgetResponse(list)
                }
                // This is posted after either branch starts, so a launched fallback may still be
                // running when success is reported.
                model.widgetUpdates.postValue(Result.success(null))
            }
            // An error posts nothing to widgetUpdates; only the fallback runs.
            Result.Status.ERROR -> {
                model.viewModelScope.launch {
                    model.displayRemainingSocialList()
                }
            }
            Result.Status.LOADING -> model.widgetUpdates.postValue(Result.loading())
            else -> Unit
        }
    }
}
