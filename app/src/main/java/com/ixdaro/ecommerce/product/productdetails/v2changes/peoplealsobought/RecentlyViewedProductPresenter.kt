/*
 * Adds single products, routine products and combos to the cart through the cart use cases on an
 * io thread, then reports each result to the view on the main thread. It also builds combo entries
 * from a product response. attachView must run before any method that touches mView, and
 * setProduct supplies the product whose details ComboProductsObserver copies into the widget
 * extras. Subscriptions from addProductToBag and the observer are gathered in disposables, which
 * detach disposes.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.trackProductView
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RecentlyViewedProductPresenter
@Inject constructor(mAddProductToCartUseCase: AddV2ProductToCartUsecase,
                    private val mPrefs: SharedPreferencesManager,
                    v2RemoteDataStore: V2RemoteDataStore,
                    gson: Gson,
                    userDatabase: UserDatabase,
                    firebaseRC: FirebaseRemoteConfig,
                    private val facebookAnalytics: FacebookAnalytics,
                    addV2ProductToCartUseCase: AddV2ProductToCartUsecase
): RecentlyViewedProductContract.Presenter {

    private val addProductToCartUsecase = mAddProductToCartUseCase
    private val prefsManager = mPrefs
    private val addRoutineToCartUsecase = addV2ProductToCartUseCase



    internal lateinit var mView: RecentlyViewedProductContract.View
    internal var product: Product? = null
    // Holds subscriptions from addProductToBag and from ComboProductsObserver.onSubscribe so that
    // detach can dispose them together.
    internal val disposables: CompositeDisposable = CompositeDisposable()

    // Returns the first CMS title of the category stored under key. It returns an empty string
    // when the response, its categories map or the key is missing. A key that maps to null also
    // ends up as an empty string through orEmpty.
    internal fun getRelationalDataText(response: ProductMasterDataRelationalDataResponse?, key: String): String {
        return if (response?.categories?.containsKey(key) == true) {
            val obj: RelationalDataObjectResponse? = response.categories?.get(key)
            obj?.getFirstCmsTitle().orEmpty()
        } else {
            ""
        }
    }
    // Picks the first id in the product's products list that differs from productId. For example,
    // products [A, B] with productId A yields B. It returns an empty string when the list is null
    // or holds only productId.
    private fun getFirstOtherProductId(product: Product?, productId: String) =
        product?.products?.filter { it != productId }?.firstOrNull() ?: ""

    private fun getRelationalDataMap(response: ProductResponse) = response.relationalData?.products

    private inner class AllWidgetHolder


    // The view is asked to add a free product only when the first product has a discount entry
    // naming at least one free product id. Each missing piece returns early with no view call. The
    // type and title are read from that same discount entry.
    private fun showFreeGiftInfo(response: ProductResponse) {
        val productId = response.firstProduct?.id ?: return
        val discountDetails = response.discountDetails ?: return
        if (!discountDetails.containsKey(productId)) return
        val freeProductId: String = discountDetails[productId]?.discountValue?.freeProducts?.ids?.firstOrNull() ?: return
        val freeProductType: FreeProductType =  getFreeProductType(discountDetails[productId]?.discountValue?.freeProducts?.type)
        val title: String = discountDetails[productId]?.firstCmsTitle.orEmpty()

        mView.addFreeProductToCart(freeProductId, freeProductType, title, false, productId)
    }

    // Ends the progress state that showProgress opens by calling showRecentlyViewedError. Both
    // callbacks of addProductToBag call it before anything else.
    private fun hideProgress() {
        mView.showRecentlyViewedError()
    }

    // Each product master becomes one combo entry when its partner id, the first id other than
    // productId, is found in the relational map. Masters with no partner or no relational entry
    // are dropped, so the result can be shorter than products or empty. The name, subtitle and
    // 200x200 image come from the partner's first CMS and asset entries.
    internal fun buildComboProducts(
        response: ProductResponse,
        productId: String
    ): List<ComboProductDataResponse> {
        val comboProducts = arrayListOf<ComboProductDataResponse>()
        val relationMap = getRelationalDataMap(response)
        response.products?.forEach { productMaster ->
            Logger.d("product master data $productMaster")
            relationMap?.get(getFirstOtherProductId(productMaster,productId))?.let { dataResponse ->
                // Same fields as ComboProductPresenter fills: the partner product's prices as the
                // product prices, the master's as the combo's.
                val comboProductData = ComboProductDataResponse(
                    id = getFirstOtherProductId(productMaster,productId),
                    comboId = productMaster.id,
                    productName = dataResponse.cms?.firstOrNull()?.content?.name,
                    productDesc = dataResponse.cms?.firstOrNull()?.content?.subtitle,
                    productImageUrl = dataResponse.assets?.firstOrNull()?.imageUrl?.image200x200,
                    offerPrice = productMaster.offerPrice,
                    price = productMaster.priceValueOrNull,
                    productOfferPrice = dataResponse.offerPrice,
                    productPrice = dataResponse.price
                )
                Logger.d("combo product data $comboProductData")
                comboProducts.add(comboProductData)
            }

        }
        // Returns a read-only list copied from the one built above.
        return comboProducts.toList()
    }

    private fun showProgress() {
        mView.showRecentlyViewed()
    }

    // Adds the response's first product to the cart with refresh false, using type 1 when the
    // product has no type.
    fun addProductToBag(productData: ProductResponse, context: Context) {
        showProgress()
        val product = productData.firstProduct

        product?.id?.let { productId ->
            val productType = product.type ?: 1

            disposables.add(
                addProductToCartUsecase.addProductWithOptions(
                    productId,
                    type = productType,
                    refresh = false
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                hideProgress()
                                // On success, shows the message resolved from preferences under
                                // succesfullyAdded. It then passes the product to the view, runs
                                // the free-gift check on the same response, and tracks a product
                                // view with the CHILD relational value.
                                mView.showProductMessage(mPrefs.getStringResolved("succesfullyAdded", R.string.added_product_to_bag))
                                mView.addProductToCart(product)
                                showFreeGiftInfo(productData)
                                facebookAnalytics.trackProductView(product, productData.getRelationalValue(CategoryType.CHILD), product.description ?: "", mPrefs)
                            }
                            ,
                            { throwable ->
                                hideProgress()
                                // Failures go to NetworkUtil.handleError with a tag naming this
                                // call and the consumer id.
                                NetworkUtil.handleError(
                                    throwable,
                                    mView,
                                    "addRecentlyViewedProductToBag",
                                    prefsManager.consumerId
                                )
                            }
                    )
            )
        }
    }

    // Disposing a CompositeDisposable is permanent. After detach, any subscription added to
    // disposables is disposed as soon as it is added.
    override fun detach() {
        if (!disposables.isDisposed)
            disposables.dispose()
    }

    // On success, shows the added message and then opens the routine product's details. A product
    // without an id skips the cart call, and the view shows the try-again message instead.
    fun addRoutineProductToBag(routineProduct: Product) {
        routineProduct.id?.let { productId ->
            mView.showLoading()
            val productType= routineProduct.type ?: 1
            addRoutineToCartUsecase.addProductWithOptions(productId, type = productType, refresh = false)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cartObject->
                            mView.hideLoading()
                            mView.showProductMessage(mPrefs.getStringResolved("succesfullyAdded", R.string.added_product_to_bag))
                            mView.openProductDetails(routineProduct)

                        },
                        { throwable ->
                            NetworkUtil.handleError(
                                throwable,
                                mView,
                                "addProductToCart",
                                prefsManager.consumerId
                            )
                        }
                    )
        } ?: run { mView.showError(prefsManager.getStringResolved("plsTryAgainLater",R.string.try_again_later)) }
    }

    // Adds the combo as a whole by its comboId through addProductWithQuantity, and does nothing
    // when comboId is null. Success tells the view which combo was chosen. Failure is handled and
    // then switches the view to its empty state.
    fun addComboToBag(comboProduct: ComboProductDataResponse) {
        comboProduct.comboId?.let {
            mView.showRecentlyViewed()
            val id = comboProduct.comboId
            // comboId is read again as a nullable property, so orEmpty supplies the String the use
            // case expects.
            addRoutineToCartUsecase.addProductWithQuantity(id.orEmpty(), false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        Logger.d("ComboProduct added successfully to cart : $response")
                        // Called in both callbacks to close the state that showRecentlyViewed
                        // opened above, in the same way as hideProgress.
                        mView.showRecentlyViewedError()
                        mView.showSelectedComboProduct(comboProduct)
                    },
                    { error ->
                        mView.showRecentlyViewedError()
                        NetworkUtil.handleError(
                                error,
                                mView,
                                "addFrequentlyBoughtComboProduct",
                                prefsManager.consumerId
                        )
                        mView.showEmptyRecentlyViewed()
                    }
                )
        }
    }

    fun setBannerItems(banners: ArrayList<ProductBannerItem>?) {
    }


    // Keeps only product and reads none of the other arguments. ComboProductsObserver reads this
    // product for its extras and falls back to empty strings and 0.0 when it is null.
    fun setProduct(
        categoryId: String?,
        productId: String?,
        userDatabase: UserDatabase,
        sku: String?,
        variantSKU: String?,
        variantOptionSKUs: String?,
        product: Product?
    ) {
        this.product = product
    }

    // mView is lateinit, so any view call made before this runs throws. The lifecycle scope is not
    // kept.
    fun attachView(
        view: RecentlyViewedProductContract.View,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        this.mView = view
    }

}
