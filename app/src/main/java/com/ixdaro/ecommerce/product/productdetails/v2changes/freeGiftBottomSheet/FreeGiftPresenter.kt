/*
 * Drives a free-gift bottom sheet: it adds a chosen gift to the cart through the use case, or for
 * one product type stores it in preferences instead, and it loads the list of free products from
 * the remote store. Network work runs on the io scheduler and results come back on the main thread
 * to the view set by setView. Until setView is called, every result is dropped, because each
 * callback goes through the nullable view. Every subscription is collected in one
 * CompositeDisposable, and dispose() clears it for good.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FreeGiftPresenter @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore,
    val addToCartUsecase: AddV2ProductToCartUsecase,
    val prefs: SharedPreferencesManager

) : FreeGiftContract.Presenter {

    /**
     * Once this container is disposed, RxJava disposes anything added later at once, so this
     * presenter cannot start new requests after dispose().
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    private var mView: FreeGiftContract.View? = null
    val view: FreeGiftContract.View?
        get() = mView


    fun setView(mView: FreeGiftContract.View) {
        this.mView = mView
    }

    /**
     * A product with a null id returns with no view call. The variant SKU takes priority over the
     * type: type 8 with SKU "X" calls addVariantToCart, type 8 with a null SKU calls
     * addProductToCart, and type 5 with a null SKU calls addProductWithType3.
     */
    override fun addFreeGift(product: Product, variantSku: String?, type: Int) {
        val productId = product.id ?: return
        // Type 33 never reaches the cart; it takes the preferences branch below.
        if (type != 33) {
            val obs: Single<CartMasterResponse> = if (variantSku != null) {
                addToCartUsecase.addVariantToCart(
                    productId, variantSku,
                    refresh = false
                )
            } else if (type == 8) {
                addToCartUsecase.addProductToCart(
                    productId,
                    refresh = false
                )
            } else {
                addToCartUsecase.addProductWithType3(
                    productId,
                    refresh = false
                )
            }
            // The loader shown here is hidden by both onCartSuccess and onCartError.
            view?.showFreeGiftLoader()
            disposables.add(obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onCartSuccess(it) },
                { onCartError(it) }
            ))
        } else {
            // this type is stored in the preferences instead of being added to the cart
            prefs.setPromoCodeProduct(product)
            // This path neither shows nor hides the loader.
            view?.showNoFreeGifts()
        }

    }

    /**
     * A null response still hides the loader but sends no cart update to the view.
     */
    private fun onCartSuccess(response: CartMasterResponse?) {
        view?.hideFreeGiftLoader()
        response?.let {
            view?.showCartUpdated(it)
        }
    }

    private fun onCartError(e: Throwable) {
        ExceptionLogger.logException(e)
        view?.hideFreeGiftLoader()
        view?.showFreeGiftError(e)
    }

    /**
     * Writes false through setShouldShowFreeGiftSheet; nothing else changes.
     */
    override fun resetFreeGiftFlag() {
        prefs.setShouldShowFreeGiftSheet(false)
    }

    /**
     * Uses an explicit SingleObserver so the Disposable can be captured in onSubscribe and added
     * to the shared container.
     */
    override fun fetchFreeProducts(skus: List<String>?, freePrdctType: FreeProductType) {
        view?.showFreeGiftLoader()
        remoteDataStore.getFreeProducts(skus, freePrdctType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: ProductResponse) {
                    view?.hideFreeGiftLoader()
                    view?.showFreeProduct(t)
                }

                // The error is not logged here; the view receives null and has to treat it as the
                // failure case.
                override fun onError(e: Throwable) {
                    view?.showFreeProduct(null)
                }

            })
    }

    /**
     * The single product is wrapped in an array for summarizeProducts, and only the first element
     * of the result is tracked, with value 0.0.
     */
    fun sendSnowplowProduct(product: Product) {
        val analyticsEvent = SnowplowAnalytics.summarizeProducts(arrayOf(product))
        SnowplowAnalytics.trackProductList(prefs, analyticsEvent.first, 0.0)
    }

    /**
     * Only the response's first product is tracked, and nothing is sent when there is none; a
     * missing SKU or brand name is sent as an empty string.
     */
    fun trackProductResponse(productResponse: ProductResponse) {
        productResponse.firstProduct?.let {
            SnowplowAnalytics.trackProductView(
                prefs,
                it.sku ?: "",
                productResponse.getChildValue(),
                productResponse.getSubchildValue(),
                it.brand?.name ?: ""
            )
        }
    }

    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
