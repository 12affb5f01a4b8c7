/*
 * Runs the collection screen's product actions over RxJava. Each request runs on the io scheduler,
 * its result comes back on the main thread, and the subscription goes into the CompositeDisposable
 * passed to the constructor. getProductDetails records the product, and the view then picks
 * pre-order or add to bag; addProductToCart reuses that record to add the item and offer any free
 * gift. The wishlist calls replace App.wishlistedProductIds with the server's list before they
 * tell the view. Errors reach NetworkUtil.handleError only while a view is attached.
 */
package com.ixdaro.ecommerce.product.collection

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ProductMetaResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the collection screen. It keeps the product whose details were last loaded, so
 * that a later add to bag or pre-order check works on it. Subscriptions go into the fragment's
 * disposables, which end with its view.
 */
class CollectionDetailsPresenter(
    private var view: CollectionDetailsContract.View?,
    private val disposables: CompositeDisposable,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager,
    private val cartUseCase: AddV2ProductToCartUsecase
) : CollectionDetailsContract.Presenter {

    /**
     * Public to read but written only here. getProductDetails sets it, and addProductToCart
     * returns early while it is null.
     */
    var productId: String? = null
        private set
    var productMeta: ProductMetaResponse? = null
        private set
    /**
     * The last successful response. addProductToCart reads it for the bag callback and the
     * free-gift offer.
     */
    private var productResponse: ProductResponse? = null

    /**
     * Loads the product, then hands it back to the view: a pre-order product (flagged by the list
     * or by its meta) goes through the pre-order check, any other is added to the bag.
     */
    override fun getProductDetails(
        productId: String,
        fromListing: Boolean,
        isPreOrder: Boolean,
        currentSpan: CollectionViewType,
        category: String,
        subCategory: String,
        source: String?
    ) {
        // Set before the request starts, so it holds the requested id even when the load fails.
        this.productId = productId
        disposables.add(
            v2RemoteDataStore.getProductById(productId, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    productResponse = response
                    // A response without a first product leaves productMeta null, and the branch
                    // below then depends only on the isPreOrder argument.
                    productMeta = response.firstProduct?.productMeta
                    view?.onProductResponseLoaded(response)
                    // Either flag selects pre-order. For example, isPreOrder=false with meta
                    // isPreOrder=true goes to onPreOrderClick, while false with a null or false
                    // meta goes to onProductCartAdd.
                    if (isPreOrder || productMeta?.isPreOrder == true) {
                        view?.onPreOrderClick(productId, currentSpan, category, subCategory, source)
                    } else {
                        view?.onProductCartAdd(productId, currentSpan, category, subCategory, source)
                    }
                }, { error ->
                    view?.let { NetworkUtil.handleError(error, it, "getProductById", mPrefs.consumerId) }
                })
        )
    }

    /** Adds the loaded product; its free gift, if the product has one, is offered after. */
    override fun addProductToCart(currentSpan: CollectionViewType, category: String, subCategory: String, pageName: String?) {
        // Without a stored id the call returns at once, with no request and no view callback.
        val id = productId ?: return
        // Read once into a local, so the callbacks use the response current when the add began,
        // even if another getProductDetails replaces it before they run.
        val response = productResponse
        disposables.add(
            cartUseCase.addProductWithType1(productId = id, refresh = false, sourceId = pageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    view?.hideLoading()
                    // cartId is read from preferences when the add succeeds, not when it starts.
                    view?.onAddedToBag(response, mPrefs.cartId, currentSpan, category, subCategory)
                    // The gift sheet appears only when the stored response has a first-product
                    // discount. A null response or no discount skips it, and showImages is passed
                    // as true.
                    response?.getFirstProductDiscount()?.let { discount ->
                        view?.showFreeGiftBottomSheet(
                            discount.freeProducts,
                            getFreeProductType(discount.discountValue?.freeProducts?.type),
                            discount.firstCmsTitle ?: "",
                            true,
                            id
                        )
                    }
                }, { error ->
                    view?.let { NetworkUtil.handleError(error, it, "addProductToCart", mPrefs.consumerId) }
                })
        )
    }

    override fun addProductToWishlist(productId: String, position: Int) {
        disposables.add(
            v2RemoteDataStore.addToWishlist(mPrefs.consumerId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    App.wishlistedProductIds = response.productIds
                    // The global set is replaced before the view is told, so a grid card rebound
                    // in this callback already sees the new wishlist state.
                    view?.onWishlistAdded(position, productId)
                }, { error ->
                    view?.let { NetworkUtil.handleError(error, it, "Add product to wishlist", mPrefs.consumerId) }
                })
        )
    }

    override fun removeProductFromWishlist(productId: String, position: Int) {
        disposables.add(
            v2RemoteDataStore.removeFromWishlist(mPrefs.consumerId ?: "", App.getWishlistId() ?: "", productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    App.wishlistedProductIds = response.productIds
                    view?.onWishlistRemoved(position, productId)
                }, { error ->
                    view?.let { NetworkUtil.handleError(error, it, "Remove Product from Wishlist", mPrefs.consumerId) }
                })
        )
    }

    override fun trackProductView(productResponse: ProductResponse) {
        // Nothing is tracked when the response has no first product. A missing sku or brand name
        // is sent as an empty string.
        productResponse.firstProduct?.let { product ->
            SnowplowAnalytics.trackProductView(
                mPrefs,
                product.sku ?: "",
                productResponse.getRelationalValue(CategoryType.CHILD),
                productResponse.getRelationalValue(CategoryType.SUBCHILD),
                product.brand?.name ?: ""
            )
        }
    }

    /**
     * Requests already running are not cancelled. Their callbacks find a null view and skip the
     * view calls, but the wishlist callbacks still update App.wishlistedProductIds.
     */
    override fun onDestroy() {
        view = null
    }
}
