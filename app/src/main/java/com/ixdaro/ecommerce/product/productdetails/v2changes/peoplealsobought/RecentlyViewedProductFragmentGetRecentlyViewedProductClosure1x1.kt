package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored recently viewed products, parses each stored JSON into a [ProductResponse]
 * and hands the result to the fragment.
 */
internal class RecentlyViewedProductFragmentGetRecentlyViewedProductClosure1x1(
    private val fragment: RecentlyViewedProductFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query receives the current product's id and slug, which the DAO uses to pick the
        // rows; an empty result gives an empty list.
        val responses = fragment.userDatabase.recentlyViewedProductDao()
            .getRecentlyViewedProducts(fragment.productId, fragment.productSlug)
            .map { fragment.gson.fromJson(it.productResponse, ProductResponse::class.java) }
        // Every stored row is parsed before this single hand-off, so one malformed JSON throws and
        // nothing is set.
        fragment.setProductResponses(responses)
    }
}
