/*
 * Pass-through layer between the view model and MakeupProductRepository. Each method forwards its
 * arguments unchanged and returns the repository's flow. It adds no mapping, caching or error
 * handling, so failures surface wherever the flow is collected.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MakeupProductUseCase @Inject constructor(private val makeupProductRepository: MakeupProductRepository){

    suspend fun getProductBySlug(slug: String): Flow<ProductResponse> {
        return makeupProductRepository.getProductBySlug(slug)
    }

    suspend fun getProductById(productdId: String,includeOutletStock:Boolean): Flow<ProductResponse> {
        return makeupProductRepository.getProductById(productdId,includeOutletStock)
    }

    /**
     * Both ids go to the repository unchanged; the beauty-type filter for similar products is
     * added there, not here.
     */
    suspend fun getSimilarProducts(productdId: String,currentProductId: String): Flow<ProductResponse> {
        return makeupProductRepository.getSimilarProducts(productdId,currentProductId)
    }
}
