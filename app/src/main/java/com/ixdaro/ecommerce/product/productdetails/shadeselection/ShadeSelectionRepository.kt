/*
 * Builds remote queries for the shade picker and returns them as Singles that subscribe on the io
 * scheduler and deliver on the Android main thread, so callers need not pick threads.
 * fetchShadeProducts sends a where clause made of productTag, the caller-supplied key matched to
 * the shade family, and displaySiteWide set to true, together with the data store's include
 * fields.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamilyData
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject

class ShadeSelectionRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore
) {

    fun fetchShadeProducts(
        productTag: String,
        shadeFamily: String,
        key:String,
        includesQueryParam: String?
    ): Single<ProductResponse> {
        return v2RemoteDataStore.getProduct(
            JSONObject(
                hashMapOf(
                    V2RemoteDataStore.whereKey to hashMapOf(
                        "productTag" to productTag,
                        key to shadeFamily,
                        "productMeta.displaySiteWide" to true
                    ),
                    "include" to V2RemoteDataStore.includeFields()
                )
            ),
            null
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchShadeFamilies(
        productTag: String,
        includesQueryParam: String?
    ): Single<ShadeFamilyData> {
        // Only productTag reaches the data store; the second argument passed to getShadeFamily is
        // null.
        return v2RemoteDataStore.getShadeFamily(
            productTag,
            null
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
}
