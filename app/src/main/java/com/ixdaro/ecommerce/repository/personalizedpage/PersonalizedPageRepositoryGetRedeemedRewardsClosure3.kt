/*
 * Serves as the collector for a flow of GoodPointsDataResponse values, wrapping each emitted
 * response in a successful Result and handing it to the onResult callback.
 */
package com.ixdaro.ecommerce.repository.personalizedpage

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizedPageRepositoryGetRedeemedRewardsClosure3(private val onResult: (Result<GoodPointsDataResponse>) -> Unit) :
    FlowCollector<GoodPointsDataResponse> {

    /**
     * Each emission is routed through emitResponse, so every value reaches the callback exactly
     * once, in emission order.
     */
    override suspend fun emit(response: GoodPointsDataResponse) {
        emitResponse(response = response)
    }

    /**
     * Passes the response on to [onResult] as a successful result
     *
     * @param response [GoodPointsDataResponse]
     */
    suspend fun emitResponse(response: GoodPointsDataResponse) {
        onResult(Result.success(response))
    }
}
