/*
 * Formats a price filter's range as text, joining minimum and maximum with an underscore.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse

object SearchSuggestionOnLoadTransform :
    Function1<FilterPriceResponse, CharSequence> {
    override fun invoke(it: FilterPriceResponse): CharSequence {
        // For example, a minimum of 100 and a maximum of 500 give "100_500".
        return "${it.minAmountInRupees}_${it.maxAmountInRupees}"
    }
}
