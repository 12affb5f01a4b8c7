/*
 * Thin repository that passes a product slug to the v2 remote data store and returns its flow of
 * swipe products unchanged, with no caching or mapping.
 */
package com.ixdaro.ecommerce.product.productdetails.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PDPRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
) {
    suspend fun fetchSwipeProducts(slug: String): Flow<List<PDPSwipeProductModel>> {
        return remoteDataStore.getDSSwipeProducts(slug)
    }
}
