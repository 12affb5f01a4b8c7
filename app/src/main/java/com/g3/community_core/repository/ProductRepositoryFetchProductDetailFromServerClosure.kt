/*
 * Implements the suspend collector function type, so an instance can serve as a flow body. It
 * sends the payload and product id to the vendor API's detail call and emits one success result.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.product.ProductResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Requests the detail of a product and emits the first entry of the response.
 */
internal class ProductRepositoryFetchProductDetailFromServerClosure(
    private val repository: ProductRepository,
    private val payload: HashMap<Any, Any?>,
    private val id: String
) : suspend (FlowCollector<NetworkResult<ProductResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NetworkResult<ProductResponse>>) {
        val product = repository.g3VendorApi.getProductDetail(JSONObject(payload), id).data
        // A missing response, missing data or an empty list each yield Success wrapping null.
        collector.emit(NetworkResult.Success(product?.data?.firstOrNull()))
    }
}
