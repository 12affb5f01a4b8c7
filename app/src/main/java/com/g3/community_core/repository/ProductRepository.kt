/*
 * Builds a product search from one query string and wraps the vendor API call in a Flow. The
 * request model is built as soon as the method runs, but the network call runs only when the Flow
 * is collected.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.product.CmsContentName
import com.g3.community_core.data.model.product.CmsMetaKeyword
import com.g3.community_core.data.model.product.CmsMetaTitle
import com.g3.community_core.data.model.product.OrItem
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.data.model.product.ProductSearchRequest
import com.g3.community_core.data.model.product.Sku
import com.g3.community_core.data.model.product.WhereRequest
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * g3VendorApi is internal, which lets ProductRepositoryFetchProductDetailFromServerClosure reach
 * it through the repository.
 */
class ProductRepository @Inject constructor(
    internal val g3VendorApi: G3VendorApi,
    private val gson: Gson
) {

    fun getProductSearchResult(query: String): Flow<NetworkResult<List<ProductResponse?>?>> {

        // A single OrItem puts the same query into the sku, meta keyword, meta title and content
        // name criteria; for "shoe", all four receive "shoe".
        val orItems: ArrayList<OrItem?> = arrayListOf(
            OrItem(
                Sku(query),
                CmsMetaKeyword(query),
                CmsMetaTitle(query),
                CmsContentName(query)
            )
        )

        // The list holds one non-null item, so filterNotNull returns it unchanged as a one-element
        // list.
        val whereRequest = WhereRequest(orItems.filterNotNull())
        val search = ProductSearchRequest(null, null, where = whereRequest)
        return flow {
            // The search request is sent as the Gson serialization of the request model
            val searchResults = g3VendorApi.searchProducts(JSONObject(gson.toJson(search))).data?.data
            // Success is emitted even when the response or its data is null, so collectors get a
            // null list rather than an error.
            emit(NetworkResult.Success(searchResults))
        }.applyCommonSideEffects()
    }
}
