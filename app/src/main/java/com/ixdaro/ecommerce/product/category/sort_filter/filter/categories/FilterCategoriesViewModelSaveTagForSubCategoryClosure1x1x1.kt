/*
 * Coroutine block that loads the tags for one category by calling the view model's
 * getChildCategoryTag with that category's slug and the current category id value.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class FilterCategoriesViewModelSaveTagForSubCategoryClosure1x1x1(
    private val model: FilterCategoriesViewModel,
    private val response: FilterCategoryResponse,
    private val categoryIds: AtomicReference<String?>
) : suspend (CoroutineScope) -> List<FilterTagResponse> {

    override suspend fun invoke(scope: CoroutineScope): List<FilterTagResponse> =
        model.getChildCategoryTag(
            listOfNotNull(response.urlManager?.slug),
            categoryIds.get()
        )
}
