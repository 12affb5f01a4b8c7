/*
 * Gives singleton access to bite-sized content tabs as an RxJava Single from the shared remote
 * data store.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiteSizedContentTagRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
){

    /**
     * No request runs until the Single is subscribed.
     */
    fun fetchTags() : Single<BiteSizedContentTagResponse>{
        return remoteDataStore.getBiteSizedTabs()
    }
}
