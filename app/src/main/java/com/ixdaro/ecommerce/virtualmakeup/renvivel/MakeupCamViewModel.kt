/*
 * Holds the state of a makeup try-on camera screen as StateFlows and one-shot SharedFlow events,
 * each exposed read-only to the UI. Product data for the screen comes from coroutine flows on
 * makeupProductUseCase (by id, by slug, similar products). Adding to the bag runs as RxJava chains
 * kept in compositeDisposable. addProductToBag is the entry point: it reuses selectedProduct or
 * reloads it by productSlug, then either adds the product to the cart or emits a share Uri. The
 * shared fields selectedProduct and productResponse are set by that reload and read later by
 * success handling and analytics.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.ToastString
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Dependencies are injected; BaseViewModel supplies loadingFlow and uiMessageFlow, which
 * showProgressBar and showToast emit into.
 */
class MakeupCamViewModel @Inject constructor(
    private val addV2ProductToCartUsecase: AddV2ProductToCartUsecase,
    internal val makeupProductUseCase: MakeupProductUseCase,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    private val mutableTitle = MutableStateFlow("")
    val titleFlow = mutableTitle.asStateFlow()

    /**
     * Filled by getProductById; loadSimilarProducts and trackAdobeProductView read it through
     * productResponseFlow, so both do nothing until a response has arrived.
     */
    internal val productStateFlow = MutableStateFlow<ProductResponse?>(null)
    val productResponseFlow = productStateFlow.asStateFlow()

    /**
     * Filled only by getProductBySlug and kept apart from productStateFlow; addProductToBag does
     * not read it and reloads through v2RemoteDataStore instead.
     */
    internal val slugProductStateFlow = MutableStateFlow<ProductResponse?>(null)
    val slugProductResponseFlow = slugProductStateFlow.asStateFlow()

    /**
     * Stays null until setShades runs, either with similar products or with the single product
     * from loadSimilarProducts.
     */
    private val mutableShades = MutableStateFlow<List<Product>?>(null)
    val shadesFlow = mutableShades.asStateFlow()

    private val currentProduct = MutableStateFlow<Product?>(null)
    val currentProductFlow = currentProduct.asStateFlow()

    /**
     * These MutableSharedFlows have no replay, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    internal val productCompareClicked = MutableSharedFlow<Boolean>()
    val productCompareClickedFlow = productCompareClicked.asSharedFlow()

    private val mutableBitmap = MutableStateFlow<Bitmap?>(null)
    val bitmapFlow = mutableBitmap.asStateFlow()

    private val photoLoadingFlow = MutableStateFlow(false)
    val loadingFlowLiveData = photoLoadingFlow.asStateFlow()

    /**
     * Set by onProductResponseReceived and reset to null on add failure or out-of-stock, which
     * forces the next addProductToBag to reload by slug.
     */
    var selectedProduct: Product? = null
    /**
     * Set together with selectedProduct by the slug reload; the discount lookup and both
     * add-to-bag tracking calls read it, and shown code never clears it.
     */
    var productResponse: ProductResponse? = null
    /**
     * Compared against selectedProduct.slug to decide whether the cached product is stale; when it
     * is null, no reload can happen.
     */
    var productSlug: String? = null
    var instances: Instances? = null

    internal val reApplyEffectFlow = MutableSharedFlow<Boolean>()
    val receivedReApplyEffectFlow = reApplyEffectFlow.asSharedFlow()
    /**
     * Only this class can replace the container; callers may still add to it or dispose it.
     */
    var compositeDisposable = CompositeDisposable()
        private set

    internal val progressDialogMessages = MutableSharedFlow<String>()
    val progressDialogFlow = progressDialogMessages.asSharedFlow()
    internal val shareUri = MutableSharedFlow<Uri>()
    val shareUriFlow = shareUri.asSharedFlow()
    internal val showCart = MutableSharedFlow<Boolean>()
    val showCartFlow = showCart.asSharedFlow()
    internal val updateMenu = MutableSharedFlow<Boolean>()
    val updateMenuFlow = updateMenu.asSharedFlow()
    internal val freeGiftScreenFlow = MutableSharedFlow<Boolean>()
    val showFreeGiftScreenFlow = freeGiftScreenFlow.asSharedFlow()

    private var job: CompositeSubscription? = null

    init {
        job = CompositeSubscription()
    }

    /**
     * Writes the photo-loading state, which is separate from the base loadingFlow driven by
     * showProgressBar.
     */
    fun setLoading(loading: Boolean) {
        photoLoadingFlow.value = loading
    }

    /**
     * Passes buyNow on to the collector of the free-gift event.
     */
    private fun showFreeGiftScreen(buyNow: Boolean) {
        viewModelScope.launch {
            freeGiftScreenFlow.emit(buyNow)
        }
    }

    /**
     * Emitting is a suspending call, so each of these event helpers launches in viewModelScope,
     * and the event is delivered after the current call returns.
     */
    fun showProgressBar(show: Boolean) {
        viewModelScope.launch {
            loadingFlow.emit(BaseViewModel.LoadingViewState(show))
        }
    }

    fun showProgressDialog(message: String) {
        viewModelScope.launch {
            progressDialogMessages.emit(message)
        }
    }

    fun showShareScreen(uri: Uri) {
        viewModelScope.launch {
            shareUri.emit(uri)
        }
    }

    private fun showCartScreen() {
        viewModelScope.launch {
            showCart.emit(true)
        }
    }

    /**
     * Pre-order products go through addProductWithType3 and the rest through addProductToCart,
     * both with refresh = false. The network work runs on the io scheduler and results come back
     * on the main thread. The subscription is kept in compositeDisposable.
     */
    private fun addToBag(
        productId: String,
        buyNow: Boolean,
        isPreOrder: Boolean
    ) {
        (
                if (isPreOrder) addV2ProductToCartUsecase.addProductWithType3(productId, refresh = false)
                else addV2ProductToCartUsecase.addProductToCart(productId, refresh = false)
                )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAddToBagSuccess(buyNow, it) },
                { onAddToBagError(it) }
            ).let { compositeDisposable.add(it) }
    }

    /**
     * The free-gift screen is chosen only when productResponse.discountDetails has an entry for
     * the selected sku whose free product ids list is non-empty. On that path both trackers fire
     * but no toast is shown and no cart event is sent, even for buyNow. Every other path shows the
     * toast, tracks Adobe and WebEngage, and opens the cart when buyNow is true. For example, an
     * sku "A1" mapped to two free ids with buyNow = true shows the free-gift screen; an empty ids
     * list shows the toast and opens the cart.
     */
    private fun onAddToBagSuccess(buyNow: Boolean, it: CartMasterResponse) {
        selectedProduct?.let { product ->
            productResponse?.discountDetails?.let { discountDetails ->
                if (discountDetails.containsKey(product.sku)) {
                    discountDetails[product.sku]?.discountValue?.freeProducts?.let { freeProducts ->
                        freeProducts.ids?.let { freeProductIds ->
                            if (freeProductIds.size > 0) {
                                trackAddToBagAdobe(buyNow)
                                trackAddToBagWebEngage(product)
                                freeProducts.ids?.let {
                                    showFreeGiftScreen(buyNow)
                                } ?: run {
                                    Logger.d("FreeProductId not available")
                                    showToast("Product Added to Bag")
                                    if (buyNow) {
                                        showCartScreen()
                                    }
                                }
                            } else {
                                Logger.d("Free product ids is blank array")
                                showToast("Product Added to Bag")
                                trackAddToBagAdobe(buyNow)
                                trackAddToBagWebEngage(product)
                                if (buyNow) {
                                    showCartScreen()
                                }
                            }
                        } ?: run {
                            Logger.d("FreeProduct id variable is null")
                            showToast("Product Added to Bag")
                            trackAddToBagAdobe(buyNow)
                            trackAddToBagWebEngage(product)
                            if (buyNow) {
                                showCartScreen()
                            }
                        }
                    } ?: run {
                        showToast("Product Added to Bag")
                        trackAddToBagAdobe(buyNow)
                        trackAddToBagWebEngage(product)
                        if (buyNow) {
                            showCartScreen()
                        }
                    }
                } else {
                    showToast("Product Added to Bag")
                    trackAddToBagAdobe(buyNow)
                    trackAddToBagWebEngage(product)
                    if (buyNow) {
                        showCartScreen()
                    }
                }
            } ?: run {
                showToast("Product Added to Bag")
                trackAddToBagAdobe(buyNow)
                trackAddToBagWebEngage(product)
                if (buyNow) {
                    showCartScreen()
                }
            }
        }

        // Runs even when selectedProduct is null, so the progress dialog is always sent an empty
        // message and the menu is refreshed after a successful add.
        showProgressDialog("")
        showUpdateMenu()
    }

    /**
     * Clearing selectedProduct makes the next addProductToBag fetch the product again by slug
     * instead of retrying with the same cached one.
     */
    private fun onAddToBagError(it: Throwable) {
        selectedProduct = null
        showToast("Sorry!! We could not add product into bag")
        showProgressDialog("")
        ExceptionLogger.logException(it)
    }

    /**
     * A null product or null sku does nothing here, not even sending the empty progress message. A
     * missing productMeta counts as not pre-order.
     */
    private fun addToBagIfInStock(createdProduct: Product?, buyNow: Boolean) {
        if (createdProduct != null) {
            if (createdProduct.isInStock) {
                createdProduct.sku?.let { sku ->
                    addToBag(
                        productId = sku,
                        buyNow = buyNow,
                        isPreOrder = createdProduct.productMeta?.isPreOrder ?: false
                    )
                }
            } else {
                selectedProduct = null
                showProgressDialog("")
                showToast("Sorry!! We could not add product into bag since its out of stock")
            }
        }
    }

    /**
     * The same properties map goes to WebEngage first. The two keys are removed from it only
     * afterwards, for Clevertap, so WebEngage still receives them; moving the removal earlier
     * would change the WebEngage payload.
     */
    private fun trackAddToBagWebEngage(product: Product) {
        if (productResponse != null) {
            val properties = PrepareAnalyticsMap.prepareProductProperties(
                product,
                mPrefs.getLoginSource(),
                "Other"
            )
            WebEngageAnalytics.trackProductAddedToCart(properties)
            // The Clevertap call happens only when isClevertapEnabled returns non-null.
            isClevertapEnabled()?.let {
                PrepareAnalyticsMap.removeKeys(properties, listOf("Invite Code", "Shade"))
                ClevertapAnalytics.trackProductAddedToCart(properties)
            }
        }
    }

    /**
     * A response with no firstProduct is ignored and leaves the dialog message untouched.
     * Otherwise the response and product are cached, then it branches on uri like the cached path
     * in addProductToBag.
     */
    private fun onProductResponseReceived(
        uri: Uri?,
        buyNow: Boolean,
        productResponse: ProductResponse
    ) {
        productResponse.firstProduct?.let { product ->
            this.productResponse = productResponse
            selectedProduct = product
            if (uri == null) {
                addToBagIfInStock(product, buyNow)
            } else {
                showProgressDialog("")
                showShareScreen(uri)
            }
        }
    }

    private fun onProductResponseError(it: Throwable) {
        showToast("Sorry!! We could not add product into bag")
        showProgressDialog("")
        ExceptionLogger.logException(it)
    }

    /**
     * The progress bar turns on when collection starts and turns off on the first error or on each
     * emitted response; errors are only logged.
     */
    fun getProductById(id: String) {
        viewModelScope.launch {
            makeupProductUseCase.getProductById(id, false)
                .onStart { showProgressBar(true) }
                .catch { exception ->
                    showProgressBar(false)
                    ExceptionLogger.logException(exception)
                }
                .collect { response ->
                    showProgressBar(false)
                    productStateFlow.value = response
                }
        }
    }

    /**
     * A product with a name or a non-empty CMS subtitle triggers a similar-products fetch by
     * productTag, using sku or "" as the id, and a null productTag fetches nothing. Any other
     * product becomes the only shade.
     */
    fun loadSimilarProducts() {
        productResponseFlow.value?.let { response ->
            response.firstProduct?.let { product ->
                if (!product.name.isNullOrEmpty() || product.subtitleFromCms?.isNotEmpty() == true) {
                    product.productTag?.let { getSimilarProducts(it, product.sku ?: "") }
                } else {
                    setShades(listOf(product))
                }
            }
        }
    }

    /**
     * The result lands in slugProductStateFlow; progress and error handling match getProductById.
     */
    fun getProductBySlug(slug: String, buyNow: Boolean) {
        viewModelScope.launch {
            makeupProductUseCase.getProductBySlug(slug)
                .onStart { showProgressBar(true) }
                .catch { exception ->
                    showProgressBar(false)
                    ExceptionLogger.logException(exception)
                }
                .collect { response ->
                    showProgressBar(false)
                    slugProductStateFlow.value = response
                }
        }
    }

    /**
     * A response whose data is null leaves the current shades unchanged.
     */
    fun getSimilarProducts(productTag: String, productId: String) {
        viewModelScope.launch {
            makeupProductUseCase.getSimilarProducts(productTag, productId)
                .onStart { showProgressBar(true) }
                .catch { exception ->
                    showProgressBar(false)
                    ExceptionLogger.logException(exception)
                }
                .collect { similarProductsResponse ->
                    showProgressBar(false)
                    similarProductsResponse.data?.let { setShades(it) }
                }
        }
    }

    /**
     * The dialog message is emitted before any branching. For example, a selected product with
     * slug "x" while productSlug is "y" triggers a reload, whereas a selected product whose slug
     * is null is reused as it is.
     */
    fun addProductToBag(
        buyNow: Boolean = false,
        dialogMessage: String = "Adding Product...",
        uri: Uri? = null
    ) {
        showProgressDialog(dialogMessage)
        val product = selectedProduct
        // Reload the product by slug when none is selected or the selected one belongs to another slug
        if (product == null || (product.slug != null && product.slug != productSlug)) {
            // When productSlug is null, nothing follows, so the dialog message set above is never
            // replaced.
            productSlug?.let { slug ->
                compositeDisposable.add(
                    v2RemoteDataStore.getProductBySlug(slug, vendorQuery = null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { productResponse ->
                                onProductResponseReceived(uri, buyNow, productResponse)
                            },
                            { onProductResponseError(it) }
                        )
                )
            }
        } else {
            // A non-null uri means sharing: the add-to-bag path is skipped and the Uri is emitted
            // instead.
            if (uri == null) {
                addToBagIfInStock(selectedProduct, buyNow)
            } else {
                showProgressDialog("")
                showShareScreen(uri)
            }
        }
    }

    fun onCompareClicked(compare: Boolean) {
        viewModelScope.launch {
            productCompareClicked.emit(compare)
        }
    }

    /**
     * Reads the by-id response from productResponseFlow, not the productResponse field. The
     * category is the CHILD and SUBCHILD values joined with "-". Try-on counts as available when
     * productMeta.perfect is anything other than NONE, and a missing meta counts as NONE.
     */
    fun trackAdobeProductView(buyNow: Boolean) {
        val product = productResponseFlow.value
        product?.let {
            val categoryName =
                "${product.getRelationalValue(CategoryType.CHILD)}-" + "${product.getRelationalValue(CategoryType.SUBCHILD)}"
            val variant = product.firstProduct
            val stockStatus = if (variant?.inStock == true) "in stock" else "out of stock"
            AdobeAnalytics.trackProductTryOn(
                categoryName,
                stockStatus,
                ProductDetailsFragment.isTryOnAvailable((variant?.productMeta?.perfect ?: com.ixdaro.ecommerce.v2.product.models.MakeupSdkType.NONE) != com.ixdaro.ecommerce.v2.product.models.MakeupSdkType.NONE),
                product.firstProduct?.let { CheckoutCartProductsModel.buildV2ProductString(it) }.orEmpty(),
                buyNow
            )
        }
    }

    /**
     * Uses the productResponse field from the slug reload; only the action label differs between
     * buy now and add to bag.
     */
    private fun trackAddToBagAdobe(buyNow: Boolean) {
        val product = productResponse
        product?.let {
            val categoryName =
                "${product.getRelationalValue(CategoryType.CHILD)}-" + "${product.getRelationalValue(CategoryType.SUBCHILD)}"
            if (buyNow) {
                AdobeAnalytics.trackProductTryOnCta(
                    "buy now",
                    categoryName,
                    product.firstProduct?.let { CheckoutCartProductsModel.buildV2ProductString(it) }.orEmpty()
                )
            } else {
                AdobeAnalytics.trackProductTryOnCta(
                    "add to bag",
                    categoryName,
                    product.firstProduct?.let { CheckoutCartProductsModel.buildV2ProductString(it) }.orEmpty()
                )
            }
        }
    }

    /**
     * Emits true on each call, so collectors see every request, even repeated ones.
     */
    fun reApplyEffect() {
        viewModelScope.launch {
            reApplyEffectFlow.emit(true)
        }
    }

    fun setShades(allShades: List<Product>) {
        mutableShades.value = allShades
    }

    fun setBitmap(bitmap: Bitmap) {
        mutableBitmap.value = bitmap
    }

    fun setCurrentProduct(product: Product) {
        currentProduct.value = product
    }

    /**
     * Messages travel through the base uiMessageFlow wrapped as ToastString.
     */
    fun showToast(message: String) {
        viewModelScope.launch {
            uiMessageFlow.emit(ToastString(message))
        }
    }

    fun showUpdateMenu() {
        viewModelScope.launch {
            updateMenu.emit(true)
        }
    }
    fun setTitle(title:String){
        mutableTitle.value = title
    }

}
