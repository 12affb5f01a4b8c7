/*
 * Hands a menu request for a slug straight to the remote data store and returns its single
 * asynchronous result unchanged.
 */
package com.ixdaro.ecommerce.xostudio.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import io.reactivex.Single
import javax.inject.Inject

class XoStudioRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore
) {
    fun getBottomNavMenus(slug: String): Single<List<BottomNavMenuResponse>> {
        // The second argument is always passed as null here.
        return v2RemoteDataStore.getBottomNavMenus(slug, null)
    }
}
