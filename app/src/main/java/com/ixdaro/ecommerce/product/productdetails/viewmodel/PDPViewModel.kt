/*
 * Loads swipeable products for a SKU from PDPRepository and publishes them through a state flow
 * for the UI, toggling BaseViewModel's loading state around the request. Progress shows when
 * collection starts, errors go to handleErrorWithFlow, only non-empty lists are emitted, and
 * progress hides once the flow ends.
 */
package com.ixdaro.ecommerce.product.productdetails.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel
import com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PDPViewModel @Inject constructor(
    private val pdpRepository: PDPRepository,
) : BaseViewModel() {

    private var currentSku: String?=null

    /**
     * Starts as null, so collectors see null until the first non-empty list; being a StateFlow, it
     * keeps only the latest list and skips a value equal to the current one.
     */
    private val mutableSwipeProducts = MutableStateFlow<List<PDPSwipeProductModel>?>(null)
    val swipeProducts : SharedFlow<List<PDPSwipeProductModel>?> = mutableSwipeProducts.asSharedFlow()


    /**
     * Emits in its own launched coroutine, so the caller does not wait for delivery.
     */
    fun showProgressBar(flag:Boolean) {
        viewModelScope.launch{
            loadingFlow.emit(LoadingViewState(flag))
        }
    }

    fun getDSSwipeProducts(sku: String) {
        viewModelScope.launch{
            pdpRepository.fetchSwipeProducts(sku).onStart { showProgressBar(true) }
                .catch { handleErrorWithFlow(it) }
                .collect{ products ->
                    if (!products.isNullOrEmpty()) {
                        val skuList=arrayListOf<String>()
                        currentSku?.let { currentSku->
                            skuList.add(currentSku)
                            products.mapNotNull{product->
                                product.slug?.let { slug-> skuList.add(slug) }
                            }
                        }
                        // Null or empty results never reach here, so the previous list stays
                        // visible.
                        mutableSwipeProducts.emit(products)
                    }
                }
            // Reached only after the flow completes or catch handles its error, because collect
            // suspends until then.
            showProgressBar(false)
        }
    }
}
