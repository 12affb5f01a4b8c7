/*
 * Forwards the items of a successful Photoslurp fetch to the onItems callback; for any other
 * status onItems is not called at all.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.Result

internal class NewWidgetViewModelFetchPhotoslurpChildItemClosure(
    private val onItems: (List<Result>) -> Unit
) : Function1<com.ixdaro.ecommerce.common.data.Result<PhotoslurpResponse?>, Unit> {

    override fun invoke(result: com.ixdaro.ecommerce.common.data.Result<PhotoslurpResponse?>) {
        handlePhotoslurpResult(result)
    }

    fun handlePhotoslurpResult(result: com.ixdaro.ecommerce.common.data.Result<PhotoslurpResponse?>) {
        if (result.status == com.ixdaro.ecommerce.common.data.Result.Status.SUCCESS) {
            // A null response, photoSlurpData or results list is passed on as an empty list.
            onItems(result.data?.photoSlurpData?.results ?: emptyList())
        }
    }
}
