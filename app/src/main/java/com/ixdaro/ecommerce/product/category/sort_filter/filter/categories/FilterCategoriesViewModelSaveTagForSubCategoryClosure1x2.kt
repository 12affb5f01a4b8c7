/*
 * Coroutine block that overwrites each entry of the given mutable list in place. Each new entry is
 * a copy carrying only the tags whose parentSlug equals that category's slug, so the caller's list
 * holds the result.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import kotlinx.coroutines.CoroutineScope

internal class FilterCategoriesViewModelSaveTagForSubCategoryClosure1x2(
    private val categories: MutableList<FilterCategoryResponse>,
    private val tags: List<FilterTagResponse>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Attaches to each category the tags whose parent slug matches its own slug
        for (i in 0 until categories.size) {
            val item = categories[i]
            categories[i] =
                item.copy(tags = tags?.filter { tag ->
                    tag.parentSlug == item.urlManager?.slug
                } ?: emptyList())
        }
    }
}
