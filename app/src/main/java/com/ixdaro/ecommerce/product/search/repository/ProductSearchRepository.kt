/*
 * Wraps the remote data store for the product search screen: search suggestions, paged search
 * results, single product lookups, wishlist add and remove, and caller-built cart requests. Each
 * public method subscribes on the IO scheduler, observes on the main thread, and hands the
 * response or error to a private emit helper that calls the caller's callback. Most methods first
 * report Result.loading(); getProduct and executeCartRequest do not. Every subscription goes into
 * one shared CompositeDisposable that clearDisposables ends. Search pages build up in the products
 * field, and wishlist replies update the wishlist id and product ids held by App.
 */
package com.ixdaro.ecommerce.product.search.repository

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.AutoSuggestionsResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsData
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProductSearchRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore, private val mPrefs: SharedPreferencesManager
) {
    /**
     * Dispose is final for a CompositeDisposable: after clearDisposables, any subscription added
     * here is disposed at once. Callbacks then get only the loading state, so the repository
     * cannot be reused afterwards.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds all search pages loaded so far. It is read and replaced only in emitSearchProducts,
     * which runs on the main thread.
     */
    private var products: List<Product> = listOf()
    private var initialProducts: List<Product> = listOf()

    /**
     * Uses the structured suggestions endpoint; the response's suggestion objects are passed
     * through unchanged.
     */
    fun fetchAutoSuggestions(
        query: String,
        pageIndex: Int,
        function: (Result<List<SearchSuggestionsData>>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getSearchSuggestions(query, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response: SearchSuggestionsResponse ->
                    emitSearchSuggestions(function, response)
                }, { error: Throwable ->
                    emitSearchSuggestionsError(function, error)
                })
        )
    }

    /**
     * Paging rule: pageIndex 0 starts a new result list, and any higher index appends to the
     * stored one. Callers must request page 0 whenever the query, filters or sort change.
     */
    fun searchProducts(
        query: String,
        pageIndex: Int,
        variant: String,
        function: (Result<List<Product>>) -> Unit,
        getProductCount: (Int) -> Unit,
        color: List<String>?,
        brand: List<String>?,
        price: List<PriceFilterRequest>?,
        sort: String?
    ) {
        // Relevance is the default order, so it is sent as an empty sort value
        val updatedSort = if (sort == SortOrder.RELEVANCE.value) "" else sort
        // Loading is reported before the request is subscribed, so the UI can show progress at
        // once.
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.getSearchProducts(query, pageIndex, variant, brand, color, price, updatedSort)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ProductResponse ->
                    emitSearchProducts(
                        getProductCount,
                        pageIndex,
                        this,
                        function,
                        response
                    )
                }, { error: Throwable ->
                    emitSearchProductsError(function, error)
                })
        )
    }

    /**
     * Uses the plain-text suggestions endpoint, whose strings are turned into
     * SearchSuggestionsData by mapAutoSuggestions.
     */
    fun fetchSuggestions(
        query: String,
        pageIndex: Int,
        function: (Result<List<SearchSuggestionsData>>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(v2RemoteDataStore.fetchAutoSuggestions(query, pageIndex).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response: AutoSuggestionsResponse ->
                mapAutoSuggestions(function, response)
            }) { error: Throwable ->
                emitSuggestionsError(function, error)
            })
    }

    /**
     * Gives no loading state and passes the raw Throwable to errorHandler instead of a formatted
     * message. The vendor query is always null here.
     */
    fun getProduct(
        productId: String,
        function: (ProductResponse) -> Unit,
        errorHandler: (Throwable) -> Unit
    ) {
        disposables.add(
            v2RemoteDataStore.getProductBySlug(productId, vendorQuery = null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ProductResponse ->
                    emitProductResponse(function, response)
                }, { error: Throwable ->
                    emitProductError(errorHandler, error)
                })
        )
    }

    /**
     * A missing consumer id or wishlist id is sent as an empty string rather than skipping the
     * call. On success, the callback gets the item position and the remove action code.
     */
    fun removeFromWishlist(
        productId: String,
        position: Int,
        function: (Result<Pair<Int, Int>>) -> Unit
    ) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.removeFromWishlist(mPrefs.getConsumerId() ?: "", App.getWishlistId() ?: "", productId = productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: WishlistedProductIdsResponse ->
                    emitRemoveFromWishlistResult(
                        function,
                        position,
                        response
                    )
                }, { error: Throwable ->
                    emitRemoveFromWishlistError(function, error)
                })
        )
    }

    /**
     * The caller builds the Single, and this method only sets its threads and tracks the
     * subscription so clearDisposables can end it.
     */
    fun executeCartRequest(
        request: Single<CartMasterResponse>,
        function: (CartMasterResponse) -> Unit,
        errorHandler: (Throwable) -> Unit
    ) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: CartMasterResponse ->
                emitCartResponse(function, result)
            }) { error: Throwable ->
                emitCartError(errorHandler, error)
            })
    }

    /**
     * The consumer id is passed on as returned by the preferences, without the empty-string
     * fallback used for removal.
     */
    fun addToWishlist(productId: String, position: Int, function: (Result<Pair<Int, Int>>) -> Unit) {
        function(Result.loading())
        disposables.add(
            v2RemoteDataStore.addToWishlist(mPrefs.getConsumerId(), productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: WishlistedProductIdsResponse ->
                    emitAddToWishlistResult(function, position, response)
                }) { error: Throwable ->
                    emitAddToWishlistError(function, error)
                })
    }

    /**
     * Uses dispose rather than clear, so no later request can be tracked on this instance.
     */
    fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun mapAutoSuggestions(
        onResult: (Result<List<SearchSuggestionsData>>) -> Unit,
        response: AutoSuggestionsResponse
    ) {
        // Each suggestion string becomes both the display text and the search text, and a null
        // entry becomes an empty string.
        onResult(Result.success(response.data?.map {
            SearchSuggestionsData(
                text = it ?: "",
                searchText = it ?: ""
            )
        } as ArrayList<SearchSuggestionsData>))
    }

    private fun emitSearchSuggestions(
        onResult: (Result<List<SearchSuggestionsData>>) -> Unit,
        response: SearchSuggestionsResponse
    ) {
        // A null data list is emitted as an empty success, so observers get an empty list rather
        // than an error.
        onResult(Result.success(response.data ?: listOf()))
    }

    private fun emitSearchProducts(
        getProductCount: (Int) -> Unit,
        pageIndex: Int,
        repository: ProductSearchRepository,
        onResult: (Result<List<Product>>) -> Unit,
        response: ProductResponse
    ) {
        // The total count is reported before the list, and a missing count is reported as 0.
        getProductCount(response.count ?: 0)
        // Later pages are appended to the products already loaded
        if (pageIndex > 0) {
            // A new list is built so the list given to the previous callback is never changed. For
            // example, 20 stored items plus a page of 20 gives 40 emitted.
            val newProducts: MutableList<Product> = mutableListOf()
            newProducts.addAll(repository.products)
            newProducts.addAll(response.products?.toList() ?: listOf())
            repository.products = newProducts
            onResult(Result.success(newProducts))
        } else {
            // Page 0 replaces everything stored, and a null product list clears the results.
            repository.products = response.products?.toList() ?: listOf()
            onResult(Result.success(response.products?.toList() ?: listOf()))
        }
    }

    private fun emitSearchSuggestionsError(
        onResult: (Result<List<SearchSuggestionsData>>) -> Unit,
        error: Throwable
    ) {
        // Errors reach the UI only as the message text from NetworkUtil, not as the Throwable.
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }

    private fun emitSearchProductsError(
        onResult: (Result<List<Product>>) -> Unit,
        error: Throwable
    ) {
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }

    private fun emitSuggestionsError(
        onResult: (Result<List<SearchSuggestionsData>>) -> Unit,
        error: Throwable
    ) {
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }

    private fun emitProductResponse(
        onProductReceived: (ProductResponse) -> Unit,
        response: ProductResponse
    ) {
        onProductReceived(response)
    }

    private fun emitProductError(errorHandler: (Throwable) -> Unit, error: Throwable) {
        errorHandler(error)
    }

    private fun emitRemoveFromWishlistResult(
        onResult: (Result<Pair<Int, Int>>) -> Unit,
        position: Int,
        response: WishlistedProductIdsResponse
    ) {
        // The stored wishlist id changes only when the reply has one. The product ids are always
        // written, so removing the last item can clear them.
        response.id?.let { App.setWishlistId(it) }
        App.setWishlistProductIds(response.productIds)
        // The second value is the ordinal of the view model's WishListAction, which tells the
        // caller whether the reply was a removal or an addition.
        onResult(Result.success(Pair(position, ProductSearchViewModel.WishListAction.REMOVE_PRODUCT_FROM_WISHLIST.ordinal)))
    }

    private fun emitRemoveFromWishlistError(
        onResult: (Result<Pair<Int, Int>>) -> Unit, error: Throwable
    ) {
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }

    /**
     * Passes the cart response straight to the caller, with no Result wrapper.
     */
    private fun emitCartResponse(onSuccess: (CartMasterResponse) -> Unit, result: CartMasterResponse) {
        onSuccess(result)
    }

    private fun emitCartError(onError: (Throwable) -> Unit, error: Throwable) {
        onError(error)
    }

    private fun emitAddToWishlistResult(
        onResult: (Result<Pair<Int, Int>>) -> Unit,
        position: Int,
        response: WishlistedProductIdsResponse
    ) {
        // Unlike removal, a null or empty id list keeps the stored ids, so an incomplete add reply
        // does not clear the wishlist.
        if (!response.productIds.isNullOrEmpty()) {
            App.setWishlistProductIds(response.productIds)
        }
        response.id?.let { App.setWishlistId(it) }
        // Gives the item position with the add action code, matching the pair shape that removal
        // uses.
        onResult(Result.success(Pair(position, ProductSearchViewModel.WishListAction.ADD_PRODUCT_FROM_WISHLIST.ordinal)))
    }

    private fun emitAddToWishlistError(
        onResult: (Result<Pair<Int, Int>>) -> Unit, error: Throwable
    ) {
        onResult(Result.error(NetworkUtil.getErrorMessage(error)))
    }
}
