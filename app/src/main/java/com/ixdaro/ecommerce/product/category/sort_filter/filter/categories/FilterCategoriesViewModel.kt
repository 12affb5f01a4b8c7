/*
 * Loads the filter screen's category hierarchy, brands and tags through callback-based
 * FilterCategoryRepository calls and keeps the user's tag, brand, price and sub-category
 * selections. Browsing fetches parent categories for currentCategorySlug, publishes them, then
 * fetches their children, which starts a count collection. Searching publishes matching parents
 * and collects counts for their nested categories instead. Each parent or child fetch turns
 * loadingRelay on before the call and off in its callback. Selections live in private lists that
 * setters replace wholesale and getters hand out as copies; currentCategorySlug and
 * shopNavigationSlugs should be set before the fetches and tag saving that read them.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryType
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequest
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PLPBrandsTag
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterCategoriesViewModel @Inject constructor(
    private val categoryRepository: FilterCategoryRepository,
    remoteConfig: FirebaseRemoteConfig,
    gson: Gson,
    mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    /**
     * Parsed from the remote config JSON in init; if parsing yields null it stays null and no
     * label is applied.
     */
    var plpBrandsTag : PLPBrandsTag? = null
        private set

    init {
        plpBrandsTag = gson.fromJson(
            remoteConfig.getProductListBrandTab(),
            PLPBrandsTag::class.java
        )
        plpBrandsTag?.let {
            // The label always comes from preferences, falling back to the string resource, so any
            // label in the remote JSON is replaced.
            it.label = mPrefs.getStringResolved(
                key = "allProductstitle",
                defaultRes = R.string.tab_label_all_products
            )
        }
    }
    /**
     * Sent with the parent category, child category and tag requests, so it must hold the wanted
     * slug before those calls.
     */
    var currentCategorySlug: String? = null
    var isFilterApplied = false
    // Product source sent with the listing request; null sends none.
    var categoryType: String? = null
    /**
     * Changed only through setAllCategorySelected.
     */
    var isAllCategorySelected = false
        private set
    val bottomNavMenuDetails: MutableList<BottomNavMenuDetail> = mutableListOf()
    /**
     * Read by saveTagForSubCategory to pick each sub-category's shop navigation slug.
     */
    internal val shopNavigationSlugs: MutableList<String> = mutableListOf()

    internal val mutableParentCategories = MutableLiveData<List<FilterCategoryResponse>>()
    val parentCategories: LiveData<List<FilterCategoryResponse>> = mutableParentCategories

    internal val mutableChildCategories = MutableLiveData<List<FilterCategoryResponse>>()
    val childCategories: LiveData<List<FilterCategoryResponse>> = mutableChildCategories

    /**
     * Filled by saveTagForSubCategory with the flattened tags of all given sub-categories.
     */
    internal val mutableSubCategoryTags = MutableLiveData<List<FilterTagResponse>>()

    /**
     * These four lists are replaced by their setters and exposed only as copies or filtered views.
     */
    private val priceFilters: MutableList<FilterPriceResponse> = mutableListOf()
    private val selectedFilterTags: MutableList<FilterTagResponse> = mutableListOf()
    private val subCategoryTags: MutableList<FilterTagResponse> = mutableListOf()
    private val brandFilters: MutableList<FilterCategoryResponse> = mutableListOf()

    internal val mutableBrandsResult = MutableLiveData<Result<List<FilterCategoryResponse>>>()
    val brandsResult: LiveData<Result<List<FilterCategoryResponse>>> = mutableBrandsResult

    override fun onCleared() {
        categoryRepository.clearDisposables()
        super.onCleared()
    }

    fun addFilterTag(filterTagResponse: FilterTagResponse) {
        selectedFilterTags.add(filterTagResponse)
    }

    fun clearFilterTags() {
        selectedFilterTags.clear()
    }

    fun clearBrandFilters() {
        brandFilters.clear()
    }

    fun clearPriceFilters() {
        priceFilters.clear()
    }

    /**
     * Returns a snapshot, so later edits by the caller do not reach the stored tags.
     */
    fun getSelectedFilterTags(): List<FilterTagResponse> {
        return selectedFilterTags.toList()
    }

    fun getBrandFilters(): List<FilterCategoryResponse> {
        // Stored brands keep their own type; only the returned copies are marked as brand filters.
        return brandFilters.map { it.copy(filterCategoryType = FilterCategoryType.BRAND_FILTER) }
    }

    fun getBrandsList() {
        // A successful non-empty result is posted twice, first raw and then as brand-typed copies;
        // error, loading and empty results are posted once.
        categoryRepository.fetchBrands { result ->
            mutableBrandsResult.value = result
            if (result.status == Result.Status.SUCCESS && !result.data.isNullOrEmpty()) {
                mutableBrandsResult.value = Result.success(result.data.map { it.copy(filterCategoryType = FilterCategoryType.BRAND_FILTER) })
            }
        }
    }

    fun getFilterParentCategory() {
        // The callback switches loading off for every status before handling the result.
        loadingRelay.accept(LoadingViewState(true))
        categoryRepository.fetchFilterCategories(currentCategorySlug) { result ->
            loadingRelay.accept(LoadingViewState(false))
            when (result.status) {
                Result.Status.SUCCESS -> {
                    // An empty or null successful result leaves both parent and child lists
                    // untouched and fetches no children.
                    if (!result.data.isNullOrEmpty()) {
                        mutableParentCategories.value = result.data.map { it.copy(filterCategoryType = FilterCategoryType.CATEGORY_FILTER) }
                        // Parents without a categoryId are skipped when asking for their children.
                        getFilterChildCategory(result.data.mapNotNull { it.categoryId })
                    }
                }
                Result.Status.ERROR -> handleError(result.throwable)
                else -> {}
            }
        }
    }

    fun getPriceFilters(): List<FilterPriceResponse> {
        // Unselected prices stay stored but are left out of the result.
        return priceFilters.filter { it.isSelected }
    }

    fun getProductSearchedParentCategory(searchText: String) {
        loadingRelay.accept(LoadingViewState(true))
        categoryRepository.searchFilterCategories(searchText) { result ->
            loadingRelay.accept(LoadingViewState(false))
            when (result.status) {
                Result.Status.SUCCESS -> {
                    if (!result.data.isNullOrEmpty()) {
                        mutableParentCategories.value = result.data.map { it.copy(filterCategoryType = FilterCategoryType.CATEGORY_FILTER) }
                        // Unlike browsing, no child fetch happens here; counts are collected for
                        // the categories nested inside every parent, and parents with a null list
                        // add nothing.
                        collectFilterChildCategoryCount((mutableParentCategories.value ?: emptyList()).map { it.categories.orEmpty() }.flatten())
                    }
                }
                Result.Status.ERROR -> handleError(result.throwable)
                else -> {}
            }
        }
    }

    fun selectCategoryBySlug(slug: String) {
        val parentCategories = mutableParentCategories.value
        val childCategoryNullable = mutableChildCategories.value
        // Example: parents [A, B, C] with C matching gives parentPosition 2, and the list becomes
        // [C, A, B].
        val parentPosition = parentCategories?.indexOfFirst { it.urlManager?.slug == slug }
        val childPosition = childCategoryNullable?.indexOfFirst { it.urlManager?.slug == slug }
        // A parent match wins; children are searched only when no parent has the slug.
        if (parentPosition != null && parentPosition != -1) {
            moveParentCategoryToTop(parentPosition)
        } else if (childPosition != null && childPosition != -1) {
            val parentId = childCategoryNullable!![childPosition].parentId
            // If the child's parent is not in the list, the index is -1 and the parent order is
            // kept while the child is still moved.
            moveParentCategoryToTop(
                parentCategories?.indexOfFirst { it.categoryId == parentId }
                    ?: -1
            )
            moveChildCategoryToTop(childPosition)
        }
    }

    fun removeFilterTag(filterTagResponse: FilterTagResponse) {
        // Every stored tag is copied with the argument's isSelected, so equality no longer depends
        // on the stored flag; the first equal tag is dropped and the rest keep the new flag.
        val updatedTags = selectedFilterTags.map { it.copy(isSelected = filterTagResponse.isSelected) }.toMutableList()
        updatedTags.remove(filterTagResponse)
        selectedFilterTags.clear()
        selectedFilterTags.addAll(updatedTags.toList())
    }

    fun setFilterTags(list: List<FilterTagResponse>) {
        // Replaces rather than appends.
        clearFilterTags()
        selectedFilterTags.addAll(list)
    }

    fun setBrandFilters(listOfFilterBrandResponse: List<FilterCategoryResponse>) {
        brandFilters.clear()
        brandFilters.addAll(listOfFilterBrandResponse)
    }

    fun setShopNavigationSlugs(listOfShopNavigation: List<String>) {
        shopNavigationSlugs.clear()
        shopNavigationSlugs.addAll(listOfShopNavigation)
    }

    fun setSubCategoryTags(filterTagResponse: List<FilterTagResponse>) {
        subCategoryTags.clear()
        subCategoryTags.addAll(filterTagResponse)
    }

    fun setPriceFilters(listOfFilterPriceResponse: List<FilterPriceResponse>) {
        priceFilters.clear()
        priceFilters.addAll(listOfFilterPriceResponse)
    }

    fun setBottomNavMenuDetails(listOfBottomNavMenuDetail: List<BottomNavMenuDetail>) {
        bottomNavMenuDetails.clear()
        bottomNavMenuDetails.addAll(listOfBottomNavMenuDetail)
    }

    fun getSubCategoryTags() = subCategoryTags.toList()

    fun setAllCategorySelected(allCategorySelected: Boolean) {
        isAllCategorySelected = allCategorySelected
    }

    internal fun collectFilterChildCategoryCount(list: List<FilterCategoryResponse>) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = FilterCategoriesViewModelCollectFilterChildCategoryCountClosure(list, this))
    }

    /**
     * Bridges the repository callback into a suspend call; the coroutine stays suspended until the
     * closure resumes the continuation.
     */
    internal suspend fun getFilterChildCategoryCount(request: FilterSubCategoryCountRequest): List<FilterSubCategoryCountResponse> = suspendCoroutine { continuation ->
        categoryRepository.fetchSubCategoryCounts(request, function = FilterCategoriesViewModelGetFilterChildCategoryCountClosure2x1(continuation))
    }

    internal suspend fun getChildCategoryTag(categoryIds: List<String>, slug: String?): List<FilterTagResponse> = suspendCoroutine { continuation ->
        val distinctCategoryIds = categoryIds.distinct()
        if (distinctCategoryIds.isNotEmpty())
            categoryRepository.fetchFilterTags(distinctCategoryIds, currentCategorySlug, FilterCategoriesViewModelGetChildCategoryTagClosure2x1(continuation, categoryIds, slug))
        else
            continuation.resume(emptyList())
    }

    internal fun getFilterChildCategory(categoryIds: List<String>) {
        loadingRelay.accept(LoadingViewState(true))
        categoryRepository.fetchParentCategoryFilters(categoryIds, currentCategorySlug) {
            loadingRelay.accept(LoadingViewState(false))
            when (it.status) {
                Result.Status.SUCCESS -> {
                    it.data?.let { childCategories ->
                        collectFilterChildCategoryCount(childCategories)
                        if (childCategories.isNotEmpty())
                            mutableChildCategories.value = childCategories
                    }
                }
                Result.Status.ERROR -> handleError(it.throwable)
                else -> {}
            }
        }
    }

    private fun moveChildCategoryToTop(position: Int) {
        // Works on a new list so the LiveData receives a fresh instance; -1 makes it a no-op.
        val childCategoryList = (mutableChildCategories.value ?: emptyList()).toMutableList()
        if (position != -1) {
            val element = childCategoryList[position]
            childCategoryList.removeAt(position)
            childCategoryList.add(0, element)
            mutableChildCategories.value = childCategoryList
        }
    }

    private fun moveParentCategoryToTop(positionInt: Int) {
        // Same as moveChildCategoryToTop, for the parent list.
        val parentCategoryList = (mutableParentCategories.value ?: emptyList()).toMutableList()
        if (positionInt != -1) {
            val element = parentCategoryList[positionInt]
            parentCategoryList.removeAt(positionInt)
            parentCategoryList.add(0, element)
            mutableParentCategories.value = parentCategoryList
        }
    }

    internal fun saveTagForSubCategory(list: MutableList<FilterCategoryResponse>) {
        // Parents are read once, before the coroutine starts, so later parent updates do not
        // affect this run.
        val parentCategories = mutableParentCategories.value ?: emptyList()
        viewModelScope.launch {
            mutableSubCategoryTags.value = list.map { subCategory ->
                // Shop navigation slug of the sub-category itself, or else of its parent, if any
                val shopNavigationSlug = AtomicReference<String?>(
                    if (shopNavigationSlugs.contains(subCategory.urlManager?.slug))
                        subCategory.urlManager?.slug
                    else
                        parentCategories.firstOrNull { parentCategory ->
                            parentCategory.categoryId == subCategory.parentId
                        }?.urlManager?.slug?.takeIf { shopNavigationSlugs.contains(it) }
                )
                // Example: with shopNavigationSlugs ["shoes"], a sub-category "sneakers" under
                // parent "shoes" gets "shoes", one named "shoes" gets itself, and one whose parent
                // is not listed gets null; each sub-category's tags load in parallel on Default
                // and are flattened in list order.
                async(
                    Dispatchers.Default,
                    block = FilterCategoriesViewModelSaveTagForSubCategoryClosure1x1x1(
                        this@FilterCategoriesViewModel,
                        subCategory,
                        shopNavigationSlug
                    )
                )
            }.awaitAll().flatten()
            // Runs after the tags are published, handing the sub-categories and those tags to the
            // closure on Default.
            withContext(Dispatchers.Default, FilterCategoriesViewModelSaveTagForSubCategoryClosure1x2(list, mutableSubCategoryTags.value))
            // Children are republished with their parent's slug whether or not it is a shop
            // navigation slug, or null when the parent is not in the snapshot.
            mutableChildCategories.value = list.map { subCategory ->
                subCategory.copy(
                    parentCategorySlug =
                    parentCategories.firstOrNull { parentCategory -> parentCategory.categoryId == subCategory.parentId }?.urlManager?.slug
                )
            }
        }
    }
}
