/*
 * Wraps the remote data store to get product responses as flows, either by slug, by id, or as
 * similar products limited to one makeup SDK type. Each method only builds the request and returns
 * the store's flow. Nothing is collected or cached here, so work runs only when a caller collects.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.product.models.MakeupSdkType
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MakeupProductRepository @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore){

    suspend fun getProductBySlug(slug:String): Flow<ProductResponse> {
        // The pdp flag is fixed to false for every slug lookup made through this class.
        return v2RemoteDataStore.getProductDetailBySlugWithFlow(slug, pdp = false)
    }

    suspend fun getProductById(productdId:String,includeOutletStock:Boolean): Flow<ProductResponse> {
        return v2RemoteDataStore.getProductDetailsByIDWithFlow(productdId)
    }

    suspend fun getSimilarProducts(productdId:String,currentProductId: String): Flow<ProductResponse> {
        // The filter map asks for products whose productMeta.perfect field matches
        // MakeupSdkType.BEAUTY.
        val renviVelFilterMapOfSimilarProducts = HashMap<String, Any>()
        renviVelFilterMapOfSimilarProducts["productMeta.perfect"] = MakeupSdkType.BEAUTY.type
         // currentProductId is sent as a one-element list, together with the default product field
         // set and the filter map built above.
         return v2RemoteDataStore.getSimilarProductsWithFlow(productdId, arrayListOf(currentProductId), V2RemoteDataStore.defaultProductFields(), true, renviVelFilterMapOfSimilarProducts, 0)
    }

}
