/*
 * Loads gamification contests and the signed-in user's points, combines them, and publishes the
 * outcome through LiveData for the UI to observe. Each repository Rx stream is turned into a
 * suspend call with suspendCoroutine and held in the inherited disposables container.
 * fetchUserContestsDetails and claimReward run those calls in viewModelScope, then pass the
 * results to handlePointsResult for the points pair and to mergeResults. mergeResults tags each
 * contest with the user's claim status, derives the active list and progress count, and sets
 * contestsResult last. The contacts permission subscription is kept apart in disposables3 and
 * disposed in onCleared.
 */
package com.ixdaro.ecommerce.product.gamification

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class GamificationTrackingViewModel @Inject constructor(
    private val gamificationTrackingRepository: GamificationTrackingRepository,
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    /**
     * Holds only the contacts permission subscription, which onCleared disposes before the base
     * cleanup runs.
     */
    private val disposables3 = CompositeDisposable()


    /**
     * The pair is (count, usedCount) from the first user record, each defaulting to 0. When the
     * user is logged out it is set to a success with null data.
     */
    private val pointsState = MutableLiveData<Result<Pair<Int, Int>>>()

    val pointsLiveData: LiveData<Result<Pair<Int, Int>>>
                get() = pointsState


    private val contestsResult = MutableLiveData<Result<List<GamificationContestData>>>()
    val contestsLiveData: LiveData<Result<List<GamificationContestData>>>
        get() = contestsResult

    /**
     * Only contests whose userClaimStatus is 0 after mergeResults has tagged them.
     */
    private val activeContests = MutableLiveData<List<GamificationContestData>>()
    val activeContestsLiveData: LiveData<List<GamificationContestData>>
        get() = activeContests

    /**
     * Number of contests whose claim status is not 3.
     */
    private val progressCount = MutableLiveData<Int>()
    val progressCountLiveData: LiveData<Int>
        get() = progressCount

    /**
     * Set when the user picks a reward and again after a successful claim, and cleared by passing
     * null.
     */
    private val selectedReward = MutableLiveData<GamificationContestData>()
    val selectedRewardLiveData: LiveData<GamificationContestData>
        get() = selectedReward

    internal suspend fun getActiveContests(): Result<List<GamificationContestData>> {
        // suspendCoroutine lets the Rx callback resume the coroutine on the main thread. A stream
        // error resumes it with an error Result.
        return suspendCoroutine{ continuation ->
            disposables.add(gamificationTrackingRepository.getContests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GamificationTrackingViewModelGetActiveContestsClosure2x1(continuation), GamificationTrackingViewModelGetActiveContestsClosure2x2(continuation))
            )
        }
    }

    internal suspend fun getUserContestsDetails(userId: String): Result<List<UserGamificationData>>{
        // Same Rx-to-coroutine bridge as getActiveContests, using the user gamification stream,
        // which is subscribed on io and observed on the main thread.
        return suspendCoroutine { continuation ->
            disposables.add(gamificationTrackingRepository.getUserGamificationData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GamificationTrackingViewModelGetUserContestsDetailsClosure2x1(continuation), GamificationTrackingViewModelGetUserContestsDetailsClosure2x2(continuation))
            )
        }
    }

    /**
     * A null result, or a status other than success or error (such as loading), leaves pointsState
     * unchanged. An empty data list gives Pair(0, 0).
     */
    private fun handlePointsResult(result : Result<List<UserGamificationData>>?){
        when (result?.status) {
            Result.Status.SUCCESS -> {
                pointsState.value = Result.success(Pair(result.data?.firstOrNull()?.value?.count?:0, result.data?.firstOrNull()?.value?.usedCount?: 0))
            }
            Result.Status.ERROR -> {
                pointsState.value = Result.error(result.message.orEmpty(), throwable = result.throwable)
            }
            else -> {}
        }
    }

    private suspend fun postUserRewardClaim(key: String, rewardId: String): Result<List<UserGamificationData>>{
        // Same bridge again, applied to the redeemReward stream.
        return suspendCoroutine { continuation ->
            disposables.add(gamificationTrackingRepository.redeemReward(key = key, reward = rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GamificationTrackingViewModelPostUserRewardClaimClosure2x1(continuation), GamificationTrackingViewModelPostUserRewardClaimClosure2x2(continuation))
            )
        }
    }

    fun claimReward(key: String, reward: GamificationContestData) {
        // The contest result is captured before it is overwritten with loading, so the merge after
        // the claim reuses the contests already fetched instead of fetching them again. If nothing
        // was fetched yet, or a fetch was still loading, the merge sees no contest list. For a
        // logged-in user this ends in an error whose message may be empty.
        val currentContestResult = contestsResult.value
        contestsResult.value = Result.loading(null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The reward's eventName serves as the reward id, and a null name becomes an empty
                // string.
                postUserRewardClaim(key, reward.eventName.orEmpty())
            }
            // After withContext returns, execution is back on the launch dispatcher, so the
            // LiveData value setters below run there.
            when(result.status){
                Result.Status.SUCCESS -> {
                    handlePointsResult(result)
                    mergeResults(result, currentContestResult)
                    selectedReward.value = reward
                }
                Result.Status.ERROR -> {
                    // The contests captured before the claim are not restored, so observers see
                    // only the error.
                    contestsResult.value = Result.error(result.message.orEmpty(), throwable = result.throwable)
                }
                else -> {}
            }
        }


    }

    fun fetchUserContestsDetails(key: String) {
        contestsResult.value = Result.loading(null)
        viewModelScope.launch {
            // Each async is awaited at once, so the contests call finishes before the user data
            // call starts. The two calls do not overlap.
            val contestResponse = async {
                getActiveContests()
            }.await()



            // For a logged-out user, the points are published as a success with no data and the
            // merge is given no points, so only the contest outcome matters.
            if (!mPrefs.isLoggedIn()) {
                pointsState.value = Result.success(null)
                mergeResults(null, contestResponse)
            } else {
                val result = async {
                    getUserContestsDetails(key)
                }.await()

                handlePointsResult(result)
                mergeResults(result, contestResponse)
            }

        }
    }


    /**
     * Each input's status is read separately. If both are errors, the contest error overwrites the
     * points error because it is read second.
     */
    private fun mergeResults(pointsResult : Result<List<UserGamificationData>>?, contestResult : Result<List<GamificationContestData>>?) {
        var errorResponse: Throwable? = null
        var errorMessage: String = ""
        var pointsResponse: List<UserGamificationData>? = null
        var contestResponse: List<GamificationContestData>? = null



        when (pointsResult?.status) {
            Result.Status.SUCCESS -> {
                pointsResponse = pointsResult.data

            }
            Result.Status.ERROR -> {
                errorResponse = pointsResult.throwable
                errorMessage = pointsResult.message.orEmpty()
            }
            else -> {}
        }

        when (contestResult?.status) {
            Result.Status.SUCCESS -> {
                contestResponse = contestResult.data

            }
            Result.Status.ERROR -> {
                errorResponse = contestResult.throwable
                errorMessage = contestResult.message.orEmpty()
            }
            else -> {}
        }


        // A logged-in user needs both lists. A logged-out user needs only the contests.
        if (mPrefs.isLoggedIn()) {
            if (pointsResponse != null && contestResponse != null) {
                try {
                    val gamificationResponse = pointsResponse.firstOrNull()?.value
                    // The lambda sets userClaimStatus on each contest in place, and the loop below
                    // reads those same objects. A contest with no matching entry in the user's
                    // rewards map, or no user record at all, gets 0.
                    contestResponse.map {
                        it.userClaimStatus = gamificationResponse?.rewards?.get(it.eventName)?.status ?: 0
                        return@map it
                    }
                    val activeContestsList = ArrayList<GamificationContestData>()
                    // Example: statuses [0, 1, 3] give an active list with only the first contest
                    // and a progress count of 2.
                    progressCount.value = 0
                    var progress = 0
                    for (item in contestResponse) {
                        if (item.userClaimStatus == 0) { // Filter active contests only
                            activeContestsList.add(item)
                        }
                        if (item.userClaimStatus != 3) {
                            progress++
                            progressCount.value = progress
                        }
                    }
                    activeContests.value = activeContestsList
                    Logger.d("Contest Data ${contestResponse}")
                    contestsResult.value = Result.success(contestResponse)
                } catch (e: Exception) {
                    contestsResult.value = Result.error(NetworkUtil.getErrorMessage(e), throwable = e)
                }
            } else {
                // The error message and throwable are those of the last error seen. The message is
                // empty if the missing input was null or loading instead of an error.
                contestsResult.value = Result.error(errorMessage, throwable = errorResponse)
            }
        } else {
            if (contestResponse != null) {
                contestsResult.value = Result.success(contestResponse)
            } else {
                contestsResult.value = Result.error(errorMessage, throwable = errorResponse)
            }
        }
    }

    fun handleError(throwable: Throwable) {
        handleError(throwable, true)
    }

    fun isAmbassador(): Boolean {
        // Returns true only when a user is stored and the member type name equals "Ambassador",
        // ignoring case. A null type name gives false.
        return mPrefs.getUser() != null && mPrefs.getUser()?.memberType?.typeName.equals("Ambassador", ignoreCase = true)
    }


    fun selectReward(gamificationContestData:GamificationContestData){
        selectedReward.value = gamificationContestData
    }

    fun clearSelectedReward(){
        selectedReward.value = null
    }

    fun setLoading(loading: Boolean){
        // Pushes the flag to the base class's loading relay instead of to any LiveData here.
        loadingRelay.accept(BaseViewModel.LoadingViewState(loading))
    }

    fun requestContactsPermission(context: Context?, function: (granted: Boolean) -> Unit) {
        // The context must be a FragmentActivity, otherwise the cast throws. requestEach emits
        // once for READ_CONTACTS and calls the callback with its granted flag. Errors are only
        // logged, and the callback is not called.
        disposables3.add(RxPermissions(context as FragmentActivity).requestEach(Manifest.permission.READ_CONTACTS)
            .subscribe({ permission ->
                function(permission.granted)
            }, { throwable ->
                ExceptionLogger.logException(throwable)
            }))
    }

    override fun onCleared() {
        if (!disposables3.isDisposed) {
            disposables3.dispose()
        }
        super.onCleared()
    }
}
