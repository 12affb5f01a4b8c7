/*
 * Gives wishlist screens their data: pages of wishlist products from the remote data store, the
 * wishlisted product ids for one product under the stored consumer id, and adding a product to the
 * cart through the add-to-cart use case. Dependencies are injected in init. vendorCode is read on
 * each page request, so setting it affects only later pages.
 */
package com.ixdaro.ecommerce.wishlist

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import io.reactivex.Single
import javax.inject.Inject

class WishlistProductsRepository {

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase

    /**
     * Sent with every page request; null sends no vendor filter value.
     */
    var vendorCode :String? = null

    var products: List<Product>? = null

    init {
        // Injection runs in init, so the app component must be ready before this repository is
        // built.
        App.appComponent.inject(this)
    }

    fun getWishlistProducts(
        page: Int,
        pageSize: Int
    ): Single<WishlistProductResponse> =
        v2RemoteDataStore.getWishlistProductsForUser(
            page,
            pageSize,
            vendorCode
        )

    fun getWishlistedProductIds(productId: String): Single<WishlistedProductIdsResponse> {
        // A missing consumer id is sent as an empty string.
        return v2RemoteDataStore.getWishlistedProductIdsResponse(
            mPrefs.consumerId ?: "",
            productId
        )
    }

    fun addProductToCart(productData: Product): Single<CartMasterResponse>? {
        val sku = productData.sku
        // A null or blank sku gives null instead of a request, so callers must handle a missing
        // Single.
        if (!sku.isNullOrBlank()) {
            // skuType is 3 for a free product and 1 otherwise. A quantity of zero or less is sent
            // as 1, so quantity 0 adds one unit. The existing cart is kept.
            return addV2ProductToCartUsecase.addProductToCart(
                productData.sku!!,
                skuType = if (productData.isFreeProduct)
                    3
                else
                    1,
                quantity = productData.quantity.takeIf { it > 0 } ?: 1,
                shouldDeleteOldCart = false
            )
        }
        return null
    }

    fun getWishlistedProductIdsResponse(productId: String): Single<WishlistedProductIdsResponse> {
        // Makes the same request as getWishlistedProductIds, with the same empty-string fallback
        // for a missing consumer id.
        return v2RemoteDataStore.getWishlistedProductIdsResponse(
            mPrefs.consumerId ?: "",
            productId = productId
        )
    }


}
