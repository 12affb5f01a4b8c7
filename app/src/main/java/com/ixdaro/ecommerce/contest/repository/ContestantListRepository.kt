/*
 * Gives the contest screens access to V2RemoteDataStore, passing each call straight through and
 * returning that call's Flow for the caller to collect. It holds no state of its own, and the data
 * store comes in by injection. Only fetchContestRewards changes the stream: each null reward list
 * it emits becomes an empty list.
 */
package com.ixdaro.ecommerce.contest.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel
import com.ixdaro.ecommerce.v2.contest.ContestantVoteRequest
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContestantListRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore
){
    suspend fun fetchUserGamificationData(
        userId: String,
        countryCode: String
    ): Flow<List<UserGamificationData>> {
        return v2RemoteDataStore.getContestRewards(userId, countryCode)
    }

    suspend fun fetchContestants(contestId: String): Flow<ContestantListParentModel> {
        return v2RemoteDataStore.getContestantDetails(contestId)
    }

    /**
     * page defaults to 0 and is passed after limit because the data store takes limit first; for
     * example, fetchContestantsPage(limit = 20) requests limit 20, page 0.
     */
    suspend fun fetchContestantsPage(page: Int = 0, limit: Int): Flow<ContestantListParentModel> {
        return v2RemoteDataStore.getContestantsList(limit, page)
    }

    /**
     * Takes the same paging arguments as fetchContestantsPage, but reads them from the leaderboard
     * call.
     */
    suspend fun fetchContestantsFiltered(page: Int, limit: Int): Flow<ContestantListParentModel> {
        return v2RemoteDataStore.getContestantLeaderBoard(limit, page)
    }

    suspend fun fetchContestRewards(contestId: String): Flow<List<GamificationContestData>> {
        return v2RemoteDataStore.getContestantRewards(contestId).map { it.orEmpty() }
    }

    suspend fun fetchUserVotes(): Flow<ContestUserVoteParentModel> {
        return v2RemoteDataStore.getUserContestVotes()
    }

    /**
     * The emitted contestant is nullable, so a vote result may carry no contestant and callers
     * must handle null.
     */
    suspend fun submitContestantVote(contestantRequest: ContestantVoteRequest): Flow<ContestantListModel?> {
        return v2RemoteDataStore.submitVoteForContestant(contestantRequest)
    }
}
