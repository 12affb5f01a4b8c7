package com.ixdaro.ecommerce.common.data

import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore
import com.ixdaro.ecommerce.common.response.product.subcategory.ProductListingOfSubcategoryResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * The app's data: the calls of [AppDataStore] go to the remote store; what is kept on the device
 * is reached through [localDataStore].
 */
class AppRepository @Inject constructor(
    val localDataStore: AppLocalDataStore,
    private val remoteDataStore: AppRemoteDataStore
) : AppDataStore by remoteDataStore {

    /** A page of a subcategory's products: [pageSize] of them from page [page] on. */
    fun getProductsOfSubcategory(slug: String, parentSlug: String, pageSize: Int, page: Int): Single<ProductListingOfSubcategoryResponse> =
        getProductListingOfSubcategory(slug, parentSlug, pageSize, page * pageSize)
}
