/*
 * Supplies daily tips by passing the shared remote data store's stream through unchanged.
 */
package com.ixdaro.ecommerce.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DailyTipRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
) {

    /**
     * The result is the store's stream, with one response wrapper nested inside another; nothing
     * is unwrapped here.
     */
    suspend fun fetchDailyTips(): Flow<ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>?>>> {
        return remoteDataStore.getDailyTips()
    }

}
