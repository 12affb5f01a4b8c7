/*
 * Runs a product listing screen: it loads product pages from the remote store, filters cached
 * filter tags by navigation slug, adds products to the cart behind a pre-order check, and adds or
 * removes wishlist items, reporting each result to the attached view. Every request runs on the io
 * scheduler and delivers on the Android main thread, and each subscription is collected in one
 * CompositeDisposable that dispose() clears. Adding to the cart first fetches the product details
 * by slug, then either checks pre-order limits or adds directly, and only a successful add
 * triggers analytics and the view's bag callback. Wishlist results update the wishlist id and
 * product ids held on App.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Built by injection, but no view is known until setView is called, so results arriving before
 * that only run their side effects.
 */
class ProductCategoryChildPresenter @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager,
    private val cartUseCase: AddV2ProductToCartUsecase
) :
    ProductCategoryChildScreenContract.Presenter {

    /**
     * Nullable so the view can detach with setView(null); requests already in flight still finish,
     * and their view calls become no-ops.
     */
    private var view: ProductCategoryChildScreenContract.View? = null
    /**
     * Never reassigned, so after dispose() this instance stays disposed, and RxJava disposes
     * anything added to it later at once, so those requests never deliver.
     */
    private var disposables = CompositeDisposable()
    /**
     * Replaced wholesale by setFilterTags and only read by filterByNavigationSlug.
     */
    private val filterTags = mutableListOf<FilterTagResponse>()

    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun setView(view: ProductCategoryChildScreenContract.View?) {
        this.view = view
    }

    /**
     * Clearing first makes repeated calls replace the cache instead of growing it; duplicates
     * inside the given list are kept.
     */
    override fun setFilterTags(filterTagResponse: List<FilterTagResponse>) {
        filterTags.clear()
        filterTags.addAll(filterTagResponse)
    }

    /**
     * Exact, case-sensitive match in original order: tags with slugs "a", "b", "a" and argument
     * "a" give the first and third; no match still sends an empty list to the view.
     */
    override fun filterByNavigationSlug(navigationSlug: String) {
        val selectedTags = mutableListOf<FilterTagResponse>()
        filterTags.forEach {
            if (it.navigationSlug == navigationSlug) {
                selectedTags.add(it)
            }
        }
        view?.onFilterTagsLoaded(selectedTags)
    }

    override fun fetchProductList(
        page: Int,
        limit: Int,
        tagList: List<String>,
        categoryList: List<String>,
        brandsList: List<String>,
        order: SortOrder?,
        isPagination: Boolean,
        priceFilterRequest: List<PriceFilterRequest>,
        variant: String,
        source: String?,
    ) {
        view?.showLoadingIfNoProducts()
        // getProducts is called with safe calls, so a null result subscribes nothing and the
        // loading state set above stays; a null sort order is sent as an empty string.
        val disposable = v2RemoteDataStore.getProducts(
            limit, page, tagList, categoryList,
            brandsList, order?.value ?: "", priceFilterRequest, source, variant
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                view?.hideListLoading()
                // A null product list becomes an empty list and a null count becomes 0;
                // isPagination is passed through unchanged.
                view?.onProductsLoaded(response.products?.toList() ?: emptyList(), isPagination, response.count ?: 0)
            }, { error ->
                Logger.d("error: $error")
                view?.hideListLoading()
                // This handler passes the user id from preferences, while the other handlers here
                // pass the consumer id.
                view?.let { NetworkUtil.handleError(error, it, "plp api", mPrefs.getUser()?.id) }
            })
        disposable?.let { disposables.add(it) }
    }

    override fun addProductFromDetails(product: Product, isPreOrder: Boolean) {
        view?.showLoading()
        // Category and subcategory come from the listing product, not from the fetched details,
        // and are carried through to analytics.
        val category = product.category.orEmpty()
        val subCategory = product.subCategory.orEmpty()
        v2RemoteDataStore.getProductDetailsForSlug(product.slug.orEmpty(), false, product.vendorCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(disposable: Disposable) {
                    // The SingleObserver form of subscribe returns nothing, so the subscription is
                    // registered here instead.
                    disposables.add(disposable)
                }
                override fun onSuccess(productResponse: ProductResponse) {
                    view?.hideLoading()
                    if (isPreOrder) {
                        routeToPreOrder(productResponse, category, subCategory)
                    } else {
                        addProductToCart(productResponse, category, subCategory)
                    }
                }

                override fun onError(error: Throwable) {
                    view?.let {
                        NetworkUtil.handleError(error, it, "getProductDetailsForSlug", mPrefs.getConsumerId())
                    }
                }
            })
    }

    private fun routeToPreOrder(
        response: ProductResponse,
        category: String,
        subCategory: String
    ) {
        // Nothing happens, with no dialog and no add, unless the product meta marks a pre-order
        // and both quantityUsed and maxOrderQuantity are present.
        response.firstProduct?.let { product ->
            product.productMeta?.apply {
                if (isPreOrder == true && preOrderDetails?.quantityUsed != null &&
                    preOrderDetails?.maxOrderQuantity != null
                ) {
                    // Example: with 3 used and a maximum of 5, the flow continues; with 5 and 5,
                    // the out-of-stock dialog is shown with the login state.
                    if ((preOrderDetails?.quantityUsed ?: 0) < (preOrderDetails?.maxOrderQuantity ?: 0)) {
                        if (preOrderDetails?.allowInviteCode == true) {
                            // When invite codes are allowed, the add needs a stored invite code;
                            // otherwise the dialog receives the product id, or an empty string
                            // when the id is null.
                            if (mPrefs.getInviteCode() != null) {
                                addProductToCart(response, category, subCategory)
                            } else {
                                val productId = product.id ?: ""
                                view?.showPreOrderDialog(productId)
                            }
                        } else {
                            addProductToCart(response, category, subCategory)
                        }
                    } else {
                        view?.showPreOrderOutOfStockDialog(mPrefs.isLoggedIn())
                    }
                }
            }
        }
    }

    private fun addProductToCart(response: ProductResponse, category: String, subCategory: String) {
        response.firstProduct?.let { product ->
            view?.showLoading()
            val productId = product.id ?: ""
            // The branch follows the fetched product's own pre-order flag, not the isPreOrder
            // argument; pre-orders use the product's quantity, or 1 when it is missing.
            val request = if (product.productMeta?.isPreOrder == true) {
                val quantity = product.quantity ?: 1
                cartUseCase
                    .addProductWithType1(productId, quantity, false)
            } else {
                // the quantity is left at its default here
                cartUseCase.addProductWithType3(productId, refresh = false)
            }
            val disposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    // Tracking and the bag callback run only after the cart request succeeds.
                    trackAndShowProduct(response, category, subCategory)
                }, { error ->
                    Logger.d("Failed to add product to cart: ${error.message}")
                    view?.let {
                        NetworkUtil.handleError(error, it, "addProductToCart", mPrefs.getConsumerId())
                    }
                })
            disposables.add(disposable)
        }
    }

    private fun trackAndShowProduct(
        productResponse: ProductResponse,
        category: String,
        subCategory: String
    ) {
        trackProductView(productResponse, category, subCategory)
        // The fixed "Collection" label is passed with the category values taken from the listing
        // product.
        view?.onProductAddedToBag(
            productResponse,
            "Collection",
            category,
            subCategory
        )
    }

    override fun addProductToWishlist(product: Product) {
        view?.showLoading()
        // The wishlist is addressed by the product slug, with the consumer id from preferences.
        val disposable = v2RemoteDataStore.addToWishlist(mPrefs.getConsumerId(), product.slug.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view?.hideLoading()
                // An empty or null id list leaves the previous global ids as they were.
                if (!response.productIds.isNullOrEmpty()) {
                    App.wishlistedProductIds = response.productIds
                }
                // The returned wishlist id is stored so that removeProductFromWishlist can name
                // the wishlist later.
                response.id?.let { App.setWishlistId(it) }
                view?.onAddedToWishlist(product)
            }, { t ->
                view?.hideLoading()
                view?.let {
                    NetworkUtil.handleError(t, it, "Add product to wishlist", mPrefs.getConsumerId())
                }
            })
        disposables.add(disposable)
    }

    /**
     * 'removeProductFromWishlist' is used to remove wishlist product.
     * Response of add and remove wishlist product is same,
     * so the wishlisted product ids are updated as per the response.
     */
    override fun removeProductFromWishlist(product: Product) {
        view?.showLoading()
        // Removal needs the wishlist id stored by an earlier add or remove; missing values are
        // sent as empty strings, and the productId parameter receives the slug.
        val disposable =
            v2RemoteDataStore.removeFromWishlist(
                mPrefs.getConsumerId().orEmpty(),
                App.getWishlistId().orEmpty(),
                productId = product.slug.orEmpty()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.hideLoading()
                    response.id?.let { App.setWishlistId(it) }
                    // Unlike the add path, the returned ids are assigned as they are, even when
                    // empty or null.
                    response.productIds.let { App.wishlistedProductIds = it }
                    view?.onRemovedFromWishlist(product)
                }, { t ->
                    view?.hideLoading()
                    view?.let {
                        NetworkUtil.handleError(t, it, "Remove Product from Wishlist", mPrefs.getConsumerId())
                    }
                })
        disposables.add(disposable)
    }


    private fun trackSnowplow(product: Product) {
        // The one-element array is summarized into a pair of product ids and a value, which are
        // then sent with the preferences.
        val (productIds, value) = SnowplowAnalytics.summarizeProducts(arrayOf(product))
        SnowplowAnalytics.trackProductList(mPrefs, productIds, value)
    }

    private fun trackProductView(
        productResponse: ProductResponse,
        category: String,
        subCategory: String
    ) {
        productResponse.firstProduct?.let {
            trackSnowplow(it)
            val properties = PrepareAnalyticsMap.prepareProductProperties(
                it,
                mPrefs.getInviteCode(),
                "Product Listing Page"
            )
            // WebEngage receives the properties before removeKeys runs, so it gets every key.
            WebEngageAnalytics.trackProductAddedToCart(properties)
            // The Clevertap branch runs only when isClevertapEnabled() returns non-null, and it
            // first drops "Invite Code" and "Shade" from the properties.
            isClevertapEnabled()?.let {
                PrepareAnalyticsMap.removeKeys(
                    properties,
                    listOf("Invite Code", "Shade")
                )
                ClevertapAnalytics.trackProductAddedToCart(properties)
            }
            // Adobe receives the product id, or an empty string when it is null, along with the
            // listing product's category and subcategory.
            AdobeAnalytics.trackAddToBag(
                "product listing page",
                it.id ?: "",
                category,
                subCategory,
                false,
                null
            )
        }
    }

    companion object
}
