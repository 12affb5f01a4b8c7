/*
 * Holds product search results and a chosen-product list as state flows. Searches collect the
 * repository flow in viewModelScope. Selection edits copy the current list, change the copy and
 * emit it from a launched coroutine.
 */
package com.g3.community_core.viewmodel

import androidx.lifecycle.viewModelScope

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.repository.ProductRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProductBottomSheetVM @Inject constructor(private val productRepository: ProductRepository) :
    BaseVM() {

    private val _searchResult = MutableStateFlow<NetworkResult<List<ProductResponse?>?>>(
        NetworkResult.InitialState()
    )
    val searchResult: StateFlow<NetworkResult<List<ProductResponse?>?>> = _searchResult

    private val _selectedProducts: MutableStateFlow<List<ProductResponse>> =
        MutableStateFlow(listOf())
    /**
     * This exposes the mutable flow itself, so callers outside the class can also write it
     * directly.
     */
    val selectedProducts: MutableStateFlow<List<ProductResponse>> = _selectedProducts

    /**
     * Each call starts another collection without cancelling earlier ones, so overlapping queries
     * all feed _searchResult.
     */
    fun getSearchProductResult(query: String) {
        productRepository.getProductSearchResult(query)
            .onEach {
                _searchResult.emit(it)
            }.launchIn(viewModelScope)
    }

    /**
     * Products are matched by id, so one already present is not added twice. New ones go to the
     * front: [A] plus B gives [B, A].
     */
    fun addSelectedProduct(productResponse: ProductResponse) {
        val data = _selectedProducts.value.toMutableList()
        val index = data.indexOfFirst { it.id == productResponse.id }
        if (index == -1) data.add(0, productResponse)
        viewModelScope.launch {
            _selectedProducts.emit(data)
        }
    }

    /**
     * Only the first entry with the same id is removed; a product that is not in the list leaves
     * it unchanged.
     */
    fun removeSelectedProduct(productResponse: ProductResponse) {
        val data = _selectedProducts.value.toMutableList()
        val index = data.indexOfFirst { it.id == productResponse.id }
        if (index != -1) data.removeAt(index)
        viewModelScope.launch {
            _selectedProducts.emit(data)
        }
    }

    fun setSelectedProduct(selectedProducts: List<ProductResponse>) {
        viewModelScope.launch {
            _selectedProducts.emit(selectedProducts)
        }
    }
}
