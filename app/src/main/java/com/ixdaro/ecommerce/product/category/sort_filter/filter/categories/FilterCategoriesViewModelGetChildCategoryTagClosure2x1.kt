/*
 * Callback that turns a tag request's Result into the value of a suspended coroutine. It stamps
 * every tag with the first entry of categoryIds as parentSlug and with slug as navigationSlug.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FilterCategoriesViewModelGetChildCategoryTagClosure2x1(
    private val continuation: Continuation<List<FilterTagResponse>>,
    private val categoryIds: List<String?>,
    private val slug: String?
) :
    Function1<Result<List<FilterTagResponse>>, Unit> {

    override fun invoke(result: Result<List<FilterTagResponse>>) {
        val tags = result.data?.map { response ->
            response.copy(parentSlug = categoryIds.firstOrNull(), navigationSlug = slug)
        }
        // ERROR resumes with an empty list. Any other status leaves the continuation suspended, so
        // a later call must deliver SUCCESS or ERROR, and resuming twice would throw.
        when (result.status) {
            Result.Status.SUCCESS -> continuation.resume(tags ?: emptyList())
            Result.Status.ERROR -> continuation.resume(emptyList())
            else -> {}
        }
    }
}
