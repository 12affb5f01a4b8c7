package com.ixdaro.ecommerce.product.collection.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through over V2RemoteDataStore; each method hands its arguments on unchanged and
 * returns the data store's Flow as is.
 */
class CollectionDetailsRepository @Inject constructor(private val remoteDataStore: V2RemoteDataStore) {

    /**
     * The id list is nullable and is forwarded without a null or empty check.
     */
    suspend fun getProducts(ids: List<String>?): Flow<ProductResponse> {
        return remoteDataStore.getProductsByIds(ids)
    }

    suspend fun getCollectionDetails(collectionId: String): Flow<CollectionMasterResponse> {
        return remoteDataStore.getCollectionMaster(collectionId)
    }

    /**
     * Index and count are forwarded without bounds checks.
     */
    suspend fun getFilteredProducts(firstList: List<String>, secondList: List<String>, index: Int, count: Int): Flow<ProductResponse> =
            remoteDataStore.getFilteredProducts(firstList, secondList, index, count)
}
