/*
 * Connects the frequently bought bottom sheet to its repository. Each action forwards its
 * arguments along with the setValue of its own MutableLiveData, so the view observes comboResults,
 * freeProductResults and replaceResults for loading, then success or error. onCleared disposes the
 * repository's subscriptions. The two tracking methods send Snowplow events for the response's
 * first product.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class FrequentlyBoughtProductBottomSheetViewModel @Inject constructor(
    private val repository: FrequentlyBoughtProductBottomSheetRepository,
    addV2ProductToCartUsecase: AddV2ProductToCartUsecase
) : ViewModel() {

    private val comboResult = MutableLiveData<Result<String>>()
    val comboResults: LiveData<Result<String>> get() = comboResult

    private val freeProductResult = MutableLiveData<Result<ProductResponse>>()
    val freeProductResults: LiveData<Result<ProductResponse>> get() = freeProductResult

    private val replaceResult=MutableLiveData<Result<CartMasterResponse>>()
    val replaceResults:LiveData<Result<CartMasterResponse>> get() = replaceResult

    override fun onCleared() {
        // Disposed before super.onCleared so pending requests stop and no callback writes to the
        // LiveData after the ViewModel is gone.
        repository.dispose()
        super.onCleared()
    }

    fun addComboProductToCart(comboProductID:String,productQuantity:Int,productMappingID: String?,childProductHashMap: HashMap<String, List<String>?>) {
        // Argument order differs from the repository's: the child map moves from last place to
        // second.
        repository.addComboProductToCart(comboProductID, childProductHashMap, productQuantity, productMappingID, comboResult::setValue)
    }

    fun getFreeProductDetails(list:MutableList<String>?, freeProductType: FreeProductType) {
        repository.getFreeProductDetails(list, freeProductType, freeProductResult::setValue)
    }

    fun replaceProductShade(oldSKU:String,newSKU:String) {
        repository.replaceProductShade(oldSKU, newSKU,replaceResult::setValue)
    }

    /** Sends the added product to Snowplow as an add to cart; nothing when the response has no first product. */
    fun trackAddToCart(mPrefs: SharedPreferencesManager, productResponse: ProductResponse) {
        productResponse.firstProduct?.let { product ->
            val pair = SnowplowAnalytics.summarizeProducts(arrayOf(product))
            SnowplowAnalytics.trackAddToCart(mPrefs, pair.first, pair.second)
        }
    }

    /**
     * Reports the first product as a product list view, not as an add to cart; nothing is sent
     * when firstProduct is null.
     */
    fun trackProductView(mPrefs: SharedPreferencesManager, productResponse: ProductResponse) {
        val product = productResponse.firstProduct
        product?.let { listProduct ->
            val pair = SnowplowAnalytics.summarizeProducts(arrayOf(listProduct))
            SnowplowAnalytics.trackProductList(mPrefs, pair.first, pair.second)
        }
    }
}
