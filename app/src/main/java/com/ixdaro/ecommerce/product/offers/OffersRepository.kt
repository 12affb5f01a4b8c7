/*
 * Fetches offers and products from the remote data store as RxJava Singles, with no schedulers
 * applied, so callers pick the threading. Active offers are requested for the stored consumer id
 * and flagged active before any subscriber sees them. Category offers and public products pass
 * through unchanged.
 */
package com.ixdaro.ecommerce.product.offers

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.Single
import javax.inject.Inject

class OffersRepository @Inject constructor(
    private var v2RemoteDataStore: V2RemoteDataStore,
    private var mPrefs: SharedPreferencesManager
) {

    /**
     * Sets isActive on every entry of activeOffersResponse; a null list leaves the response
     * untouched.
     */
    private fun markOffersActive(response: BaseOffersResponse) {
        response.activeOffersResponse?.forEach {
            it.isActive = true
        }
    }

    fun getOffersByCategory(
        page: Int,
        limit: Int,
        categoryId: String
    ): Single<BaseOffersResponse> {
        // The single category id is wrapped as a one-element list for the store's list parameter.
        return v2RemoteDataStore.getOffers(page, limit, listOf(categoryId))
    }

    fun getOfferProducts(): Single<ProductResponse> {
        return v2RemoteDataStore.getPublicProducts()
    }

    fun getActiveOffers(page: Int, limit: Int): Single<BaseOffersResponse> {
        // With no stored consumer id, an empty string is sent as userID instead of failing.
        return v2RemoteDataStore.getOffers(
            page = page,
            limit = limit,
            userID = mPrefs.consumerId ?: ""
        ).doOnSuccess {
            // doOnSuccess runs before the downstream onSuccess, so subscribers already see the
            // active flags set.
            markOffersActive(it)
        }
    }

}
