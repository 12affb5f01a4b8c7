/*
 * Saves the first product of a response as a recently viewed entry in the user database, keeping
 * the whole response as JSON and both timestamps from the current time. Any throwable from
 * building or inserting the entry is caught and sent to the exception logger, so callers never see
 * a failure.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductEntity
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import java.util.Date

suspend fun ProductDetailsFragment.storeViewedProductInDb(response: ProductResponse) {
    try {
        // A missing user or slug becomes an empty string, while id and sku may stay null.
        this.userDatabase().recentlyViewedProductDao().insert(
                RecentlyViewedProductEntity(
                        0,
                        memberId = this.sharedPreferencesManager.getUser()?.id ?: "",
                        productId = response.firstProduct?.id,
                        productSlug = response.firstProduct?.managerUrl
                                ?: "",
                        productSku = response.firstProduct?.sku,
                        productResponse = gson().toJson(response),
                        updatedAt = Date().time,
                        createdAt = Date().time))

        Logger.d("product response is successfully added to the database")
    }catch (e: Throwable){
        ExceptionLogger.logException(e)
    }
}
