/*
 * Exposes the bottom sheet's product and shade results to the UI as LiveData, fed by repository
 * callbacks. Lookups by id or slug write straight to productData. Shade lookups are reshaped
 * before they reach shadesData. The loading state is set synchronously on the caller's thread, and
 * LiveData.value must be set on the main thread, so every fetch method must be called from the
 * main thread. Clearing the ViewModel disposes the repository's pending requests.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class ProductDetailBottomSheetViewModel @Inject constructor(
    private val repository: ProductDetailBottomSheetRepository
) : ViewModel() {

    /**
     * The id and slug lookups share this holder, so whichever answers last overwrites the other's
     * state.
     */
    private val mutableProductData = MutableLiveData<Result<ProductResponse>>()
    val productData: LiveData<Result<ProductResponse>> = mutableProductData
    private val mutableShadesData = MutableLiveData<Result<ProductResponse>>()
    val shadesData: LiveData<Result<ProductResponse>> = mutableShadesData

    override fun onCleared() {
        repository.dispose()
        super.onCleared()
    }

    fun fetchProductDetailById(productId: String, priceType: String?) {
        repository.fetchProductDetailById(productId, priceType) { mutableProductData.value = it }
    }

    fun fetchProductDetailBySlug(slug: String, priceType: String?) {
        repository.fetchProductDetailBySlug(slug, priceType) { mutableProductData.value = it }
    }

    fun fetchProductShades(
        productTag: String,
        ninProductId: List<String>,
        productResponse: ProductResponse,
        includeProduct: Boolean,
        priceType: String?
    ) {
        repository.fetchSimilarProducts(productTag, ninProductId, priceType, productResponse.firstProduct?.vendorCode) { result ->
            if (result.status == Result.Status.SUCCESS) {
                // Only success results are reshaped; loading and error results fall through to the
                // plain assignment below. A null product list becomes an empty list.
                val list = result.data?.products?.toMutableList() ?: mutableListOf()
                val map = result.data?.discountDetails
                val oldMap = productResponse.discountDetails
                val mainProduct = productResponse.firstProduct
                if (oldMap != null && map != null) {
                    // Merges in place. The fetched map gains the main product's discounts, and for
                    // a shared key the main product's entry wins. If either map is null, the
                    // fetched map is kept as it is.
                    map.putAll(oldMap)
                }
                if (list.isNotEmpty()) {
                    if (mainProduct != null && includeProduct)
                        // For example, three fetched shades with includeProduct true give four
                        // items, with the main product first.
                        list.add(0, mainProduct)
                    mutableShadesData.value = result.copy(
                        data = result.data?.copy(
                            data = ArrayList(list),
                            discountDetails = map
                        )
                    )
                } else {
                    // An empty list is forwarded unchanged, so the main product is not added even
                    // when includeProduct is true.
                    mutableShadesData.value = result
                }
            } else {
                mutableShadesData.value = result
            }
        }
    }

    fun trackProductView(mPrefs: SharedPreferencesManager, productResponse: ProductResponse) {
        // Tracks only when the response has a first product and isSnowplowEnabled() returns
        // non-null. A missing sku or brand name is sent as an empty string.
        productResponse.firstProduct?.let { product ->
            if (isSnowplowEnabled() != null) {
                SnowplowAnalytics.trackProductView(
                    mPrefs,
                    product.sku ?: "",
                    productResponse.getChildValue(),
                    productResponse.getSubchildValue(),
                    product.brandName.orEmpty()
                )
            }
        }
    }
}
