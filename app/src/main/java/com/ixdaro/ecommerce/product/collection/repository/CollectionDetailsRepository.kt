package com.ixdaro.ecommerce.product.collection.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through over V2RemoteDataStore; each method hands its arguments on (categories and
 * the collection are read from offset 0) and returns the data store's Flow as is.
 */
class CollectionDetailsRepository @Inject constructor(private val remoteDataStore: V2RemoteDataStore) {

    /**
     * The id list is nullable and is forwarded without a null or empty check.
     */
    suspend fun fetchCategories(ids: List<String>?): Flow<ProductResponse> {
        return remoteDataStore.getCategoriesForCollectionProducts(ids, 0, ids?.size ?: 0)
    }

    suspend fun fetchCollectionData(collectionId: String): Flow<CollectionMasterResponse> {
        return remoteDataStore.getCollectionDataWithFlow(collectionId, 0, 1, null)
    }

    /**
     * Index and count are forwarded without bounds checks.
     */
    suspend fun fetchCollectionProducts(firstList: List<String>, secondList: List<String>, index: Int, count: Int): Flow<ProductResponse> =
            remoteDataStore.getProductsByIds(firstList, secondList, index, count)
}
