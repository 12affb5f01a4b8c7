/*
 * Adapts a flow's error path into a callback: given the collector and the thrown error, it ignores
 * the collector and reports a failed result carrying the message NetworkUtil derives from the
 * error.
 */
package com.ixdaro.ecommerce.repository.personalizedpage

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizedPageRepositoryGetRedeemedRewardsClosure2(
    private val onResult: (Result<GoodPointsDataResponse>) -> Unit
) : suspend (FlowCollector<GoodPointsDataResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<GoodPointsDataResponse>, error: Throwable) {
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }
}
