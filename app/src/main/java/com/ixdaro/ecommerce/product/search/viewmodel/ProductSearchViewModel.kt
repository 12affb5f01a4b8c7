/*
 * Drives product search and quick add-to-cart for search results. Searches go through
 * ProductSearchRepository, and callbacks publish the product list and count into LiveData.
 * Wishlist add and remove results also go into LiveData. Cart flows fetch a product by slug when
 * needed and build a cart request through AddV2ProductToCartUsecase. The repository runs that
 * request, and outcomes are reported through the nullable listener. The pre-order path checks
 * quota and the invite-code rules before it reaches the normal cart path.
 */
package com.ixdaro.ecommerce.product.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.search.ProductSearchListener
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class ProductSearchViewModel @Inject constructor(
    private val productSearchRepository: ProductSearchRepository,
    private val mPrefs: SharedPreferencesManager,
    private val cartUseCase: AddV2ProductToCartUsecase
) :
    ViewModel() {

    private var pendingFlag = false
    var isPendingFlag: Boolean
        get() = pendingFlag
        set(value) {
            pendingFlag = value
        }

    /**
     * This is field-injected, unlike the constructor dependencies, so it must be set before the
     * first search; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    private val productListResult: MutableLiveData<Result<List<Product>>> = MutableLiveData()

    val productList: LiveData<Result<List<Product>>>
        get() = productListResult

    /**
     * When no listener is set, the safe calls drop error, pre-order and selection events silently.
     */
    var listener: ProductSearchListener? = null

    private val resultCount: MutableLiveData<Int> = MutableLiveData()

    val resultCountLiveData: LiveData<Int>
        get() = resultCount

    /**
     * Adding and removing share this one LiveData, so the latest result from either call replaces
     * the previous one.
     */
    private val wishListResult: MutableLiveData<Result<Pair<Int, Int>>> = MutableLiveData()

    val wishListResultLiveData: LiveData<Result<Pair<Int, Int>>>
        get() = wishListResult

    override fun onCleared() {
        productSearchRepository.clearDisposables()
        super.onCleared()
    }

    /**
     * The sort algorithm is read from remote config on every call. Note that the repository
     * receives brand filters before category filters, the reverse of this signature's order.
     */
    fun fetchSearchedProductFromQuery(
        query: String,
        page: Int,
        categoryFilters: List<String>? = listOf(),
        brandFilters: List<String>? = listOf(),
        priceFilters: List<PriceFilterRequest>? = listOf(),
        sortOrder: String? = ""
    ) =
        productSearchRepository.searchProducts(
            query,
            page,
            firebaseRemoteConfig.getSearchSortingAlgo(),
            {
                productListResult.value = it
            },
            {
                resultCount.value = it
            },
            brandFilters,
            categoryFilters,
            priceFilters,
            sortOrder
        )


    /**
     * Pre-order products use the type-3 request with the product's quantity, or 1 if it is null.
     * Products that are not pre-order, or that have no productMeta, use the type-1 request. If the
     * request succeeds, the listener gets a collection selection. If it fails, or there is no
     * first product, the listener gets onError.
     */
    fun addProductToCart(productResponse: ProductResponse, category:String, subCategory:String) {
        productResponse.firstProduct?.let {
            val sku = it.sku ?: ""
            val singleCartRequest = it.productMeta?.let { meta ->
                if (meta.isPreOrder == true) {
                    cartUseCase.addProductWithType3(sku, it.quantity ?: 1, false)
                } else {
                    cartUseCase.addProductWithType1(sku, refresh = false)
                }
            } ?: cartUseCase.addProductWithType1(sku, refresh = false)

            productSearchRepository.executeCartRequest(
                singleCartRequest,
                {
                    notifyCollectionSelected(productResponse, category, subCategory)
                },
                {
                    listener?.onError()
                }

            )
        } ?: listener?.onError()
    }

    /**
     * Adds a pre-order product only if both quota counts are present and used is below the
     * maximum. For example, used 3 of max 5 proceeds, while 5 of 5 reports out of stock along with
     * the login state. Invite-code products also need a cart token; without one, the listener gets
     * the SKU via onPreOrderClicked. If the product is not a pre-order or a count is null, no
     * listener call is made.
     */
    fun addPreOrderProductToCart(productResponse: ProductResponse, category:String, subCategory:String) {
        productResponse.firstProduct?.let { product ->
            product.productMeta?.let {
                if (it.isPreOrder == true && it.preOrderDetails?.quantityUsed != null &&
                    it.preOrderDetails?.maxOrderQuantity != null
                ) {
                    if ((it.preOrderDetails?.quantityUsed ?: 0) < (it.preOrderDetails?.maxOrderQuantity
                            ?: 0)
                    ) {
                        if (it.preOrderDetails?.allowInviteCode == true) {
                            if (mPrefs.cartToken != null) {
                                addProductToCart(productResponse, category, subCategory)
                            } else {
                                listener?.onPreOrderClicked(
                                    productResponse.firstProduct?.sku ?: ""
                                )
                            }
                        } else {
                            addProductToCart(productResponse, category, subCategory)
                        }
                    } else {
                        listener?.onOutOfStockClicked(
                            mPrefs.isLoggedIn
                        )
                    }
                }
            } ?: listener?.onError()
        } ?: listener?.onError()
    }

    private fun notifyCollectionSelected(productResponse: ProductResponse, category: String, subCategory: String){
        // The source label is always "Collection", whatever the search type.
        listener?.onCollectionProductSelected(productResponse, "Collection", category, subCategory)
    }

    fun addProductToWishList(productId: String, position: Int) {
        productSearchRepository.addToWishlist(productId, position) {
            wishListResult.value = it
        }
    }

    fun removeProductFromWishList(productId: String, position: Int) {
        productSearchRepository.removeFromWishlist(productId, position) {
            wishListResult.value = it
        }
    }

    /**
     * Loads the full product by slug, using an empty slug when it is null. On success it routes to
     * the pre-order or the normal cart path according to isPreOrder; if the fetch fails, the
     * listener gets onError.
     */
    fun fetchDetailsAndAddToCart(
        product: Product,
        isPreOrder: Boolean = false,
        category: String,
        subCategory: String
    ) {
        productSearchRepository.getProduct(product.slug ?: "", {
            if (isPreOrder)
                addPreOrderProductToCart(it,category,subCategory)
            else
                addProductToCart(it, category,subCategory)
        }, {
            listener?.onError()
        })
    }

    enum class WishListAction {
        REMOVE_PRODUCT_FROM_WISHLIST,
        ADD_PRODUCT_FROM_WISHLIST
    }
}
