/*
 * Passes each bounty and buzz request straight to V2RemoteDataStore and hands back its Flow, so
 * callers collect the result. This class does no caching, mapping or error handling. The injected
 * store is its only state.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BountyRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore
) {

    suspend fun fetchBuzzContacts(buzzContactRequest: BuzzContactRequest): Flow<BuzzedContactResponse> =
        v2RemoteDataStore.buzzContacts(buzzContactRequest)

    suspend fun fetchBountyDetails(): Flow<BountyDetailResponse> = v2RemoteDataStore.getBountyDetails()

    /**
     * The page is forwarded as given, and a null limit is passed through for the store to handle;
     * the gift and reward calls follow the same pattern.
     */
    suspend fun fetchBountyTransactions(page: Int, limit: Int?): Flow<BountyTransactionResponse> =
        v2RemoteDataStore.getBountyTransactions(page, limit)

    suspend fun fetchBountyGifts(page: Int, limit: Int?): Flow<BountyGiftResponse> =
        v2RemoteDataStore.getBountyGifts(page, limit)

    suspend fun syncContacts(bountyContactsSync: BountyContactsSync): Flow<BountyNonRegisteredResponse> =
        v2RemoteDataStore.syncBountyContacts(bountyContactsSync)

    /**
     * lastMonth is forwarded unchanged as the third argument of getRewardList.
     */
    suspend fun fetchBountyRewards(page: Int, limit: Int?,lastMonth:Boolean): Flow<BountyRewardResponse> =
        v2RemoteDataStore.getRewardList(page, limit,lastMonth)

    /**
     * Returns the same response type as fetchBuzzContacts, but sends a list request through
     * getBuzzContactList instead.
     */
    suspend fun fetchBuzzContactList(buzzContactListRequest: BuzzContactListRequest): Flow<BuzzedContactResponse> =
        v2RemoteDataStore.getBuzzContactList(buzzContactListRequest)



}
