/*
 * Holds a collection details screen's state as state flows: the collection master, the base
 * products, and three product lists used for filtering (filtered, temporary applied and applied).
 * Filter taps toggle isSelected on the filtered list. applyFilterFromBottomSheet copies that list
 * into the temporary list and its selected items into the applied list, while
 * setTempAppliedFilters copies the temporary list back. Repository flows for the collection, its
 * categories and its products are collected in viewModelScope, with start, item and error handling
 * passed as separate handler objects.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

class CollectionDetailsViewModel @Inject constructor(private val collectionDetailsRepository: CollectionDetailsRepository) :
    BaseViewModel() {

    /**
     * Starts as null and is set back to null by clearAllData.
     */
    internal val mutableCollectionMaster = MutableStateFlow<CollectionMasterResponse?>(null)
    /**
     * These are plain fields, not flows, so changing them notifies no observer; clearAllData
     * resets both to false.
     */
    private var collectionLoading: Boolean = false
    private var categoriesLoading: Boolean = false
    val collectionMaster: StateFlow<CollectionMasterResponse?> = mutableCollectionMaster.asStateFlow()

    /**
     * Null means not loaded or cleared. updatePrice treats null as an empty list, so after it runs
     * the flow holds an empty list rather than null.
     */
    internal val mutableBaseProducts: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val baseProducts: StateFlow<List<Product>?> = mutableBaseProducts.asStateFlow()

    internal val mutableTempAppliedFilters: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val tempAppliedFilters: StateFlow<List<Product>?> = mutableTempAppliedFilters.asStateFlow()

    internal val mutableAppliedFilters: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val appliedFilters: StateFlow<List<Product>?> = mutableAppliedFilters.asStateFlow()

    internal val mutableFilteredProducts: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val filteredProducts: StateFlow<List<Product>?> = mutableFilteredProducts.asStateFlow()

    /**
     * clearAllData leaves this list untouched, unlike the flows.
     */
    val personalizedWidgets: MutableList<PersonalizedWidget?> = mutableListOf()

    /**
     * Starts empty rather than null; updatePrice replaces it and clearAllData resets it to empty.
     */
    var coupons: List<Coupon>? = emptyList()

    // Applies the discount of the coupon matching each product's id
    internal fun mapProductsWithCoupons(
        coupons: List<Coupon>,
        products: List<Product>,
    ): List<Product> =
        products.map { product ->
            coupons.find { coupon ->
                coupon.productId == product.id
            }?.let { coupon ->
                product.copy(priceAfterCouponCode = coupon.payableAmount)
            } ?: product
        }

    fun isCategoriesLoading(): Boolean {
        return categoriesLoading
    }

    fun getCollectionLoading(): Boolean {
        return collectionLoading
    }

    fun setCategoriesLoading(categoriesLoading: Boolean) {
        this.categoriesLoading = categoriesLoading
    }

    fun setCollectionLoading(collectionLoading: Boolean) {
        this.collectionLoading = collectionLoading
    }

    /**
     * Toggles isSelected only on filteredProducts items with the same id; a null list maps to
     * null, and null is emitted. The temporary list changes only when applyFilterFromBottomSheet
     * copies filteredProducts into it.
     */
    fun addToTempAppliedFilters(product: Product) {
        viewModelScope.launch {
            mutableFilteredProducts.emit(
                mutableFilteredProducts.value?.map {
                    if (it.id == product.id) it.copy(isSelected = !it.isSelected) else it
                }
            )
        }
    }

    // Adds the product to the applied filters, or removes it when it is already applied
    fun applyFilter(product: Product) {
        viewModelScope.launch {
            // A copy is taken before any emit, so the add or remove below never changes the list
            // already held by the flow.
            val currentAppliedFilters = mutableAppliedFilters.value?.toMutableList() ?: mutableListOf()
            mutableTempAppliedFilters.emit(
                mutableTempAppliedFilters.value?.map {
                    if (it.id == product.id) it.copy(isSelected = !it.isSelected) else it
                }
            )
            // A null applied list counts as not containing the product, so the first call adds it.
            // Example: with applied [A], tapping B emits [A, B], and tapping A then emits [B].
            if (mutableAppliedFilters.value == null || mutableAppliedFilters.value?.none {
                    it.id == product.id
                } == true
            ) {
                currentAppliedFilters.add(product)
                mutableAppliedFilters.emit(currentAppliedFilters)
            } else {
                // Removes every entry with that id, duplicates included.
                currentAppliedFilters.removeAll {
                    it.id == product.id
                }
                mutableAppliedFilters.emit(currentAppliedFilters)
            }
        }
    }

    fun applyFilterFromBottomSheet() {
        viewModelScope.launch {
            // The temporary list keeps every filtered product, selected or not, sorted with this
            // comparator.
            mutableTempAppliedFilters.emit(
                mutableFilteredProducts.value?.sortedWith(
                    CollectionDetailsViewModelApplyFilterFromBottomSheetInvokeSuspendInlinedSortedByDescendingClosure1x1<Product>()
                )
            )
            // Only items whose isSelected is true are kept, sorted with a second comparator; a
            // null filtered list gives null here.
            mutableAppliedFilters.emit(
                mutableFilteredProducts.value?.filter { it.isSelected == true }?.sortedWith(
                    CollectionDetailsViewModelApplyFilterFromBottomSheetInvokeSuspendInlinedSortedByDescendingClosure1x2<Product>()
                )?.toMutableList()
            )
        }
    }

    /**
     * This is suspend, so the caller must supply the coroutine, unlike the launching methods here.
     */
    suspend fun clearAllData() {
        setCollectionLoading(false)
        setCategoriesLoading(false)
        mutableCollectionMaster.emit(null)
        mutableBaseProducts.emit(null)
        mutableTempAppliedFilters.emit(null)
        mutableAppliedFilters.emit(null)
        mutableFilteredProducts.emit(null)
        coupons = emptyList()
    }

    fun clearFilters() {
        viewModelScope.launch {
            // The deselection is emitted first. applyFilterFromBottomSheet then reads the
            // deselected list, so the applied list becomes empty, or null when filteredProducts is
            // null.
            mutableFilteredProducts.emit(mutableFilteredProducts.value?.map { it.copy(isSelected = false) })
            applyFilterFromBottomSheet()
        }
    }

    fun resetFilteredProducts() {
        // Sets the value directly and leaves an empty list, not the null that clearAllData leaves.
        mutableFilteredProducts.value = emptyList()
    }

    suspend fun getCategoriesForCollectionProducts(collectionCategoryIds: List<String>?) {
        // Returns as soon as collection is launched in viewModelScope; results and errors reach
        // state only through the handler objects.
        collectionDetailsRepository.fetchCategories(collectionCategoryIds).onStart(
            CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure2(this)
        ).onEach(
            CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure3(this)
        ).catch(
            CollectionDetailsViewModelGetCategoriesForCollectionProductsClosure4(this)
        ).launchIn(viewModelScope)
    }

    suspend fun getCollectionData(id: String) {
        // As with categories, the returned job is discarded and the call does not wait for data.
        collectionDetailsRepository.fetchCollectionData(id).onStart(
            CollectionDetailsViewModelGetCollectionDataClosure2(this)
        ).onEach(
            CollectionDetailsViewModelGetCollectionDataClosure3(this)
        ).catch(
            CollectionDetailsViewModelGetCollectionDataClosure4(this)
        ).launchIn(viewModelScope)
    }

    suspend fun getCollectionProductsData(
        collectionIds: List<String>,
        tags: List<String>,
        loadedCount: Int,
        requestedCount: Int,
    ) {
        // The paging counts go to the repository unchanged; the collection is launched the same
        // way as above.
        collectionDetailsRepository.fetchCollectionProducts(collectionIds, tags, loadedCount, requestedCount)
            .onStart(CollectionDetailsViewModelGetCollectionProductsDataClosure2(this))
            .onEach(CollectionDetailsViewModelGetCollectionProductsDataClosure3(this))
            .catch(CollectionDetailsViewModelGetCollectionProductsDataClosure4(this))
            .launchIn(viewModelScope)
    }

    fun setTempAppliedFilters() {
        viewModelScope.launch {
            // Replaces filteredProducts with the temporary list, dropping any toggles made through
            // addToTempAppliedFilters since the temporary list was last set.
            mutableFilteredProducts.emit(mutableTempAppliedFilters.value)
        }
    }

    fun showProgressBar(shouldShowProgressBar: Boolean){
        viewModelScope.launch {
            // loadingFlow comes from BaseViewModel; the emit runs in a launched coroutine, so
            // callers need not be suspending.
            loadingFlow.emit(LoadingViewState(shouldShowProgressBar))
        }
    }

    fun updatePrice(coupon: List<Coupon>) {
        // Coupons are stored before the launch, and only base products are repriced; the filter
        // lists keep their prices. Example: a coupon with productId P and payableAmount 80 sets
        // priceAfterCouponCode to 80 on product P only.
        this.coupons = coupon
        viewModelScope.launch {
            mutableBaseProducts.emit(
                mapProductsWithCoupons(
                    coupons = coupon,
                    products = mutableBaseProducts.value ?: emptyList(),
                )
            )
        }
    }

}
