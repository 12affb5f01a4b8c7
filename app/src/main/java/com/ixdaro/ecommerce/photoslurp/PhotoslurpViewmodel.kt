/*
 * Backs the social-post screen. It builds a paged list of posts (Result) for a hashtag, optionally
 * seeded with posts the caller already holds and filtered by sessionId. It also loads the products
 * tagged on a post, and it fetches a product by SKU and adds it to the cart. Every outcome goes to
 * productOperationsLiveData as a ProductOperations subtype: ProductsDataReceived, ProductAdded,
 * Error or ShowFreeGiftBottomSheet. The cart paths also set loadingLiveData to false when they
 * finish. Injection and the data source factory are both set up in init, so the paging and product
 * calls rely on construction having completed.
 */
package com.ixdaro.ecommerce.photoslurp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.ixdaro.ecommerce.v2.product.models.toFreeProductType
import com.ixdaro.android.shared.utility.ExceptionLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * sessionId becomes the data source filter, hashtag picks the feed and its page size, and
 * initialResults seeds the first page when it is non-empty.
 */
class PhotoslurpViewmodel(
    private val sessionId: String? = null,
    private val hashtag: String? = null,
    private val initialResults: List<Result>? = null
) : ViewModel() {
    /**
     * Filled by App.appComponent.inject in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase

    /**
     * Product responses cached by caller-chosen index through cacheProductResponse; the setter is
     * private, so outside code can only add entries.
     */
    var productResponses = hashMapOf<Int, ProductResponse>()
        private set

    val detailScreenLiveData: MutableLiveData<ViewOnDetailScreen> =
        MutableLiveData<ViewOnDetailScreen>()

    /**
     * Assigned in every init branch, so it is ready once construction returns.
     */
    lateinit var resultsPagedList: LiveData<PagedList<Result>>

    lateinit var dataSourceFactory:PhotoslurpDataSourceFactory

    val productOperationsLiveData: MutableLiveData<ProductOperations> =
        MutableLiveData<ProductOperations>()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** true asks the detail screen to refresh its data, false to leave. */
    private val shouldShowLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getShouldShow(): MutableLiveData<Boolean> = shouldShowLiveData

    fun getPagedPosts(): LiveData<PagedList<Result>> = resultsPagedList

    fun getPostAt(position: Int): Result? = getResultAt(position)

    private var disposables: CompositeDisposable = CompositeDisposable()


    init {
        // Runs first so the injected stores exist before any request can be made.
        App.appComponent.inject(this)

        // Branch choice by example: hashtag "summer" with 3 seed posts takes this branch; "summer"
        // with no seeds takes the next; a null hashtag with 3 seeds takes the third, passing "" as
        // hashtag; a null hashtag with no seeds falls to the last, passing "" and an empty list.
        if (initialResults != null && initialResults.isNotEmpty() && hashtag != null && hashtag.isNotBlank()) {
            dataSourceFactory=PhotoslurpDataSourceFactory(hashtag, initialResults)
            dataSourceFactory.setFilter(sessionId)
            setPagedDataSource(dataSourceFactory.dataSourceLiveData)
            // No placeholders, so the list holds only loaded items; the page size comes from
            // readPageLimit for the hashtag; prefetch distance 2 requests the next page once the
            // user is within two items of the loaded end.
            resultsPagedList = LivePagedListBuilder(
                dataSourceFactory,
                PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(PhotoslurpDataSource.readPageLimit(hashtag))
                    .setPrefetchDistance(2)
                    .build()
            ).build()
        } else if (hashtag != null && hashtag.isNotBlank()) {
            dataSourceFactory=PhotoslurpDataSourceFactory(hashtag)
            dataSourceFactory.setFilter(sessionId)
            setPagedDataSource(dataSourceFactory.dataSourceLiveData)
            resultsPagedList = LivePagedListBuilder(
                dataSourceFactory,
                PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(PhotoslurpDataSource.readPageLimit(hashtag))
                    .setPrefetchDistance(2)
                    .build()
            ).build()
        } else if (initialResults != null && initialResults.isNotEmpty()) {
            dataSourceFactory=PhotoslurpDataSourceFactory(hashtag?:"", initialResults)
            dataSourceFactory.setFilter(sessionId)
            setPagedDataSource(dataSourceFactory.dataSourceLiveData)
            resultsPagedList = LivePagedListBuilder(
                dataSourceFactory,
                PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(PhotoslurpDataSource.readPageLimit(hashtag?:""))
                    .setPrefetchDistance(2)
                    .build()
            ).build()
        } else {
            dataSourceFactory=PhotoslurpDataSourceFactory(hashtag?:"", initialResults?: listOf())
            dataSourceFactory.setFilter(sessionId)
            setPagedDataSource(dataSourceFactory.dataSourceLiveData)
            resultsPagedList = LivePagedListBuilder(
                dataSourceFactory,
                PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(PhotoslurpDataSource.readPageLimit(hashtag?:""))
                    .setPrefetchDistance(2)
                    .build()
            ).build()
        }
    }

    fun setPagedDataSource(liveData: LiveData<PageKeyedDataSource<Int, Result>>) {}

    override fun onCleared() {
        super.onCleared()
        // The factory's data source may not exist yet, so it is checked before its disposables are
        // cleared.
        if (dataSourceFactory.hasPhotoslurpDataSource()) {
            dataSourceFactory.photoslurpDataSource.clearDisposables()
        }

    }

    /**
     * Reads the factory's current data source directly; unlike onCleared there is no
     * hasPhotoslurpDataSource check, so call it only after paging has created one.
     */
    fun getInitialLoadStatus(): LiveData<InitialLoadStatus> {
        return dataSourceFactory.photoslurpDataSource.initialLoadStatus
    }

    /**
     * Same precondition as getInitialLoadStatus: the factory must already hold a data source.
     */
    val loadingState: LiveData<Boolean>
        get() = dataSourceFactory.photoslurpDataSource.loading

    fun logApiQuery(apiQueryString: String) {

    }

    fun trackProductSkus(index: Int, skus: List<String>) {}

    /**
     * Loads the tagged products (by id) of the post at [position] and hands them to the screen as
     * ProductsDataReceived; a failed load is only logged, so the post shows without its products.
     */
    fun fetchProducts(position: Int, productIds: List<String>) {
        // The request runs on the io scheduler and the result comes back on the main thread; the
        // subscription is kept in disposables.
        disposables.add(
            v2RemoteDataStore.getProductsByIds(productIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> productOperationsLiveData.postValue(ProductsDataReceived(position, response)) },
                    { e -> ExceptionLogger.logException(e) }
                )
        )
    }


    /**
     * Fetches one product by SKU, then hands it to onProductFetched, which adds it to the cart.
     * postId is only carried through to the resulting ProductAdded.
     */
    fun loadProductBySku(sku: String, postId: Int?) {
        disposables.add(
            v2RemoteDataStore.getProductBySku(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onProductFetched(postId, response) },
                    { e -> onProductFetchError(e) }
                )
        )
    }

    private fun onProductFetched(postId: Int?, response: ProductResponse) {
        // Only the first product of the response is used; if there is none, an Error "Product not
        // found" is posted and the loading flag is cleared.
        val product = response.firstProduct
        if (product != null) {
            addProductToCart(product, response, postId)
        } else {
            loadingLiveData.postValue(false)
            productOperationsLiveData.postValue(Error("Product not found"))

        }
    }

    private fun onProductFetchError(e: Throwable) {
        loadingLiveData.postValue(false)
        // A throwable with no message yields an Error with an empty string.
        productOperationsLiveData.postValue(Error(e.message?:""))

    }

    /**
     * Pre-order products whose pre-order is open go through addProductWithType3, and products that
     * are not pre-order go through addProductWithType1. If the pre-order is closed or product.id
     * is null, no request is made and nothing is posted.
     */
    fun addProductToCart(product: Product, productResponse: ProductResponse, postId: Int?) {
        if (product.productMeta?.isPreOrder == true) {
            if (product.isPreOrderOpen) {
                product.id?.let {
                    addV2ProductToCartUsecase.addProductWithType3(
                        it,
                        // product type 2 is sent as 2, every other type as 1
                        if (product.type == 2) 2 else 1,
                        false,
                        product.vendorCode
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> onVariantAddSuccess(productResponse, postId, response) },
                            { e -> onVariantAddError(e) }
                        )
                }
            }
        } else {
            product.id?.let {
                addV2ProductToCartUsecase.addProductWithType1(
                    it,
                    if (product.type == 2) 2 else 1,
                    false,
                    product.vendorCode
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onAddToCartSuccess(productResponse, postId, response) },
                        { e -> onAddToCartError(e) }
                    )
            }
        }
    }

    /**
     * Clears loading, posts ProductAdded, then posts the free-gift sheet if the product has one;
     * onAddToCartSuccess does the same.
     */
    private fun onVariantAddSuccess(
        productResponse: ProductResponse, postId: Int?,
        response: CartMasterResponse
    ) {
        loadingLiveData.postValue(false)
        productOperationsLiveData.postValue(ProductAdded(productResponse, postId))
        showFreeGiftSheet(productResponse)
    }

    private fun onVariantAddError(e: Throwable) {
        loadingLiveData.postValue(false)
        // NetworkUtil turns the throwable into the message shown on the Error.
        productOperationsLiveData.postValue(Error(NetworkUtil.getErrorMessage(e)))
    }

    private fun onAddToCartSuccess(productResponse: ProductResponse, postId: Int?, response: CartMasterResponse) {
        loadingLiveData.postValue(false)
        productOperationsLiveData.postValue(ProductAdded(productResponse, postId))
        showFreeGiftSheet(productResponse)
    }

    private fun onAddToCartError(e: Throwable) {
        loadingLiveData.postValue(false)
        productOperationsLiveData.postValue(Error(NetworkUtil.getErrorMessage(e)))
    }

    fun getProductSkus(post: Result): String {
        // Joins product titles with commas and no spaces. Titles "A" and "B" give "A,B"; a post
        // with null or empty products gives "".
        var skuString = ""
        post.products?.forEach {
            if (skuString.isNotEmpty()) {
                skuString += ","
            }
            skuString += it.title
        }
        return skuString
    }

    fun cacheProductResponse(index: Int, productResponse: ProductResponse) {
        if (productResponses == null) {
            productResponses = HashMap()
        }
        // A second response for the same index replaces the first.
        productResponses.put(index, productResponse)
    }

    fun showFreeGiftSheet(product: ProductResponse) {
        // Posts ShowFreeGiftBottomSheet only when the first product discount and its freeProducts
        // list are both non-null. The title falls back to "", and the last argument is the first
        // product's id, which may be null.
        product.getFirstProductDiscount()?.let { productDiscount ->
            productDiscount.freeProducts?.let { freeProductSkus ->
                productOperationsLiveData.postValue(
                    ShowFreeGiftBottomSheet(freeProductSkus,
                        toFreeProductType(productDiscount.discountValue?.freeProducts?.type),
                        productDiscount.firstCmsTitle?:"",
                        product.firstProduct?.id,
                    ))
            }
        }
    }


    fun getResultAt(i: Int): Result? {
        // Returns null when the paged list has no value yet, and also when get throws, for example
        // for an index past the loaded size.
        return try {
            resultsPagedList.value?.get(i)
        } catch (e: Exception) {
            null
        }
    }

    companion object

}
