/*
 * Loads a product by id, turns each returned product into a combo entry paired with a bundled
 * partner, and pushes the list to the view; it also adds a chosen combo to the cart and tracks the
 * purchase. attachView must run first, because every callback writes to the lateinit view. The
 * fetch subscription is held in the composite disposable that dispose cancels. All results are
 * delivered on the Android main thread after work on the io scheduler.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct

import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ComboProductPresenter @Inject constructor(
    mAppRepository: AppRepository,
    mAddProductToCartUseCase: AddProductToCartUseCase,
    private val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val addV2ProductToCartUseCase: AddV2ProductToCartUsecase
) : ComboProductContract.Presenter {

    /**
     * Created once in init and disposed in dispose. In RxJava, a disposed composite disposes any
     * later-added subscription straight away, so a fetch started after dispose is cancelled at
     * once.
     */
    private val mCompositeDisposable: CompositeDisposable


    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: ComboProductContract.View

    init {
        mCompositeDisposable = CompositeDisposable()
    }

    // First id of the combo's bundled products that is not the selected one, or "" if there is none
    private fun getFirstOtherProductId(product: Product?, selectedProductId: String?): String {
        // Example: bundled ids ["A","B","C"] with selected "A" give "B". Bundled ["A"] with
        // selected "A" filters to empty and gives "". A null product or null id list also gives
        // "".
        product?.products?.filter { subId -> subId != selectedProductId }?.run {
            return if(this.isNotEmpty()) this[0] else ""
        } ?: kotlin.run { return "" }
    }

    /**
     * Null when the response carries no relational data, and then no combos are built.
     */
    private fun getRelationalDataMap(productResponse: ProductResponse) : HashMap<String, RelationalDataObjectResponse>? {
        return productResponse.relationalData?.products
    }

    private fun trackComboAddToCart(comboProductData: ComboProductDataResponse) {
        // Both branches yield the offerPrice value. For example, price 500 with offer 450 gives
        // 450, and 500 with 500 gives 500. A null price is tracked as 0.0.
        val price = if (comboProductData.price == comboProductData.offerPrice) comboProductData.price else comboProductData.offerPrice
        SnowplowAnalytics.trackAddToCart(mPrefs,listOf(),price?.toDouble() ?: 0.0)
    }

    private fun getComboProducts(productResponse: ProductResponse, selectedProductId :String?) : List<ComboProductDataResponse>{
        // Products whose partner id has no entry in the relational map are skipped, so the result
        // can be empty even when the response has products.
        val arrayListComboProductData = arrayListOf<ComboProductDataResponse>()

        val relationalDataMap = getRelationalDataMap(productResponse)

        productResponse.products?.forEach{ productData ->
            Logger.d("product master data $productData")

            relationalDataMap?.get(getFirstOtherProductId(productData, selectedProductId))?.let { otherProductData ->
                val cmsItem = otherProductData.cms?.firstOrNull()?.content

                // Positional arguments: the partner id as comboId, then this product's id, the
                // name and subtitle from the partner's first cms entry, the partner's first
                // 200x200 image, this product's offer price and price, and the partner's offer
                // price and price. The order must match the constructor.
                val comboProductData = ComboProductDataResponse(
                    getFirstOtherProductId(productData, selectedProductId),
                    productData.id,
                    cmsItem?.name,
                    cmsItem?.subtitle,
                    otherProductData.assets?.firstOrNull()?.imageUrl?.image200x200,
                    productData.offerPrice,
                    productData.priceValueOrNull,
                    otherProductData.offerPrice,
                    otherProductData.price
                )

                Logger.d("combo product data $comboProductData")
                arrayListComboProductData.add(comboProductData)
            }
        }

        // Returns a read-only copy of the built list.
        return arrayListComboProductData.toList()
    }

    override fun addComboProductToCart(comboProductData: ComboProductDataResponse, productId: String?) {
        // A null comboId does nothing, so the view keeps showing the combos.
        comboProductData.comboId?.let { id ->
            mView.hideComboProducts()
            addV2ProductToCartUseCase.addProductWithQuantity(id, false, 0, null, productId,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cartMaster ->
                    Logger.d("ComboProduct added successfully to cart : $cartMaster")
                    // On success the add is tracked first, and then the view is updated with the
                    // selected combo.
                    trackComboAddToCart(comboProductData)
                    mView.showComboError()
                    mView.showSelectedCombo(comboProductData)
                }) { throwable ->
                    mView.showComboError()
                    NetworkUtil.handleError(throwable, mView, "addFrequentlyBoughtComboProduct", mPrefs.consumerId)
                    mView.showEmptyCombos()
                }
        }
    }

    override fun fetchComboProducts(productId: String, panInIndia: String?) {
        // Progress is hidden again in both onSuccess and onError.
        mView.showProgress()
            v2RemoteDataStore.fetchProductById(productId,panInIndia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ProductResponse> {

                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription here lets dispose cancel an in-flight
                        // fetch.
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(productMasterList: ProductResponse) {
                        mView.hideProgress()
                        // A null or empty product list shows the loader instead of a list. A
                        // non-empty response whose combos all get filtered out still reaches
                        // showComboProducts as an empty list.
                        if(productMasterList.products.isNullOrEmpty().not()) {
                            // The requested productId is passed as the selected id, so it is never
                            // chosen as its own combo partner.
                            val comboProductList = getComboProducts(productMasterList, productId)
                            mView.showComboProducts(comboProductList)
                        } else {
                            mView.showLoader()
                        }
                        Logger.d("combo products: $productMasterList")
                    }

                    override fun onError(error: Throwable) {
                        mView.hideProgress()
                        mView.showLoader()
                        Logger.d("error: $error")
                    }
                })
    }

    override fun dispose() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    override fun attachView(view: ComboProductContract.View) {
        // Must be called before fetchComboProducts or addComboProductToCart.
        mView = view
    }
}
