/*
 * Fetches product counts for a list of child categories in pages of ten on the IO dispatcher. It
 * then copies each category with its count and hands the whole list to the view model's
 * saveTagForSubCategory. Pages go through model.getFilterChildCategoryCount one at a time. Every
 * reply is appended to a shared result list whose size decides where the next page starts. Counts
 * are then matched back to the categories by category id.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequest
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountRequestArray
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryRequestWhere
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class FilterCategoriesViewModelCollectFilterChildCategoryCountClosure(
    private val childCategories: List<FilterCategoryResponse>,
    private val model: FilterCategoriesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list makes no request and saves nothing.
        if (childCategories.isEmpty()) return
        val resultList = arrayListOf<FilterSubCategoryCountResponse>()
        val pageSize = 10
        val deferred = scope.async(Dispatchers.IO) {
            // The integer division happens before ceil, and the loop below runs pages + 1 times.
            // For 25 categories pages is 2, which gives the slices 0–10, 10–20 and 20–25 when each
            // reply has one entry per request item.
            val pages = Math.ceil((childCategories.size / pageSize).toDouble()).toInt()
            // Each page starts right after the responses received so far
            for (page in 0..pages) {
                val currentSize = resultList.size
                val endIndex = if (childCategories.size > pageSize) {
                    (currentSize + pageSize).coerceAtMost(childCategories.size)
                } else {
                    childCategories.size
                }
                val request = FilterSubCategoryCountRequest(
                    filterArray = childCategories.slice(currentSize until endIndex)
                        .map {
                            FilterSubCategoryCountRequestArray(
                                where = FilterSubCategoryRequestWhere(
                                    categoriesId = it.categoryId
                                )
                            )
                        }
                )
                resultList.addAll(model.getFilterChildCategoryCount(request))
            }
        }
        deferred.await()
        val catsCount = hashMapOf<String?, Int?>()
        resultList.map {
            val key = it.where?.categoriesId
            if (key.isNullOrBlank().not()) {
                // A null count becomes 0, a repeated id keeps the count from the last reply, and
                // null or blank ids are skipped.
                catsCount[key] = it.count ?: 0
            }
        }
        val list = childCategories.map {
            val countKey = it.categoryId
            // Categories without a usable id, or with no matching reply, get a count of 0.
            val productsCount = if (countKey.isNullOrBlank()) 0 else catsCount[countKey] ?: 0
            it.copy(productCountServer = productsCount)
        }
        // The list keeps the original order of childCategories, with only productCountServer
        // changed.
        model.saveTagForSubCategory(list.toMutableList())
    }
}
