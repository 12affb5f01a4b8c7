/*
 * Runs cart and product requests for the frequently bought bottom sheet on RxJava. Each public
 * method first reports Result.loading() to its callback, subscribes on the io scheduler, and
 * delivers Result.success or Result.error on the main thread. Error text comes from
 * NetworkUtil.getErrorMessage. Every subscription is kept in one CompositeDisposable, which
 * dispose() ends. After that, a subscription added by a later call is disposed at once, while its
 * loading state has already been sent.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FrequentlyBoughtProductBottomSheetRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val addProductToCartUseCase : AddV2ProductToCartUsecase,
    private val mPrefs: SharedPreferencesManager,
    private val addV2ProductToCartUsecase: AddV2ProductToCartUsecase
) {

    private val disposables = CompositeDisposable()

    /**
     * On success the callback receives a message resolved from preferences, not anything from the
     * server response.
     */
    fun addComboProductToCart(comboProductID:String,childProductHashMap: HashMap<String, List<String>?>,productQuantity:Int,productMappingID:String?,function: (Result<String>) -> Unit) {
        function(Result.loading())
        // Null child lists become empty lists, and the result is copied into a new HashMap, so the
        // use case never sees a null value. For example, {"a" to null, "b" to ["x"]} becomes {"a"
        // to [], "b" to ["x"]}.
        val disposable=addProductToCartUseCase.addProductWithQuantity(comboProductID,false,productQuantity, HashMap(childProductHashMap.mapValues { it.value.orEmpty() }),null,productMappingID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {function(
                    Result.success(mPrefs.getStringResolved("succesfullyAdded",R.string.added_product_to_bag)))},
                {function(Result.error(NetworkUtil.getErrorMessage(it)))})

        disposables.add(disposable)
    }

    fun getFreeProductDetails(list:MutableList<String>?,freeProductType: FreeProductType,function: (Result<ProductResponse>) -> Unit) {
        function(Result.loading())
        val disposable=v2RemoteDataStore.getFreeProducts(list,freeProductType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({function(
                Result.success(it))},
                {function(Result.error(NetworkUtil.getErrorMessage(it)))})
        disposables.add(disposable)
    }

    fun replaceProductShade(oldSKU: String,newSKU:String,function:(Result<CartMasterResponse>) -> Unit) {
        function(Result.loading())
        // Swaps oldSKU for newSKU in the cart and passes the returned cart response through
        // unchanged.
        val disposable=addV2ProductToCartUsecase.replaceSku(oldSKU,newSKU)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({function(Result.success(it))},
                {function(Result.error(NetworkUtil.getErrorMessage(it)))})
        disposables.add(disposable)
    }

    /**
     * Dispose all running [Disposable]
     */
    fun dispose() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
