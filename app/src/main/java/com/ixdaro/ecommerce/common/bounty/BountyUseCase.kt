/*
 * Forwards bounty requests straight to BountyRepository, one method per repository call, with no
 * transformation, caching or error handling of its own. Each method is a suspend function
 * returning the repository's Flow, so callers must run in a coroutine and collect the Flow to
 * receive results.
 */
package com.ixdaro.ecommerce.common.bounty

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BountyUseCase @Inject constructor(private val bountyRepository: BountyRepository) {
    suspend fun buzzContact(request: BuzzContactRequest): Flow<BuzzedContactResponse> {
        return bountyRepository.fetchBuzzContacts(request)
    }

    suspend fun getBountyDetails(): Flow<BountyDetailResponse> {
        return bountyRepository.fetchBountyDetails()
    }

    /**
     * page is required but limit may be null; both go through unchanged, so this class applies no
     * default for a null limit.
     */
    suspend fun getBountyTransactions(page: Int, limit: Int?): Flow<BountyTransactionResponse> {
        return bountyRepository.fetchBountyTransactions(page, limit)
    }

    suspend fun getBountyGifts(page: Int, limit: Int?): Flow<BountyGiftResponse> {
        return bountyRepository.fetchBountyGifts(page, limit)
    }

    suspend fun syncBountyContacts(sync: BountyContactsSync): Flow<BountyNonRegisteredResponse> {
        return bountyRepository.syncContacts(sync)
    }

    /**
     * isExpired is forwarded as-is alongside the same page and nullable limit used by the
     * transaction and gift queries.
     */
    suspend fun getBountyRewards(
        page: Int,
        limit: Int?,
        isExpired: Boolean
    ): Flow<BountyRewardResponse> {
        return bountyRepository.fetchBountyRewards(page, limit, isExpired)
    }

    /**
     * Returns the same response type as buzzContact but takes a list request and calls a different
     * repository method.
     */
    suspend fun buzzContactList(request: BuzzContactListRequest): Flow<BuzzedContactResponse> {
        return bountyRepository.fetchBuzzContactList(request)
    }
}
