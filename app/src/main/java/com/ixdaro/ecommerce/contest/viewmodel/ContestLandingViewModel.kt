/*
 * Backs a contest landing screen. It pages a contestant leaderboard from ContestantListRepository,
 * merges contest rewards with the user's gamification data, loads the user's votes, reads the
 * login flag from SharedPreferencesManager and sends analytics events. Each loader launches a
 * coroutine in viewModelScope, collects a repository flow and publishes the result through
 * LiveData. Leaderboard paging keeps its state across calls in offset, totalCount and contestants,
 * so each later call to getContestantLeaderBoard fetches the next page. Progress is reported by
 * emitting into the base class loadingFlow.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteModel
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContestLandingViewModel @Inject constructor(
    internal val mPref: SharedPreferencesManager,
    internal val repository: ContestantListRepository
) : BaseViewModel() {

    /**
     * Null until checkLoggedIn runs and again after clearLoggedIn; otherwise it mirrors
     * mPref.isLoggedIn.
     */
    private val loggedIn = MutableLiveData<Boolean?>(null)
    val loggedInData: LiveData<Boolean?> = loggedIn

    /**
     * Set true when a leaderboard request starts, and false on its first result or on an error.
     */
    var isLoading = false

    /** Nothing to set up: calling it right after injection creates the lazily provided model. */
    fun initialize() = Unit

    /**
     * Start index of the next leaderboard page. It equals contestants.size after each appended
     * page, and while it is zero the next result replaces the list.
     */
    var offset = 0

    /**
     * Total reported by the last page result, or zero when the result gives none.
     */
    var totalCount = 0

    /**
     * Accumulates the leaderboard across pages, and this same instance is posted to
     * leaderBoardData every time.
     */
    val contestants = ArrayList<ContestantListModel>()

    internal val leaderBoardData = MutableLiveData<ArrayList<ContestantListModel>?>(null)
    val leaderBoard: LiveData<ArrayList<ContestantListModel>?> get() = leaderBoardData

    internal val rewardsData = MutableLiveData<List<GamificationContestData>?>(null)
    val rewards: LiveData<List<GamificationContestData>?> get() = rewardsData

    internal val userVotes = MutableLiveData<HashMap<String, ContestUserVoteModel>?>(null)
    fun getUserVotes(): LiveData<HashMap<String, ContestUserVoteModel>?> {
        return userVotes
    }

    /**
     * Fetches count contestants starting at offset and appends them. With totalCount 25 and count
     * 10, successive calls append 10, 10 and then 5 items, moving offset to 10, 20 and 25. A
     * fourth call appends nothing because totalCount is no longer above contestants.size. On error
     * an empty list is posted, but contestants keeps its items.
     */
    fun getContestantLeaderBoard(count: Int = 10) {
        isLoading = true
        viewModelScope.launch {
            repository.fetchContestantsPage(offset, count)
                .onEach { showProgressBar(true) }
                .catch {
                    isLoading = false
                    handleErrorWithFlow(it)
                    leaderBoardData.value = arrayListOf()
                }.collect { result ->
                    isLoading = false
                    showProgressBar(false)
                    // A result with null data is skipped, so contestants and offset stay as they
                    // were.
                    val oldList = result.data ?: return@collect
                    if (offset == 0) contestants.clear()
                    totalCount = result.count ?: 0
                    if (totalCount > contestants.size) {
                        contestants.addAll(oldList)
                        offset = contestants.size
                    }
                    leaderBoardData.value = contestants
                }
        }
    }

    /**
     * Combines the rewards flow with the user's gamification flow so that each reward gets a
     * userClaimStatus. combine re-emits whenever either flow emits, and collectLatest drops the
     * handling of an older list when a newer one arrives.
     */
    fun getContestantRewards() {
        viewModelScope.launch {
            delay(100)
            showProgressBar(true)
            val key = mPref.getRouterString("contestRewardsKey", R.string.contest_reward_key)
            // fetch contest rewards
            val list = repository.fetchContestRewards(key)

            // A null consumer id is passed on as an empty string.
            val consumer = mPref.consumerId.orEmpty()

            // fetch the user's gamification data for the rewards key
            val data = repository.fetchUserGamificationData(key, consumer)

            list.combine(data) { rewards, remoteData ->
                // assign earned points to each rewards
                for ((index, reward) in rewards.withIndex()) {
                    // Only the first gamification entry is used, and each reward's eventName is
                    // looked up in its rewards map. For example, an entry with status 2 sets 2,
                    // while a missing entry or no remote data sets 0.
                    val userRewardsData = remoteData.firstOrNull()
                    val rewardIdToContestData = userRewardsData?.value?.rewards?.get(reward.eventName)
                    if (rewardIdToContestData != null) {
                        rewards[index].userClaimStatus = rewardIdToContestData.status
                    }else{
                        rewards[index].userClaimStatus = 0
                    }
                }
                rewards
            }.catch(
                ContestLandingViewModelGetContestantRewardsClosure1x2(this@ContestLandingViewModel)
            ).collectLatest(
                ContestLandingViewModelGetContestantRewardsClosure1x3(this@ContestLandingViewModel)
            )
        }
    }

    /**
     * Start, error and each emitted value are handled by separate objects that receive this model;
     * the collector also receives the coroutine scope.
     */
    fun hasUserVoted() {
        viewModelScope.launch {
            repository.fetchUserVotes()
                .onStart(
                    ContestLandingViewModelHasUserVotedClosure1x1(this@ContestLandingViewModel)
                ).catch(
                    ContestLandingViewModelHasUserVotedClosure1x2(this@ContestLandingViewModel)
                ).collect(
                    ContestLandingViewModelHasUserVotedClosure1x3(this@ContestLandingViewModel, this)
                )
        }
    }

    fun trackLanding() {
        ContestAnalytics.trackLandingVotingClosed("big boss landing")
    }

    fun trackLandingFlag(isExpired: Boolean) {
        ContestAnalytics.trackLanding(isExpired, "big boss landing")
    }

    fun trackLeaderBoardView() {
        ContestAnalytics.trackLeaderboard("big boss leaderboard")
    }

    fun trackRewardsView() {
        ContestAnalytics.trackRewards("big boss rewards")
    }

    fun trackShare() {
        ContestAnalytics.trackLeaderboardShare("big boss share")
    }

    fun checkLoggedIn() {
        if (mPref.isLoggedIn) {
            loggedIn.value = true
        } else {
            loggedIn.value = false
        }
    }

    /**
     * Restores the null state that userVotes has before any load.
     */
    fun clearUserVotes() {
        userVotes.value = null
    }

    fun clearLoggedIn() {
        loggedIn.value = null
    }

    /**
     * emit suspends, so it runs in its own coroutine; this lets non-suspending code and flow
     * operators call the method.
     */
    fun showProgressBar(show: Boolean) {
        viewModelScope.launch {
            loadingFlow.emit(LoadingViewState(show))
        }
    }
}
