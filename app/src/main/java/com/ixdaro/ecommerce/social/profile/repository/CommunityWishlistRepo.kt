/*
 * Fetches one page of wishlist products from the remote data store as RxJava Singles, either by
 * identifier alone or narrowed to given ids. Results and errors pass straight through to the
 * subscriber, with no caching or mapping.
 */
package com.ixdaro.ecommerce.social.profile.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import io.reactivex.Single
import javax.inject.Inject

class CommunityWishlistRepo @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) {

    fun fetchWishlistProducts(
        identifier: String,
        page: Int,
        limit: Int,
        sort: String?
    ): Single<WishlistProductResponse> {
        return v2RemoteDataStore.getWishlistProductsByIdentifier(identifier, page, limit, sort)
    }

    /**
     * Takes the same paging and sort arguments as the call above, plus a list of wishlist ids that
     * is forwarded unchanged.
     */
    fun fetchWishlistProductsByIds(
        identifier: String,
        wishlist: List<String>,
        page: Int,
        limit: Int,
        sort: String?
    ): Single<WishlistProductResponse> {
        return v2RemoteDataStore.getWishlistProductsByIds(identifier, wishlist, page, limit, sort)
    }
}
