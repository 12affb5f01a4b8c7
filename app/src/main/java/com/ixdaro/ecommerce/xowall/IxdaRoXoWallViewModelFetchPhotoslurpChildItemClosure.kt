/*
 * Turns a fetch result into a plain callback: a successful response passes its results list to
 * onResult, and any other status makes no call.
 */
package com.ixdaro.ecommerce.xowall

import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse
import com.ixdaro.ecommerce.v2.product.models.Result

internal class IxdaRoXoWallViewModelFetchPhotoslurpChildItemClosure(
    private val onResult: (List<Result>) -> Unit
) : (com.ixdaro.ecommerce.common.data.Result<PhotoslurpResponse?>) -> Unit {
    override fun invoke(response: com.ixdaro.ecommerce.common.data.Result<PhotoslurpResponse?>) {
        if (response.status == com.ixdaro.ecommerce.common.data.Result.Status.SUCCESS) {
            // A missing body, slurp data or results list becomes an empty list, so a success still
            // calls onResult.
            val list = response.data?.photoSlurpData?.results ?: emptyList()
            onResult(list)
        }
    }
}
