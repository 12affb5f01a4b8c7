/*
 * Records a user's vote on a poll, and on success requests vote points for that poll, then reports
 * the result through the callback on the main thread. The points request runs inside the Rx chain
 * before the hand-off to the main thread. The analytics event is sent only when the success
 * carries a non-null body. Errors are logged and passed back as Resource.error, and the
 * subscription is held by the repository's disposables.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.google.gson.JsonElement
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.AnalyticsEventParams
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.request.RequestSocialShareGlammPoints
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryAddVoteForPollClosure (
    private val repository: CommunityXoRepository,
    private val pollId: String,
    private val userId: String,
    private val optionId: String,
    private val callback: (Resource<JsonElement>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Only pollId and userId reach the request; optionId is used just for the analytics event.
        val voteForPollSingle = repository.v2RemoteDataStore.addVoteForPoll(pollId, userId)
        val scheduledSingle = voteForPollSingle
            .doOnSuccess { awardVotePoints(pollId, repository, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = scheduledSingle
            .subscribe(
                { notifyVoteSuccess(pollId, optionId, callback, it) },
                { notifyVoteError(callback, it) }
            )
        repository.disposables.add(disposable)
    }

    private fun notifyVoteSuccess(
        pollId: String,
        optionId: String,
        callback: (Resource<JsonElement>) -> Unit,
        it: JsonElement?
    ) {
        it?.let {
            WebEngageAnalytics.trackCreateUgc(AnalyticsEventParams.TypeOfCommunityXoPost.VOTE, pollId, optionId)
            callback(Resource.success(it))
        } ?: callback(Resource.error("Something went wrong"))
    }

    private fun notifyVoteError(callback: (Resource<JsonElement>) -> Unit, it: Throwable) {
        ExceptionLogger.logException(it)
        callback(Resource.error(it.message ?: ""))
    }

    private fun awardVotePoints(pollId: String, repository: CommunityXoRepository, it: JsonElement) {
        // The request carries the vote-poll event type and the poll id as platformId.
        val shareRequest = RequestSocialShareGlammPoints().apply {
            eventType = Constants.PLATFORM_COMMUNITY_GLAMMPOINTS.VOTE_POLL.type
            platformId = pollId
        }
        repository.creditGlammPoints.shareCommissionPoints(shareRequest)
    }
}
