/*
 * Asks the shade repository for a bundle product's shades and exposes the outcome as LiveData. The
 * repository reports each state through the setter it is handed, and onCleared tells it to clear
 * when the ViewModel is discarded.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class BundleProductShadeSelectionViewModel @Inject constructor(
    private val repository: BundleProductShadeSelectionRepository
) : ViewModel() {

    private val productResponseData=MutableLiveData<Resource<ProductResponse>>()
    val productResponse:LiveData<Resource<ProductResponse>> get() = productResponseData

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    fun getSimilarProducts(productTag: String,
                           productId: MutableList<String>,
                           modelIdWithoutShowAll: String?) {
        // LiveData.setValue throws off the main thread, so fetchShades must call this callback on
        // the main thread.
        repository.fetchShades(productTag, productId, true, modelIdWithoutShowAll,productResponseData::setValue)
    }
}
