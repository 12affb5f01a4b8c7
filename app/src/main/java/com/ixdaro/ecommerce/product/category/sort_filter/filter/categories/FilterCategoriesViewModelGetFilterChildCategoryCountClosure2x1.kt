/*
 * Callback that resumes a suspended count request with the response list carried in a Result.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FilterCategoriesViewModelGetFilterChildCategoryCountClosure2x1(
    private val continuation: Continuation<List<FilterSubCategoryCountResponse>>
) :
    Function1<Result<List<FilterSubCategoryCountResponse>>, Unit> {

    override fun invoke(result: Result<List<FilterSubCategoryCountResponse>>) {
        // SUCCESS with null data and ERROR both resume with an empty list. Any other status leaves
        // the coroutine waiting for a further call.
        when (result.status) {
            Result.Status.SUCCESS -> continuation.resume(result.data.orEmpty())
            Result.Status.ERROR -> continuation.resume(emptyList())
            else -> {}
        }
    }
}
