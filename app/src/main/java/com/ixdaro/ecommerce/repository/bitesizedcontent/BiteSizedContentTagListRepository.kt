/*
 * Gives singleton access to bite-sized content tag lists through the shared remote data store. It
 * can fetch either a list described by a request model or a list for a single ID. Each call
 * returns a cold RxJava Single, so nothing runs until a caller subscribes.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListResponse
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.SingleBiteSizedContentTagListResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiteSizedContentTagListRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
){

    /**
     * The request object is passed unchanged to the store, with no checks here.
     */
    fun fetchTagList(biteSizedContentTagListRequest: BiteSizedContentTagListRequest) : Single<BiteSizedContentTagListResponse>{
        return remoteDataStore.getBiteSizedContentTagList(biteSizedContentTagListRequest)
    }

    /**
     * The ID string is sent as given, and the caller picks the threads.
     */
    fun fetchSingleTagList(biteSizeID: String) : Single<SingleBiteSizedContentTagListResponse>{
        return remoteDataStore.getSingleBiteSizedContentTagList(biteSizeID)
    }
}
